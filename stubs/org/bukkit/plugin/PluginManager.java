/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Manejador> manejadores = new ArrayList<>();

    private record Manejador(Listener listener, Method metodo) {
        EventPriority prioridad() {
            return metodo.getAnnotation(EventHandler.class).priority();
        }
    }

    /*
     * Busca por reflexión los métodos @EventHandler del listener; quedan en orden de prioridad.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method metodo : listener.getClass().getMethods()) {
            if (metodo.isAnnotationPresent(EventHandler.class)) {
                manejadores.add(new Manejador(listener, metodo));
            }
        }
        manejadores.sort(Comparator.comparing(Manejador::prioridad));
    }

    /*
     * Llama a cada método cuyo parámetro es del tipo del evento.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Manejador manejador : manejadores) {
            if (manejador.metodo.getParameterTypes()[0].isInstance(event)) {
                manejador.metodo.invoke(manejador.listener, event);
            }
        }
    }
}
