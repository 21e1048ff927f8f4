/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    /*
     * Servidor en marcha: lo fija el constructor de Server.
     */
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.onlinePlayers;
    }

    public static List<World> getWorlds() {
        return server.worlds;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.consoleSender;
    }
}
