/*
 * Runs the plugin on a test server and checks, end to end, the lobby, the join command, arena
 * signs and doors through players' actions and the arena's state. MULTI turns on multi-arena mode
 * with a one-second lobby, so 21 ticks are enough to take a game from the first join to started.
 */
package Zombies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ArenaTest extends ServerTest {

    static final String MULTI = "MultiArena:\n  Enabled: true\nLobbyTimer: 1\n";

    @Test
    void joiningTheServerJoinsTheSingleArenaAndTheGameStarts() throws Exception {
        startSingle();
        CraftPlayer alice = join("Alice");

        assertEquals(new Location(village(), 0, 64, 0), alice.getLocation());
        assertEquals(Main.getInstance().getConfiguration().getWeapon("PracticeGun").getItemStack(), alice.getInventory().getItem(0));
        assertTrue(arena().hasPlayer(alice));
        assertFalse(arena().hasStarted());

        // The countdown runs at tick 0 and again at tick 20, when it starts the game.
        server.tick(21);
        assertTrue(arena().hasStarted());
        // Start gold from GoldStart.Default; the door tests count down from it.
        assertEquals(5000, arena().getGold(alice));
        assertEquals(Main.getInstance().getConfiguration().getWeapon("Knife").getItemStack(), alice.getInventory().getItem(0));
        // After loadWeaponAmmo the pistol stack holds 10 items.
        assertEquals(10, alice.getInventory().getItem(1).getAmount());
        assertEquals(Arrays.asList(1, 2, 3), Main.getInstance().getWeaponHandler().getWeaponSlots(alice));
        assertEquals(Arrays.asList(4, 5, 6), Main.getInstance().getPerkHandler().getPerkSlots(alice));
        alice.switchSlot(1);
        // Holding the pistol puts 300 in the level bar.
        assertEquals(300, alice.getLevel());
    }

    @Test
    void joinCommandRefusesUnknownFullAndStartedArenas() throws Exception {
        // One seat, so Bob is refused while Alice holds it.
        start(MULTI, VILLAGE.replace("MaxPlayers: 2", "MaxPlayers: 1"));
        CraftPlayer alice = join("Alice");
        CraftPlayer bob = join("Bob");

        alice.performCommand("zombies join Nowhere");
        assertTrue(received(alice, "There aren't Maps available!"));
        alice.performCommand("zombies join Village");
        assertTrue(Main.getInstance().getConfiguration().getArenaByName("Village").hasPlayer(alice));
        assertEquals(new Location(village(), 0, 64, 0), alice.getLocation());
        // A second join by a member must not be reported as a full arena.
        alice.performCommand("zombies join Village");
        assertFalse(received(alice, "The arena is full."));

        bob.performCommand("zombies join Village");
        assertTrue(received(bob, "The arena is full."));
        // Once the game has started, a join is refused with the already-ended message and Bob
        // stays out.
        server.tick(21);
        bob.performCommand("zombies join Village");
        assertTrue(received(bob, "The arena has already ended."));
        assertFalse(Main.getInstance().getConfiguration().getArenaByName("Village").hasPlayer(bob));
    }

    @Test
    void anAdminSignJoinsAndCountsPlayers() throws Exception {
        // A 20-second lobby keeps the game from starting, so the sign still reads Lobby.
        start(MULTI.replace("LobbyTimer: 1", "LobbyTimer: 20"), VILLAGE);
        CraftPlayer admin = join("Admin");
        admin.setOp(true);
        Block block = village().getBlockAt(3, 64, 3);

        admin.placeSign(block, "Zombies", "Village");
        assertTrue(received(admin, "Arena Sign has been added."));
        // The sign is saved in the map file as the map name followed by block coordinates.
        assertEquals(Collections.singletonList("Village:3:64:3"), YamlConfiguration.loadConfiguration(new File(serverDir, "plugins/Zombies/Maps/Village.yml")).getStringList("Signs"));
        // Gives the sign a few ticks to be rewritten.
        server.tick(5);
        // The lines are the header, the map, the players over MaxPlayers and the state, with
        // colour codes.
        assertEquals(Arrays.asList("§b[§8Zombies§b]", "Village", "§f0§8/§f2", "§aLobby"), Arrays.asList(((Sign) block.getState()).getLines()));

        CraftPlayer bob = join("Bob");
        bob.interact(Action.RIGHT_CLICK_BLOCK, block);
        assertTrue(Main.getInstance().getConfiguration().getArenaByName("Village").hasPlayer(bob));
        // Joining through the sign raises the count to 1/2.
        assertEquals("§f1§8/§f2", ((Sign) block.getState()).getLine(2));
    }

    @Test
    void signsNeedAKnownMapAndThePermission() throws Exception {
        start(MULTI, VILLAGE);
        CraftPlayer admin = join("Admin");
        admin.setOp(true);
        CraftPlayer bob = join("Bob");

        admin.placeSign(village().getBlockAt(3, 64, 3), "Zombies", "Nowhere");
        assertTrue(received(admin, "Arena could not be found."));
        // For an unknown map the sign block is not kept.
        assertEquals(Material.AIR, village().getBlockAt(3, 64, 3).getType());

        // Without permission the sign stays an ordinary sign: no message is sent and nothing is
        // saved.
        int messages = bob.getMessages().size();
        bob.placeSign(village().getBlockAt(4, 64, 4), "Zombies", "Village");
        assertEquals("Village", ((Sign) village().getBlockAt(4, 64, 4).getState()).getLine(1));
        assertEquals(messages, bob.getMessages().size());
        assertTrue(YamlConfiguration.loadConfiguration(new File(serverDir, "plugins/Zombies/Maps/Village.yml")).getStringList("Signs").isEmpty());
    }

    @Test
    void aDoorOpensForItsGold() throws Exception {
        startSingle();
        CraftPlayer alice = startGame("Alice")[0];
        // Two blocks inside Alley Way's box, set so that opening the door can be seen turning them
        // to air.
        village().getBlockAt(10, 64, 0).setType(Material.OAK_PLANKS);
        village().getBlockAt(10, 65, 1).setType(Material.OAK_PLANKS);

        alice.interact(Action.RIGHT_CLICK_BLOCK, village().getBlockAt(10, 64, 0));

        assertEquals(Material.AIR, village().getBlockAt(10, 64, 0).getType());
        assertEquals(Material.AIR, village().getBlockAt(10, 65, 1).getType());
        // 5000 less the door's 750.
        assertEquals(4250, arena().getGold(alice));
        assertTrue(alice.hasPotionEffect(PotionEffectType.SPEED));
        assertTrue(received(alice, "Alice §7opened §a§lAlley Way"));
    }

    @Test
    void doorsRefuseShortGoldQuickClicksAndTheKnockedDown() throws Exception {
        startSingle();
        CraftPlayer[] players = startGame("Alice", "Bob");
        CraftPlayer alice = players[0];
        Block door = village().getBlockAt(10, 64, 0);
        door.setType(Material.OAK_PLANKS);

        // A first click elsewhere, then a 310 ms pause, so the door click that follows is not
        // taken as a quick click.
        alice.interact(Action.RIGHT_CLICK_BLOCK, village().getBlockAt(12, 64, 0));
        Thread.sleep(310);
        // Leaves 500, short of the 750 price.
        arena().removeGold(alice, 4500);
        alice.interact(Action.RIGHT_CLICK_BLOCK, door);
        assertTrue(received(alice, "You don't have enough Gold to purchase that!"));
        int messages = alice.getMessages().size();
        arena().addGold(alice, 1000);
        alice.interact(Action.RIGHT_CLICK_BLOCK, door);
        // The one new message is addGold's; the door click right after the previous one is ignored
        // silently.
        assertEquals(messages + 1, alice.getMessages().size());
        assertEquals(Material.OAK_PLANKS, door.getType());
        // 500 plus 1000, with nothing charged.
        assertEquals(1500, arena().getGold(alice));

        CraftPlayer bob = players[1];
        // A lethal hit from a tagged zombie knocks Bob down, and a knocked-down player cannot buy
        // the door.
        bob.damage(100, zombie(1, 64, 1));
        bob.interact(Action.RIGHT_CLICK_BLOCK, door);
        assertEquals(Material.OAK_PLANKS, door.getType());
        assertEquals(5000, arena().getGold(bob));
    }
}
