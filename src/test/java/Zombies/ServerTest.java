package Zombies;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Zombie;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the stand-in server in a fresh folder, with the plugin loaded from plugin.yml the way a
 * server loads it, after writing the given config.yml and map files.
 */
abstract class ServerTest {

    /**
     * A new folder for each test, so no config or map file carries over from the previous test.
     */
    @TempDir
    File serverDir;

    CraftServer server;

    /** A map "Village" in world Village: spawn at 0 64 0, one sign, one door, one weapon shop, one perk machine. */
    static final String VILLAGE = String.join("\n",
            "World: Village",
            "MaxPlayers: 2",
            "Spawn: Village:0:64:0",
            "Doors:",
            "  '1': {FakeName: Alley_Way, Gold: 750, Pos1: 'Village:10:64:-1', Pos2: 'Village:10:65:1'}",
            "WeaponShop:",
            "  Position:",
            "    'Village:-5:64:5': {WeaponName: Rifle, WeaponGold: 1000, AmmoGold: 500, Pos1: 'Village:-5:64:5', Pos2: 'Village:-5:65:5', Hologram: 'Village:-5.5:66:5.5'}",
            "PerkShop:",
            "  Position:",
            "    'Village:5:64:5': {PerkType: QUICK_FIRE, Gold: 2000, Pos1: 'Village:5:64:5', Pos2: 'Village:5:64:5', Hologram: 'Village:5.5:66:5.5'}",
            "");

    void write(String path, String text) throws IOException {
        // Files go under the plugin's data folder, where the plugin reads config.yml and Maps/ on
        // enable.
        File file = new File(serverDir, "plugins/Zombies/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes config.yml (extra lines) and Maps/Village.yml, starts the server and lets the map load. */
    void start(String config, String village) throws IOException {
        write("config.yml", config);
        // With null no map file is written, so the plugin has no map to load (see the random-map
        // test).
        if (village != null) write("Maps/Village.yml", village);
        server = CraftServer.start(serverDir);
        server.tick(41);
    }

    /** Single arena Village; the game starts one second after the first join. */
    void startSingle() throws IOException {
        start("RandomMap: false\nStartMap: Village\nLobbyTimer: 1\nGoldStart:\n  Default: 5000\n", VILLAGE);
    }

    CraftPlayer join(String name) {
        return server.addPlayer(name);
    }

    /** Joins the players and waits for the start countdown. */
    CraftPlayer[] startGame(String... names) {
        CraftPlayer[] players = new CraftPlayer[names.length];
        for (int i = 0; i < names.length; i++) players[i] = join(names[i]);
        // LobbyTimer 1 is one second, 20 ticks, and one more tick lets the countdown finish.
        server.tick(21);
        return players;
    }

    GameArena arena() {
        // Tests rely on this giving the one loaded arena, and null when no arena was loaded.
        return Main.getInstance().getConfiguration().getGameArena((org.bukkit.entity.Player) null);
    }

    World village() {
        return Bukkit.getWorld("Village");
    }

    /** A creature tagged as the game's spawner tags zombies: gold base and name. */
    Zombie zombie(double x, double y, double z) {
        Zombie zombie = village().spawn(new Location(village(), x, y, z), Zombie.class);
        zombie.setMetadata("Zombies", new FixedMetadataValue(Main.getInstance(), 20D));
        zombie.setMetadata("ZombieName", new FixedMetadataValue(Main.getInstance(), "Walker"));
        return zombie;
    }

    /** What the player's client shows of the fake entities it was sent: names, or kind and item. */
    List<String> seen(CraftPlayer player) {
        // ShopTest compares this list in order, so a change in the order of the shown entities
        // breaks those asserts.
        return new ArrayList<>(player.getHandle().playerConnection.getShownEntities().values());
    }

    boolean received(CraftPlayer player, String text) {
        for (String message : player.getMessages()) if (message.contains(text)) return true;
        return false;
    }

    @AfterEach
    void stop() {
        // Null when start() failed or the test never booted a server.
        if (server != null) server.shutdown();
    }
}
