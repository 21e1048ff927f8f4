/*
 * Tests a Bukkit plugin by enabling it on the stub server before each test, with console output
 * captured into lines. Each test then drives events or ticks and checks the plugin's effect on
 * console text, cancellation, world time or join and quit messages.
 */
package me.telrerel.weatherandtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
 * El plugin, creado y activado a partir de plugin.yml por el servidor sustituto de stubs/.
 */
class WeatherAndTimeTest {
    /**
     * The constructor sets the static Bukkit.server, so each test instance installs its own fresh
     * server.
     */
    private final Server server = new Server();
    private JavaPlugin plugin;
    private String[] consola;

    @BeforeEach
    void activar() throws Exception {
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        PrintStream original = System.out;
        // The console sender prints to System.out, so the startup messages land in this buffer;
        // the finally block restores the real stream even if enabling throws.
        System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
        try {
            // The test class loader finds plugin.yml and the main class on the test classpath.
            plugin = server.enable(getClass().getClassLoader());
        } finally {
            System.setOut(original);
        }
        // println ends lines with the system separator, so splitting on it yields one entry per
        // message.
        consola = salida.toString(StandardCharsets.UTF_8).split(System.lineSeparator());
    }

    @Test
    void alActivarEnviaDosLineasDeInicio() {
        assertTrue(consola[0].startsWith(ChatColor.AQUA.toString()));
        assertTrue(consola[1].startsWith(ChatColor.WHITE.toString()));
    }

    @Test
    void alActivarCompruebaActualizaciones() {
        String error = plugin.getDescription().getName() + ChatColor.RED;
        assertTrue(Arrays.stream(consola).anyMatch(linea -> linea.startsWith(error)));
    }

    @Test
    void cancelaLaLluviaYDejaPasarElDespejado() throws Exception {
        WeatherChangeEvent lluvia = new WeatherChangeEvent(true);
        WeatherChangeEvent despejado = new WeatherChangeEvent(false);
        server.getPluginManager().callEvent(lluvia);
        server.getPluginManager().callEvent(despejado);
        assertTrue(lluvia.isCancelled());
        assertFalse(despejado.isCancelled());
    }

    @Test
    void fijaLaHoraCada10TicksSoloConJugadores() throws Exception {
        World mundo = Bukkit.getWorlds().get(0);
        mundo.setTime(5000);
        server.join("Ana");
        // The world clock advances before scheduled tasks run, so a reset during this tick reads
        // exactly 1000.
        server.tick();
        assertEquals(1000, mundo.getTime());
        for (int i = 0; i < 9; i++) {
            server.tick();
        }
        assertEquals(1009, mundo.getTime());
        server.tick();
        assertEquals(1000, mundo.getTime());
        server.quit("Ana");
        for (int i = 0; i < 20; i++) {
            server.tick();
        }
        // With nobody online, 20 ticks only advance the clock, so 1000 becomes 1020.
        assertEquals(1020, mundo.getTime());
    }

    @Test
    void quitaLosMensajesDeEntradaYSalida() throws Exception {
        assertNull(server.join("Ana"));
        assertNull(server.quit("Ana"));
    }
}
