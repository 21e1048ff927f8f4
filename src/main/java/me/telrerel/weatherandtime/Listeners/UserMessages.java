/*
 * Hides the chat notice shown when a player joins or leaves, by clearing each event's message at
 * high priority.
 */
package me.telrerel.weatherandtime.Listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class UserMessages implements Listener {
    /*
     * 1.- Eliminación mensaje salida servidor
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onLeave(PlayerQuitEvent e) {
        // With a null message no leave notice is sent; handlers at HIGHEST or MONITOR priority run
        // later and could still set one.
        e.setQuitMessage(null);
    }

    /*
     * 1.- Eliminación mensaje entrada al servidor.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onJoin(PlayerJoinEvent e) {
        // Same approach as onLeave, applied to the join notice.
        e.setJoinMessage(null);
    }
}
