package me.telrerel.weatherandtime.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldListener implements Listener {
    /*
     * Valor usado para cancelar el evento de cambio de clima (1 = true).
     */
    private static int[] cancelFlag;

    static {
        initCancelFlag();
    }

    /*
     * Inicializa el valor de cancelación.
     */
    private static void initCancelFlag() {
        cancelFlag = new int[1];
        cancelFlag[0] = " ".length();
    }

    /*
     * Subprogramación para las tormentas: cancela el inicio de lluvia.
     */
    @EventHandler
    public void onWeatherChange(WeatherChangeEvent event) {
        if (isTrue(event.toWeatherState() ? 1 : 0)) {
            event.setCancelled(cancelFlag[0] != 0);
        }
    }

    /*
     * Método para comparación de if
     */
    private static boolean isFalse(int state) {
        return state == 0;
    }

    /*
     * Constructor de clase.
     */
    public WorldListener(final JavaPlugin plugin) {
        Bukkit.getScheduler().runTaskTimer(plugin, () -> {

            // Cuando hay algún jugador conectado
            if (isFalse(Bukkit.getOnlinePlayers().isEmpty() ? 1 : 0)) {
                // Recorremos todos los mundos del servidor y fijamos la hora.
                Bukkit.getWorlds().forEach(mundo -> mundo.setTime(1000L));
            }

            /*
             * La tarea se ejecuta desde el inicio cada 10 ticks.
             */
        }, 0L, 0xA);
    }

    /*
     * Método para comparación de if
     */
    private static boolean isTrue(int state) {
        return state != 0;
    }
}
