/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit.event.player;

public class PlayerJoinEvent {
    private String joinMessage;

    public PlayerJoinEvent(String joinMessage) {
        this.joinMessage = joinMessage;
    }

    public String getJoinMessage() {
        return joinMessage;
    }

    public void setJoinMessage(String joinMessage) {
        this.joinMessage = joinMessage;
    }
}
