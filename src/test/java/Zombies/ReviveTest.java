/*
 * Checks knocking down, reviving and dying in a started game, using packets, holograms, titles and
 * a listener that records the arena's revive events in order. startRevive sets a 2-second
 * knock-down and a half-second revive. It also cuts the map file before WeaponShop, so no shop
 * holograms are built and the body packets come first in each player's packet list. Times are
 * checked in ticks at 20 per second: 10 ticks make one revive and 40 the whole knock-down.
 */
package Zombies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Events.ArenaPlayerReviveDeathEvent;
import Events.ArenaPlayerReviveFinishEvent;
import Events.ArenaPlayerReviveStartEvent;
import Events.ArenaPlayerReviveStopEvent;
import Perks.PerkType;
import Revive.RevivePlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_16_R3.Packet;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntity;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_16_R3.PacketPlayOutNamedEntitySpawn;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ReviveTest extends ServerTest {

    /** Revive events in the order they fired, as "Start Alice by Bob". */
    final List<String> events = new ArrayList<>();

    /**
     * Registered in startRevive; each handler also asserts that the event names the test's arena.
     */
    public class Events implements Listener {
        @EventHandler public void start(ArenaPlayerReviveStartEvent e) { add("Start", e.getPlayer().getName() + " by " + e.getReviver().getName(), e.getArena()); }
        @EventHandler public void stop(ArenaPlayerReviveStopEvent e) { add("Stop", e.getPlayer().getName() + " by " + e.getReviver().getName(), e.getArena()); }
        @EventHandler public void finish(ArenaPlayerReviveFinishEvent e) { add("Finish", e.getPlayer().getName() + " by " + e.getReviver().getName(), e.getArena()); }
        @EventHandler public void death(ArenaPlayerReviveDeathEvent e) { add("Death", e.getPlayer().getName(), e.getArena()); }

        void add(String kind, String who, GameArena arena) {
            assertSame(arena(), arena);
            events.add(kind + " " + who);
        }
    }

    /** Alice and Bob in a started game at the spawn 0 64 0; a knocked-down player has 2 s, a revive takes 0.5 s (10 ticks). */
    CraftPlayer[] startRevive(int maxPlayers, String... names) throws Exception {
        // Revive.Time and Revive.SneakTime are given in seconds.
        start("RandomMap: false\nStartMap: Village\nLobbyTimer: 1\nRevive:\n  Time: 2.0\n  SneakTime: 0.5\n",
                VILLAGE.substring(0, VILLAGE.indexOf("WeaponShop")).replace("MaxPlayers: 2", "MaxPlayers: " + maxPlayers));
        Bukkit.getPluginManager().registerEvents(new Events(), Main.getInstance());
        return startGame(names);
    }

    List<Packet<?>> packets(CraftPlayer player) {
        return player.getHandle().playerConnection.getSentPackets();
    }

    int bodyId(CraftPlayer player) {
        // The id the body is expected to carry, derived from the player's: entity id 7 gives
        // -1007.
        return -player.getEntityId() - 1000;
    }

    @Test
    void aLethalZombieHitKnocksThePlayerDown() throws Exception {
        CraftPlayer[] players = startRevive(2, "Alice", "Bob");
        CraftPlayer alice = players[0], bob = players[1];

        // 20 damage on 20 health is lethal, and the damager is a tagged zombie.
        alice.damage(20, zombie(1, 64, 1));

        // Health stays full after the knock-down.
        assertEquals(20, alice.getHealth());
        assertTrue(arena().isRevivedPlayer(alice));
        for (CraftPlayer player : players) {
            assertTrue(received(player, "Alice §ewas knocked down by §7Walker§e! You have §c2.0s §eto revive them!"));
            List<Packet<?>> sent = packets(player);
            // Each player receives, in order, the spawn of a body with Alice's UUID, its metadata
            // and an entity packet, all under the body id.
            assertEquals(bodyId(alice), ((PacketPlayOutNamedEntitySpawn) sent.get(0)).getEntityId());
            assertEquals(alice.getUniqueId(), ((PacketPlayOutNamedEntitySpawn) sent.get(0)).getUniqueId());
            assertEquals(bodyId(alice), ((PacketPlayOutEntityMetadata) sent.get(1)).getEntityId());
            assertEquals(bodyId(alice), ((PacketPlayOutEntity) sent.get(2)).getEntityId());
            // The hologram lines over the body; the last line counts down.
            assertEquals(Arrays.asList("Player Alice", "§e■■■■■■■■■■■■■■■", "§e§lHOLD SNEAK TO REVIVE!", "§e■■■■■■■■■■■■■■■", "§c2.0s"), seen(player));
        }
        // One invisible armor stand, half a block under the spawn, carries Alice.
        assertEquals(1, village().getEntities().stream().filter(entity -> entity instanceof ArmorStand).count());
        ArmorStand mount = (ArmorStand) alice.getVehicle();
        assertFalse(mount.isVisible());
        assertEquals(new Location(village(), 0, 63.5, 0), mount.getLocation());

        // Alice stays visible for 9 ticks and is hidden on the 10th, when half a second of the 2.0
        // has passed and 1.5s shows.
        server.tick(9);
        assertTrue(bob.canSee(alice));
        server.tick(1);
        assertFalse(bob.canSee(alice));
        assertTrue(alice.getActionBar().contains("You will die in §c1.5s"));
        assertEquals("§c1.5s", seen(bob).get(4));
    }

    @Test
    void onlyALethalHitByATaggedCreatureOnAnAlivePlayerInAGameKnocksDown() throws Exception {
        // No Revive section and a lobby that has not run out, so a lethal hit in the lobby kills
        // outright.
        start("RandomMap: false\nStartMap: Village\nLobbyTimer: 1\n", VILLAGE);
        CraftPlayer alice = join("Alice");
        CraftPlayer bob = join("Bob");
        alice.damage(30, zombie(1, 64, 1));
        assertFalse(arena().isRevivedPlayer(alice));
        assertTrue(alice.isDead());

        server.tick(21);
        // A hit that is not lethal just takes health: 20 - 5 = 15.
        bob.damage(5, zombie(1, 64, 1));
        assertEquals(15, bob.getHealth());
        Zombie untagged = village().spawn(new Location(village(), 1, 64, 1), Zombie.class);
        // A lethal hit from an untagged zombie kills Bob with no knock-down and no body packet.
        bob.damage(15, untagged);
        assertTrue(bob.isDead());
        assertFalse(arena().isRevivedPlayer(bob));
        assertTrue(packets(bob).stream().noneMatch(packet -> packet instanceof PacketPlayOutNamedEntitySpawn));
    }

    @Test
    void aKnockedDownPlayerTakesNoHitsAndStandsUpWhereTheyFell() throws Exception {
        CraftPlayer[] players = startRevive(2, "Alice", "Bob");
        CraftPlayer alice = players[0], bob = players[1];
        alice.damage(20, zombie(1, 64, 1));
        // Further hits, from zombies or from players, leave the knocked-down Alice at full health.
        alice.damage(10, zombie(1, 64, 1));
        alice.damage(15, bob);
        assertEquals(20, alice.getHealth());

        bob.teleport(new Location(village(), 1, 64, 0));
        bob.sneak(true);
        // Ten ticks of sneaking revive, plus one more; Alice then stands at the spawn, where she
        // fell.
        server.tick(11);
        assertTrue(arena().isAlive(alice));
        assertEquals(new Location(village(), 0, 64, 0), alice.getLocation());
        assertEquals(20, alice.getHealth());
    }

    @Test
    void aKnockedDownPlayerCannotShoot() throws Exception {
        CraftPlayer alice = startRevive(2, "Alice", "Bob")[0];
        Zombie target = zombie(0.5, 64, 5);
        // Yaw 0 faces +z, toward the zombie at z 5.
        alice.teleport(new Location(village(), 0.5, 64, 0.5, 0, 0));
        alice.damage(20, zombie(1, 64, 1));
        alice.switchSlot(1);

        alice.interact(Action.RIGHT_CLICK_AIR, null);

        assertEquals(20, target.getHealth());
        // The target loses no health and the pistol loses no ammo.
        assertEquals(10, alice.getInventory().getItem(1).getAmount());
    }

    @Test
    void aSneakingTeammateRevivesAndStoppingStartsTheSneakTimeOver() throws Exception {
        CraftPlayer[] players = startRevive(2, "Alice", "Bob");
        CraftPlayer alice = players[0], bob = players[1];
        alice.damage(20, zombie(1, 64, 1));
        bob.teleport(new Location(village(), 2, 64, 0));
        // Bob stands two blocks away; ten ticks pass first, so the knock-down clock is already
        // running.
        server.tick(10);

        bob.sneak(true);
        // The revive starts on the first tick of sneaking, with a title shown to Alice.
        server.tick(1);
        assertEquals(Arrays.asList("Start Alice by Bob"), events);
        assertEquals("§aYou are beeing revived...", alice.getTitle());
        // Letting go after 8 of the 10 ticks fires Stop and clears the title.
        server.tick(7);
        bob.sneak(false);
        server.tick(1);
        assertEquals(Arrays.asList("Start Alice by Bob", "Stop Alice by Bob"), events);
        assertNull(alice.getTitle());

        bob.sneak(true);
        // After sneaking again, 9 ticks are not enough even though 8 went before: the count starts
        // over, and the revive finishes by tick 11.
        server.tick(9);
        assertTrue(arena().isRevivedPlayer(alice));
        server.tick(2);
        assertFalse(arena().isRevivedPlayer(alice));
        assertTrue(arena().isAlive(alice));
        assertEquals(Arrays.asList("Start Alice by Bob", "Stop Alice by Bob", "Start Alice by Bob", "Finish Alice by Bob"), events);
        assertEquals(new Location(village(), 0, 64, 0), alice.getLocation());
        assertNull(alice.getVehicle());
        assertTrue(bob.canSee(alice));
        for (CraftPlayer player : players) {
            assertTrue(seen(player).isEmpty());
            assertTrue(received(player, "Bob §erevived §fAlice§e!"));
        }
        assertTrue(bob.hasPotionEffect(PotionEffectType.SPEED));
    }

    @Test
    void onlyAnAliveTeammateSneakingWithinTwoBlocksRevives() throws Exception {
        CraftPlayer[] players = startRevive(3, "Alice", "Bob", "Carol");
        CraftPlayer alice = players[0], bob = players[1], carol = players[2];
        // Alice goes down at the spawn; Carol is knocked down away from her, then moved 1.5 blocks
        // from Alice to sneak there.
        alice.damage(20, zombie(1, 64, 1));
        carol.teleport(new Location(village(), 0, 64, 5));
        carol.damage(20, zombie(1, 64, 5));
        carol.teleport(new Location(village(), 0, 64, 1.5));
        carol.sneak(true);
        // Bob sneaks 2.1 blocks away, just out of range, then moves into range without sneaking,
        // so for ten ticks nobody may start a revive.
        bob.teleport(new Location(village(), 2.1, 64, 0));
        bob.sneak(true);
        server.tick(5);
        bob.teleport(new Location(village(), 1, 64, 0));
        bob.sneak(false);
        server.tick(5);

        assertTrue(events.isEmpty());
        // Ten ticks have passed: 2.0 - 0.5 = 1.5s left.
        assertTrue(alice.getActionBar().contains("§c1.5s"));
        bob.sneak(true);
        server.tick(1);
        assertEquals(Arrays.asList("Start Alice by Bob"), events);
    }

    @Test
    void whenTheTimeRunsOutThePlayerDiesAndLosesThePerks() throws Exception {
        CraftPlayer[] players = startRevive(2, "Alice", "Bob");
        CraftPlayer alice = players[0], bob = players[1];
        // A perk in slot 4, to be lost on death.
        Main.getInstance().getPerkHandler().addActivePerkSlot(alice, PerkType.QUICK_FIRE, 4);
        alice.damage(20, zombie(1, 64, 1));
        Entity mount = alice.getVehicle();

        // Alice is still taking part at tick 39; the 40th tick ends the 2.0 s and she dies.
        server.tick(39);
        assertTrue(arena().hasPlayer(alice));
        server.tick(1);
        assertTrue(alice.getActionBar().endsWith("You will die in §c0.0s"));

        // Only a Death event fires, with no Start, Stop or Finish.
        assertEquals(Arrays.asList("Death Alice"), events);
        assertTrue(received(bob, "Alice §7was killed by Walker§7!"));
        assertEquals("§cYou died!", alice.getTitle());
        assertEquals("§7You will respawn next round.", alice.getSubTitle());
        assertFalse(arena().hasPlayer(alice));
        assertFalse(arena().isRevivedPlayer(alice));
        assertFalse(Main.getInstance().getPerkHandler().hasPerk(alice, PerkType.QUICK_FIRE));
        // Alice stays at the spawn, her mount is removed and Bob sees no hologram lines.
        assertEquals(new Location(village(), 0, 64, 0), alice.getLocation());
        assertTrue(mount.isDead());
        assertTrue(seen(bob).isEmpty());

        // Knocked down with no damager known, the death names none
        arena().addRevivePlayer(bob, new RevivePlayer().sendStatus(bob, null));
        server.tick(40);
        assertTrue(received(alice, "Bob §7died."));
        assertFalse(arena().hasPlayer(bob));
    }
}
