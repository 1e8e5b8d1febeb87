// Stand-in for the Minecraft server (Bukkit 1.16.5 API): names a world to load or create.
package org.bukkit;

public class WorldCreator {
    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
