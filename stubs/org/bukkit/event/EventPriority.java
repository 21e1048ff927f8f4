/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit.event;

/*
 * En orden de llamada: HIGH corre después de NORMAL.
 */
public enum EventPriority {
    NORMAL, HIGH
}
