/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> datos;

    /*
     * Lee el plugin.yml que se le da.
     */
    public PluginDescriptionFile(InputStream stream) {
        datos = new Yaml().load(stream);
    }

    public String getName() {
        return String.valueOf(datos.get("name"));
    }

    public String getVersion() {
        return String.valueOf(datos.get("version"));
    }

    public String getMain() {
        return String.valueOf(datos.get("main"));
    }
}
