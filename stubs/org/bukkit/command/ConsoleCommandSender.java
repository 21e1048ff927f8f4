/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit.command;

public class ConsoleCommandSender {

    /*
     * Cada mensaje, en una línea de la salida estándar.
     */
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
