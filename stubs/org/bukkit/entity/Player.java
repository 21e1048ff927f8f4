/* Sustituto de la API de Bukkit, que ningún registro de aquí sirve. */
package org.bukkit.entity;

public class Player {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
