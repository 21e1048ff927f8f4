/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit.event;

public interface Listener {
}
