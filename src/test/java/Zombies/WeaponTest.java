/*
 * Fires the configured weapons in a running game and checks damage, gold paid, ammo, clip, and the
 * fire-rate, reload and cooldown timers. Each test boots the Village arena with 5000 starting
 * gold, sometimes overriding weapon or powerup values through startWith, and places zombies tagged
 * like the game's own in front of the player at the 0 64 0 spawn. A shot is a simulated
 * right-click. Ammo is read from the player's level, the clip from the weapon item's stack size,
 * and fire-rate progress from the exp bar. Timers run on the clock, so waits go through later,
 * which sleeps and then ticks.
 */
package Zombies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Handlers.WeaponHandler;
import Perks.PerkType;
import Powerups.PowerupType;
import Utils.ItemStackUtils;
import Weapons.Weapon;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class WeaponTest extends ServerTest {

    /**
     * The extra lines come after the base settings, so a key such as Weapon.Pistol.Ammo overrides
     * just that default.
     */
    void startWith(String config) throws Exception {
        start("RandomMap: false\nStartMap: Village\nLobbyTimer: 1\nGoldStart:\n  Default: 5000\n" + config, VILLAGE);
    }

    static Weapon weapon(String name) {
        return Main.getInstance().getConfiguration().getWeapon(name);
    }

    static WeaponHandler handler() {
        return Main.getInstance().getWeaponHandler();
    }

    /** Puts the weapon into slot 2 with its ammo, as a shop does, and holds it. */
    static void hold(CraftPlayer player, String name) {
        // Slot 2 is overwritten, replacing any weapon already there, and loadWeaponAmmo gives the
        // handler the new weapon's ammo.
        player.getInventory().setItem(2, weapon(name).getItemStack());
        handler().loadWeaponAmmo(player, weapon(name));
        player.switchSlot(2);
    }

    static void shoot(CraftPlayer player) {
        player.interact(Action.RIGHT_CLICK_AIR, null);
    }

    /** Fires the weapon at the target (in front of the player) and takes the target away. */
    static double fire(CraftPlayer player, String name, Zombie target) {
        hold(player, name);
        shoot(player);
        // Removing the target keeps later shots, aimed at zombies placed on the same spot, from
        // hitting it; its health is still readable afterwards.
        target.remove();
        return target.getHealth();
    }

    Zombie tagged(String key, double x, double z) {
        Zombie zombie = zombie(x, 64, z);
        zombie.setMetadata(key, new FixedMetadataValue(Main.getInstance(), 1));
        return zombie;
    }

    /**
     * Nineteen values, base and ultimate, in a fixed order so two weapons compare as lists.
     */
    static List<Object> stats(Weapon w) {
        return Arrays.<Object>asList(w.getWeaponName(), w.getDamage(), w.getBullets(), w.getAmmo(), w.getClipAmmo(), w.getFireRate(), w.getReload(),
                w.getAffectedEnemies(), w.getCooldown(), w.getUltimateDamage(), w.getUltimateAmmo(), w.getUltimateClipAmmo(), w.getUltimateFireRate(),
                w.getUltimateReload(), w.getUltimateAffectedEnemies(), w.getUltimateCooldown(), w.getHitSound(), w.getShootSound(), w.isWeaponsChest());
    }

    /** The weapon's item with the Ultimate tag set: an ultimate built from the config's values. */
    static ItemStack ultimate(String name) {
        // The tag is set on a clone, not on the configured weapon's own item.
        ItemStack item = weapon(name).getItemStack().clone();
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(new NamespacedKey(Main.getInstance(), "Ultimate"), PersistentDataType.STRING, "true");
        item.setItemMeta(meta);
        // Reading the tagged item back rebuilds it with the ultimate values, so the result is a
        // full ultimate item rather than the tagged copy.
        return Weapon.getWeapon(item).getItemStack();
    }

    /** Real time passes (the weapon timers run on the clock), then a server tick. */
    void later(long millis) throws InterruptedException {
        Thread.sleep(millis);
        server.tick();
    }

    int clip(CraftPlayer player, int slot) {
        return player.getInventory().getItem(slot).getAmount();
    }

    @Test
    void weaponItemsCarryTheirStatsAndAnUltimateShowsItsUpgrades() throws Exception {
        startSingle();
        ItemStack pistol = weapon("Pistol").getItemStack();
        ItemMeta meta = pistol.getItemMeta();

        assertEquals("§6Pistol", meta.getDisplayName());
        // The stack size is the Pistol's clip of 10.
        assertEquals(10, pistol.getAmount());
        assertEquals(Arrays.asList("§7This is your starter gun. You're", "§7gonna want to upgrade this at", "§7some point, or may Notch save", "§7your soul.", "",
                " §8▪ §7Damage: §a6.0 HP", " §8▪ §7Ammo: §a300", " §8▪ §7Clip Ammo: §a10", " §8▪ §7Fire Rate: §a0.5s", " §8▪ §7Reload: §a1.5s", "",
                "§eLEFT-CLICK §7to reload.", "§eRIGHT-CLICK §7to shoot."), meta.getLore());
        assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
        assertEquals("Pistol", ItemStackUtils.getNBTString(pistol, "WeaponName"));
        // Reading the item back and rebuilding it gives an equal item; the loop checks that every
        // weapon but the Knife keeps all its stats through this round trip.
        assertEquals(pistol, Weapon.getWeapon(pistol).getItemStack());
        for (Weapon w : Main.getInstance().getConfiguration().getWeapons())
            if (!w.getWeaponName().equals("Knife")) assertEquals(stats(w), stats(Weapon.getWeapon(w.getItemStack())));

        ItemStack knife = weapon("Knife").getItemStack();
        // The Knife's item carries no WeaponName tag, so it does not read back as a weapon.
        assertNull(Weapon.getWeapon(knife));
        assertNull(ItemStackUtils.getNBTString(knife, "WeaponName"));

        ItemStack ultimate = ultimate("Pistol");
        assertEquals("§6§lUltimate Pistol", ultimate.getItemMeta().getDisplayName());
        // The ultimate clip of 12 shows as the stack size, and the item carries Unbreaking at
        // level 1.
        assertEquals(12, ultimate.getAmount());
        assertEquals(Integer.valueOf(1), ultimate.getEnchantments().get(Enchantment.DURABILITY));
        assertEquals(Arrays.asList(" §8▪ §7Damage: §a6.0 HP", " §8▪ §7Ammo: §8300 ➔ §a360", " §8▪ §7Clip Ammo: §810 ➔ §a12",
                " §8▪ §7Fire Rate: §80.5s ➔ §a0.4s", " §8▪ §7Reload: §81.5s ➔ §a1.0s"), ultimate.getItemMeta().getLore().subList(5, 10));
        assertTrue(Weapon.getWeapon(ultimate).isUltimate());
        assertEquals(ultimate, Weapon.getWeapon(ultimate).getItemStack());
    }

    @Test
    void aPistolShotHitsATaggedCreatureAndPaysItsGold() throws Exception {
        startSingle();
        CraftPlayer alice = startGame("Alice")[0];
        Zombie zombie = zombie(0, 64, 5);
        alice.switchSlot(1);

        shoot(alice);

        // 20 health minus the Pistol's 6 damage leaves 14, and the shot pays 6 gold: 5006.
        assertEquals(14, zombie.getHealth());
        assertEquals(5006, arena().getGold(alice));
        assertTrue(received(alice, "+ 6 Gold"));
        // One round takes the 300 ammo to 299, which the level mirrors, and the clip of 10 to 9.
        assertEquals(299, handler().getWeaponAmmo(alice, weapon("Pistol")));
        assertEquals(299, alice.getLevel());
        assertEquals(9, clip(alice, 1));
    }

    @Test
    void shotsStopAtRangeAndBlocksWaitForTheFireRateAndReload() throws Exception {
        // With only 4 rounds of ammo and a 0.3 s reload, the test can reach the empty state
        // quickly.
        startWith("Weapon:\n  Pistol:\n    Ammo: 4\n    Reload: 0.3\n");
        CraftPlayer alice = startGame("Alice")[0];
        alice.switchSlot(1);
        Zombie far = zombie(0, 64, 32);

        // The zombie at z 32 is out of range, yet the shot still spends a round, so the clip holds
        // 9.
        shoot(alice);
        assertEquals(20, far.getHealth());
        assertEquals(9, clip(alice, 1));

        // Within the fire rate nothing happens while the exp bar fills
        Zombie zombie = zombie(0, 64, 5);
        // Within the Pistol's 0.5 s fire rate the click spends nothing and ammo stays 3; the bar
        // is under half after one tick and full after 550 ms.
        shoot(alice);
        assertEquals(3, alice.getLevel());
        server.tick();
        assertTrue(alice.getExp() < 0.5F, "" + alice.getExp());
        later(550);
        assertEquals(1F, alice.getExp());

        // The stone at 0 65 3 lies in the line of fire, so the shot spends a round (level 2) but
        // the zombie at z 5 is untouched.
        village().getBlockAt(0, 65, 3).setType(Material.STONE);
        shoot(alice);
        assertEquals(20, zombie.getHealth());
        assertEquals(2, alice.getLevel());
        // The level shows ammo only while a weapon is held: 0 on slot 0, and 2 again on slot 1.
        alice.switchSlot(0);
        assertEquals(0, alice.getLevel());
        alice.switchSlot(1);
        assertEquals(2, alice.getLevel());

        // A left-click reloads; the clip is full after the reload time
        alice.interact(Action.LEFT_CLICK_AIR, null);
        // The item's durability damage is 59 while the reload runs and 0 once the clip is refilled
        // after the 0.3 s wait.
        assertEquals(59, alice.getInventory().getItem(1).getDurability());
        later(350);
        assertEquals(10, clip(alice, 1));
        assertEquals(0, alice.getInventory().getItem(1).getDurability());
        assertEquals("§c§lRELOADING", alice.getActionBar());

        // The last round of the clip starts a reload
        village().getBlockAt(0, 65, 3).setType(Material.AIR);
        // The clip is set to 1 by hand, and after 550 ms the fire rate has passed, so the shot
        // hits: 20 - 6 = 14, ammo 2 to 1.
        alice.getInventory().getItem(1).setAmount(1);
        later(550);
        shoot(alice);
        assertEquals(14, zombie.getHealth());
        // Emptying the clip starts a reload at once; the stack still shows 1 during it and holds
        // 10 again after 350 ms.
        server.tick();
        assertEquals(1, clip(alice, 1));
        later(350);
        assertEquals(10, clip(alice, 1));

        // The last of the ammo, then none
        later(550);
        shoot(alice);
        // The last round takes 14 to 8 and ammo to 0, and the exp bar stays empty.
        assertEquals(8, zombie.getHealth());
        assertEquals(0, alice.getLevel());
        assertEquals(0F, alice.getExp());
        shoot(alice);
        alice.interact(Action.LEFT_CLICK_AIR, null);
        // A shot and a reload with no ammo each send the out-of-ammo message, two in all, and deal
        // no damage.
        assertEquals(2, alice.getMessages().stream().filter(m -> m.contains("This weapon is out of ammo!")).count());
        assertEquals(8, zombie.getHealth());

        // An ultimate's exp bar fills over its own fire rate
        alice.getInventory().setItem(1, ultimate("Pistol"));
        // The ultimate is a different weapon, so it gets its own ammo; after one tick its bar is
        // under 0.1.
        handler().loadWeaponAmmo(alice, Weapon.getWeapon(ultimate("Pistol")));
        shoot(alice);
        server.tick();
        assertTrue(alice.getExp() < 0.1F, "" + alice.getExp());
    }

    @Test
    void theShotgunRocketLauncherAndPuncherWorkAsTheirRulesSay() throws Exception {
        // ThePuncher's cooldown is cut to 0.2 s so that the wait below stays short.
        startWith("Weapon:\n  ThePuncher:\n    Cooldown: 0.2\n");
        CraftPlayer alice = startGame("Alice")[0];

        // Eight pellets, each paying its gold
        assertEquals(0, fire(alice, "Shotgun", zombie(0, 64, 3)));
        // The pellets kill the zombie three blocks ahead and pay 56 gold in total, and the
        // Shotgun's clip then holds 4.
        assertEquals(5056, arena().getGold(alice));
        assertEquals(4, clip(alice, 2));

        Zombie target = zombie(0, 64, 5), beside = zombie(1.5, 64, 6), far = zombie(8, 64, 5);
        // This creature is spawned without the game's tags, so the blast leaves it at 20.
        Zombie untagged = village().spawn(new Location(village(), -1, 64, 5), Zombie.class);
        hold(alice, "RocketLauncher");
        shoot(alice);
        // The rocket takes a few ticks to arrive. Its blast takes 15 from the target and from the
        // zombie 1.5 blocks to its side but none from the one at x 8, and pays 15 gold: 5071.
        server.tick(6);
        assertEquals(Arrays.asList(5.0, 5.0, 20.0, 20.0), Arrays.asList(target.getHealth(), beside.getHealth(), far.getHealth(), untagged.getHealth()));
        assertEquals(5071, arena().getGold(alice));

        hold(alice, "ThePuncher");
        shoot(alice);
        // A right-click does not start the cooldown but the left-click does; the action bar shows
        // it after a tick, and after 250 ms the 0.2 s cooldown is over.
        assertFalse(handler().isCooldown(alice, weapon("ThePuncher")));
        alice.interact(Action.LEFT_CLICK_AIR, null);
        assertTrue(handler().isCooldown(alice, weapon("ThePuncher")));
        server.tick();
        assertEquals("§c§lCOOLDOWN", alice.getActionBar());
        later(250);
        assertFalse(handler().isCooldown(alice, weapon("ThePuncher")));
    }

    @Test
    void eachShotgunPelletStopsAloneAtItsFirstBlockOrHit() throws Exception {
        // Forty pellets and a 0.05 s fire rate, so the second shot below may follow after 60 ms.
        startWith("Weapon:\n  Shotgun:\n    Bullets: 40\n    FireRate: 0.05\n");
        CraftPlayer alice = startGame("Alice")[0];

        // Pellets to the right stop at a block beside the eyes; the others fly on
        village().getBlockAt(0, 65, 1).setType(Material.STONE);
        // The zombie at -0.5 64 4 must still lose health even though the stone at 0 65 1 catches
        // part of the spread.
        assertTrue(fire(alice, "Shotgun", zombie(-0.5, 64, 4)) < 20);
        village().getBlockAt(0, 65, 1).setType(Material.AIR);

        // Pellets that hit the near zombie stop there; the others reach the far one
        zombie(2.5, 64, 3);
        later(60);
        assertTrue(fire(alice, "Shotgun", zombie(0, 64, 6)) < 20);
    }

    @Test
    void theSpecialGunsApplyTheirEffects() throws Exception {
        startSingle();
        CraftPlayer alice = startGame("Alice")[0];

        Zombie beside = zombie(2, 64, 5);
        // ZombieZapper takes the target from 20 to 8 and the zombie two blocks to its side to 16,
        // with lightning at that zombie's spot.
        assertEquals(8, fire(alice, "ZombieZapper", zombie(0, 64, 5)));
        assertEquals(16, beside.getHealth());
        assertTrue(village().getEntities().stream().anyMatch(e -> e.getType() == EntityType.LIGHTNING && e.getLocation().equals(beside.getLocation())));
        beside.remove();

        Zombie stunned = zombie(0, 64, 5);
        // ElderGun leaves 10 health and Slowness at amplifier 10, seats a Guardian on the player
        // and places an armor stand at x 0; both are gone after 31 ticks.
        assertEquals(10, fire(alice, "ElderGun", stunned));
        assertEquals(10, stunned.getActivePotionEffects().stream().filter(p -> p.getType() == PotionEffectType.SLOW).findFirst().get().getAmplifier());
        assertTrue(alice.getPassengers().get(0) instanceof Guardian);
        assertTrue(village().getEntities().stream().anyMatch(e -> e.getType() == EntityType.ARMOR_STAND && e.getLocation().getX() == 0));
        server.tick(31);
        assertTrue(alice.getPassengers().isEmpty());
        assertFalse(village().getEntities().stream().anyMatch(e -> e.getType() == EntityType.ARMOR_STAND && e.getLocation().getX() == 0));

        Zombie poisoned = zombie(0, 64, 5);
        // BlowDart leaves 10 health and applies both Wither and Slowness.
        assertEquals(10, fire(alice, "BlowDart", poisoned));
        assertTrue(poisoned.hasPotionEffect(PotionEffectType.WITHER) && poisoned.hasPotionEffect(PotionEffectType.SLOW));

        Zombie burning = zombie(0, 64, 5);
        // Flamethrower deals 2 damage and sets 60 fire ticks.
        assertEquals(18, fire(alice, "Flamethrower", burning));
        assertEquals(60, burning.getFireTicks());
        // A FireResistant zombie still takes the 2 damage from the next shot after 110 ms but is
        // not set alight; ZombieSoaker then takes it from 18 to 12.
        Zombie fireZombie = tagged("FireResistant", 0, 5);
        later(110);
        shoot(alice);
        assertEquals(18, fireZombie.getHealth());
        assertEquals(0, fireZombie.getFireTicks());
        assertEquals(12, fire(alice, "ZombieSoaker", fireZombie));
    }

    @Test
    void thePracticeGunHitsOnlyPracticeDummiesBeforeTheStart() throws Exception {
        startSingle();
        // The player only joins and the lobby timer never runs, so no game is under way.
        CraftPlayer alice = join("Alice");
        Zombie walker = zombie(0, 64, 3);
        Zombie dummy = village().spawn(new Location(village(), 0, 64, 6), Zombie.class);
        dummy.setMetadata("PracticeDummy", new FixedMetadataValue(Main.getInstance(), true));
        dummy.setHealth(10);

        shoot(alice);

        // The dummy, set to 10, ends at 20, and the tagged walker nearer the player is passed
        // over; the hit plays the orb pickup sound and pays no gold.
        assertEquals(20, dummy.getHealth());
        assertEquals(20, walker.getHealth());
        assertTrue(alice.getSounds().contains(Sound.ENTITY_EXPERIENCE_ORB_PICKUP));
        assertEquals(0, arena().getGold(alice));
    }

    @Test
    void perksChangeEveryHit() throws Exception {
        startSingle();
        CraftPlayer alice = startGame("Alice")[0];
        // All three perks are registered on slot 4.
        for (PerkType perk : Arrays.asList(PerkType.QUICK_FIRE, PerkType.FLAME_BULLETS, PerkType.FROZEN_BULLETS))
            Main.getInstance().getPerkHandler().addActivePerkSlot(alice, perk, 4);
        Zombie zombie = zombie(0, 64, 5);
        alice.switchSlot(1);

        shoot(alice);

        // With the perks the Pistol's hit takes 7.5 instead of 6 (20 to 12.5), pays 8 gold, and
        // sets 30 fire ticks and Slowness.
        assertEquals(12.5, zombie.getHealth());
        assertEquals(5008, arena().getGold(alice));
        assertEquals(30, zombie.getFireTicks());
        assertTrue(zombie.hasPotionEffect(PotionEffectType.SLOW));
    }

    @Test
    void instaKillKillsAllButBossesUntilItsDurationEnds() throws Exception {
        // The 0.05 s fire rate lets shots 60 ms apart through, and the 1 s Insta Kill runs out
        // during the later wait.
        startWith("Weapon:\n  Pistol:\n    FireRate: 0.05\nPowerups:\n  INSTA_KILL:\n    Duration: 1\n");
        CraftPlayer alice = startGame("Alice")[0];
        alice.switchSlot(1);
        Zombie zombie = zombie(0, 64, 5);
        Main.getInstance().getPowerupHandler().activate(arena(), PowerupType.INSTA_KILL);

        shoot(alice);
        // Insta Kill kills outright and pays 50 gold, the map's default Gold.InstaKill.
        assertTrue(zombie.isDead());
        assertEquals(5050, arena().getGold(alice));

        Zombie boss = tagged("BossHealth", 0, 5);
        later(60);
        shoot(alice);
        // A zombie tagged BossHealth takes only the normal 6 damage (20 to 14), but the shot still
        // pays 50.
        assertEquals(14, boss.getHealth());
        assertEquals(5100, arena().getGold(alice));

        later(1000);
        shoot(alice);
        // After another second Insta Kill has ended, so the hit deals 6 (14 to 8) and pays 6 gold:
        // 5106.
        assertEquals(8, boss.getHealth());
        assertEquals(5106, arena().getGold(alice));
    }
}
