/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongConsumer;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<LongConsumer> tareas = new ArrayList<>();
    private long actual;

    /*
     * La tarea corre tras "delay" ticks y luego cada "period" ticks.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        long inicio = actual + delay;
        tareas.add(tick -> {
            if (tick >= inicio && (tick - inicio) % period == 0) {
                task.run();
            }
        });
    }

    /*
     * Un tick: corre las tareas que tocan.
     */
    public void tick() {
        tareas.forEach(tarea -> tarea.accept(actual));
        actual++;
    }
}
