/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit.event.weather;

public class WeatherChangeEvent {
    private final boolean to;
    private boolean cancelled;

    /*
     * "to" es true cuando el cambio empieza la lluvia.
     */
    public WeatherChangeEvent(boolean to) {
        this.to = to;
    }

    public boolean toWeatherState() {
        return to;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
