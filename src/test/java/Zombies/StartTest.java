/*
 * Checks what enabling the plugin leaves on disk and in memory. Missing keys of config.yml and the
 * map file are filled with defaults and given keys are kept, and the StartMap arena is loaded from
 * Maps/Village.yml. With RandomMap on and no map files, no arena is loaded.
 */
package Zombies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void enablingWritesDefaultsAndLoadsTheStartMap() throws Exception {
        // The map file holds only a sign, so World, MaxPlayers and Gold.InstaKill below can only
        // come from defaults written on enable.
        start("RandomMap: false\nStartMap: Village\n", "Signs: ['Village:3:64:3']\n");

        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(serverDir, "plugins/Zombies/config.yml"));
        assertEquals("&7[&cZombies&7] ", config.getString("Prefix"));
        assertEquals(6.0, config.getDouble("Weapon.Pistol.Damage"));
        YamlConfiguration map = YamlConfiguration.loadConfiguration(new File(serverDir, "plugins/Zombies/Maps/Village.yml"));
        assertEquals("Village", map.getString("World"));
        assertEquals(4, map.getInt("MaxPlayers"));
        assertEquals(50, map.getInt("Gold.InstaKill"));

        assertEquals("Village", arena().getName());
        assertEquals(Collections.singletonList(new Location(village(), 3, 64, 3)), arena().getSignLocations());
        // The lower-case name still finds the Pistol, whose default clip is 10.
        assertEquals(10, Main.getInstance().getConfiguration().getWeapon("pistol").getClipAmmo());
        assertEquals(6, Main.getInstance().getConfiguration().getMessageList("TeamMachine.AmmoSupply.NotPurchaseable.Lores").size());
        assertEquals(7, Main.getInstance().getConfiguration().getMessageList("TeamMachine.DragonsWrath.NotPurchaseable.Lores").size());
    }

    @Test
    void randomMapWithoutMapFilesLoadsNoArena() throws Exception {
        start("RandomMap: true\n", null);

        assertNull(arena());
    }
}
