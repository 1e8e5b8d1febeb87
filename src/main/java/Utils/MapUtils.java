package Utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MapUtils {

    /**
     * Writes the keys a map file lacks with their defaults; keys already set keep their values.
     */
    public static void loadDefaultSettings(File map) {
        FileConfiguration config = YamlConfiguration.loadConfiguration(map);
        config.options().copyDefaults(true);
        // The default world is the file name without .yml, so Map1.yml gives Map1. A save failure
        // is only printed.
        config.addDefault("World", map.getName().replace(".yml", ""));
        config.addDefault("MaxPlayers", 4);
        config.addDefault("Gold.InstaKill", 50);
        try {
            config.save(map);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
