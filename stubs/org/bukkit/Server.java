/*
 * Sustituto del servidor de Bukkit, que no se reconstruye aquí: carga el jar del plugin que se
 * le da y lo maneja con órdenes de consola, una por línea de la entrada estándar.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    final List<Player> onlinePlayers = new ArrayList<>();
    final List<World> worlds = List.of(new World("world"));

    public Server() {
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /*
     * Lee plugin.yml con el cargador dado, crea la clase "main" y la activa.
     */
    public JavaPlugin enable(ClassLoader loader) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    /*
     * Entrada y salida de un jugador: devuelven el mensaje que dejan los listeners.
     */
    public String join(String name) throws ReflectiveOperationException {
        onlinePlayers.add(new Player(name));
        PlayerJoinEvent event = new PlayerJoinEvent(name + " joined the game");
        pluginManager.callEvent(event);
        return event.getJoinMessage();
    }

    public String quit(String name) throws ReflectiveOperationException {
        PlayerQuitEvent event = new PlayerQuitEvent(name + " left the game");
        pluginManager.callEvent(event);
        onlinePlayers.removeIf(player -> player.getName().equals(name));
        return event.getQuitMessage();
    }

    /*
     * Un tick: la hora de cada mundo avanza uno y corren las tareas que tocan.
     */
    public void tick() {
        worlds.forEach(world -> world.setTime(world.getTime() + 1));
        scheduler.tick();
    }

    private static void print(String message) {
        if (message != null) {
            System.out.println(message);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();

        /*
         * Del servidor, el plugin sólo ve la API: sus clases y su plugin.yml salen del jar.
         */
        ClassLoader api = new ClassLoader(ClassLoader.getPlatformClassLoader()) {
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (!name.startsWith("org.bukkit.")) {
                    throw new ClassNotFoundException(name);
                }
                return Server.class.getClassLoader().loadClass(name);
            }
        };
        JavaPlugin plugin = server.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, api));

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            String[] command = line.trim().split("\\s+");
            switch (command[0]) {
                case "join" -> print(server.join(command[1]));
                case "quit" -> print(server.quit(command[1]));
                case "weather" -> {
                    for (World world : server.worlds) {
                        WeatherChangeEvent event = new WeatherChangeEvent(command[1].equals("rain"));
                        server.pluginManager.callEvent(event);
                        print(world.getName() + (event.isCancelled() ? ": cancelled" : ": " + command[1]));
                    }
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(command[1]); i > 0; i--) {
                        server.tick();
                    }
                }
                case "time" -> server.worlds.forEach(world -> print(world.getName() + " " + world.getTime()));
                default -> print("Unknown command");
            }
        }
        plugin.onDisable();
    }
}
