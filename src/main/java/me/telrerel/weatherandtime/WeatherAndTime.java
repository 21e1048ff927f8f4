package me.telrerel.weatherandtime;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.telrerel.weatherandtime.Listeners.UserMessages;
import me.telrerel.weatherandtime.Listeners.WorldListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class WeatherAndTime extends JavaPlugin {

    /*
     * Creo una instancia de PluginDescriptionFile y defino la variable "versión"
     * para que me facilite el poder comparar la versión con la última disponible.
     */
    PluginDescriptionFile pdffile = this.getDescription();
    public String version = pdffile.getVersion();

    /*
     * Última versión disponible, leída del servidor de actualizaciones.
     */
    public String latestversion;

    /*
     * Definición de constantes y vectores para ofuscación de strings.
     */
    private static int[] constants;
    private static String[] messages;

    /*
     * Defino la variable nombre para imprimir el nombre del plugin.
     */
    public String nombre = pdffile.getName();

    static {
        initConstants();
        initMessages();
    }

    private static void initConstants() {
        constants = new int[11];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 1250;
        constants[4] = 7;
        constants[5] = 3;
        constants[6] = 4;
        constants[7] = 5;
        constants[8] = 6;
        constants[9] = 8;
        constants[10] = 9;
    }

    private static void initMessages() {
        messages = new String[constants[10]];

        messages[constants[0]] = decryptDesKey("", "");

        messages[constants[1]] = decryptDesKey("", "");

        messages[constants[2]] = decryptWithDigestKey("", "");

        messages[constants[5]] = decryptWithDigestKey("", "");

        messages[constants[6]] = xorDecode("", "");

        messages[constants[7]] = decryptDesKey("", "");

        messages[constants[8]] = decryptDesKey("", "");

        messages[constants[4]] = decryptDesKey("", "");

        messages[constants[9]] = xorDecode("", "");
    }

    /*
     * 0.- Mensaje de inicio (método interno).
     */
    public void onEnable() {

        /*
         * Llamada a clase externa, para cancelar lluvia y tormentas.
         */
        getServer().getPluginManager().registerEvents(new WorldListener(this), this);

        /*
         * Call usuario
         */
        getServer().getPluginManager().registerEvents(new UserMessages(), this);

        /*
         * Mensaje de inicio interno.
         */
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + messages[constants[0]]);

        /*
         * 1.- Mensaje de carga exitosa (método interno).
         */
        Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + messages[constants[1]]);

        /*
         * 2.- Comprobación de actualizaciones.
         */
        updateChecker();
    }

    /*
     * No contiene nada.
     */
    public void onDisable() {
    }

    /*
     * Constructor.
     */
    public WeatherAndTime() {
        latestversion = pdffile.getVersion();
    }

    /*
     * Cabecera update checker: consulta la última versión en el servidor remoto.
     */
    public void updateChecker() {
        try {
            final URL url = new URL(messages[constants[2]]);
            final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int timeout = constants[3];
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                this.latestversion = reader.readLine();
            } finally {
                connection.disconnect();
            }
            if (this.latestversion.length() <= constants[4] && !this.version.equals(this.latestversion)) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + messages[constants[5]] + ChatColor.YELLOW
                        + messages[constants[6]] + ChatColor.GRAY + this.latestversion
                        + ChatColor.YELLOW + messages[constants[7]]);
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + messages[constants[8]] + ChatColor.WHITE
                        + messages[constants[4]]);
            }
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage(this.nombre + ChatColor.RED + messages[constants[9]]);
        }
    }

    /*
     * Método empleado para la desencriptación del string (XOR con la clave).
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] dataChars = data.toCharArray();
        int length = dataChars.length;
        int i = constants[0];

        while (isLessThan(i, length)) {
            char current = dataChars[i];
            decoded.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
        }

        return String.valueOf(decoded);
    }

    private static boolean isLessThan(int value, int limit) {
        return value < limit;
    }

    /*
     * Método empleado para desencriptar strings con una clave derivada de un hash.
     */
    private static String decryptWithDigestKey(String encryptedText, String secretKey) {
        try {
            // Convert the secret key to a hash
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));

            // Create a SecretKeySpec from the hash
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");

            // Create a Cipher for decryption
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);

            // Decrypt the text and return it
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * Método empleado para desencriptar strings con DES.
     */
    private static String decryptDesKey(String encryptedText, String secretKey) {
        try {
            // Convert the secret key to a hash
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));

            /*
             * En DES, el tamaño fijo de la clave es de 64 bits (8 bytes). Independientemente de la longitud de la clave original,
             * para crear un objeto SecretKeySpec el algoritmo DES sólo tendrá en cuenta los primeros 8 bytes de la clave.
             */
            keyBytes = Arrays.copyOf(keyBytes, constants[9]);

            // Create a SecretKeySpec from the byte array
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");

            // Create a Cipher for decryption
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);

            // Decrypt the text and return it
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
