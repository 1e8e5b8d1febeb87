package Utils;

import Zombies.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.YamlConfiguration;

public class WorldReset {

    /**
     * Loads the world that each map file names under "World", unless it is loaded already.
     */
    public static void loadWorldFolder() {
        File[] mapFiles = new File(Main.getInstance().getDataFolder(), "Maps").listFiles();
        // listFiles gives null when the Maps folder is missing or is not a directory, and then no
        // world is loaded.
        if (mapFiles == null) return;

        for (File mapFile : mapFiles) {
            String world = YamlConfiguration.loadConfiguration(mapFile).getString("World");
            // Files without a World key are skipped, and a world that is already loaded is not
            // created a second time.
            if (world != null && Bukkit.getWorld(world) == null) {
                Bukkit.createWorld(new WorldCreator(world));
            }
        }
    }
}
