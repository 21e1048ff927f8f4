/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit;

public enum ChatColor {
    AQUA('b'), WHITE('f'), RED('c'), YELLOW('e'), GRAY('7');

    private final char codigo;

    ChatColor(char codigo) {
        this.codigo = codigo;
    }

    public String toString() {
        return "§" + codigo;
    }
}
