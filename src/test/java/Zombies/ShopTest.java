/*
 * Drives the Village map's weapon shop and perk machine with simulated right-clicks, then checks
 * gold, inventory slots, chat messages and the hologram text each client was sent. Every test
 * boots the single arena, joins players through startGame so a game is running, and clicks the
 * shop blocks by their coordinates. Players start with 5000 gold, so each price in the map file
 * shows up as a plain subtraction: 1000 for the Rifle, 500 for its ammo and 2000 for Quick Fire.
 * Offers are read per client, so one player's purchase can be checked against another player's
 * view.
 */
package Zombies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Perks.Perk;
import Perks.PerkType;

import Weapons.Weapon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;

class ShopTest extends ServerTest {

    /**
     * A block inside the shop's region, which runs from -5 64 5 to -5 65 5 in the map file.
     */
    Block weaponShop() {
        return village().getBlockAt(-5, 65, 5);
    }

    /**
     * The machine's region is the single block 5 64 5.
     */
    Block perkMachine() {
        return village().getBlockAt(5, 64, 5);
    }

    Weapon weapon(CraftPlayer player, int slot) {
        return Weapon.getWeapon(player.getInventory().getItem(slot));
    }

    @Test
    void eachPlayerIsShownTheirOwnShopOffers() throws Exception {
        startSingle();
        CraftPlayer[] players = startGame("Alice", "Bob");
        CraftPlayer alice = players[0], bob = players[1];
        // Five entries in map order: the shop's item display, its name and price, then the perk's
        // name and price.
        List<String> offers = Arrays.asList("Item 1 STONE_HOE", "§aRifle", "§61000 Gold", "§bQuick Fire", "§62000 Gold");
        assertEquals(offers, seen(alice));
        assertEquals(offers, seen(bob));
        // The holograms exist only in what each client was sent, so no armor stand may exist in
        // the world.
        for (Entity entity : village().getEntities()) assertFalse(entity instanceof ArmorStand);

        alice.interact(Action.RIGHT_CLICK_BLOCK, weaponShop());
        alice.interact(Action.RIGHT_CLICK_BLOCK, perkMachine());
        // After her purchases Alice is offered Rifle ammo for 500 and sees the perk as UNLOCKED,
        // while Bob's view is unchanged.
        assertEquals(Arrays.asList("Item 1 STONE_HOE", "§aRifle Ammo", "§6500 Gold", "§bQuick Fire", "§6UNLOCKED"), seen(alice));
        assertEquals(offers, seen(bob));

        arena().finishGame();
        assertTrue(seen(alice).isEmpty());
        assertTrue(seen(bob).isEmpty());
    }

    @Test
    void theWeaponShopSellsTheWeaponThenItsAmmo() throws Exception {
        startSingle();
        CraftPlayer alice = startGame("Alice")[0];

        // Slot 1 holds the Pistol, so the Rifle lands in slot 2 with its full 256 rounds, and 5000
        // - 1000 leaves 4000 gold.
        alice.interact(Action.RIGHT_CLICK_BLOCK, weaponShop());
        assertEquals("Rifle", weapon(alice, 2).getWeaponName());
        assertEquals(256, Main.getInstance().getWeaponHandler().getWeaponAmmo(alice, weapon(alice, 2)));
        assertEquals(4000, arena().getGold(alice));
        assertTrue(received(alice, "You purchased §9Rifle§a!"));
        assertTrue(received(alice, "Clip Ammo: §a32"));
        assertTrue(seen(alice).containsAll(Arrays.asList("§aRifle Ammo", "§6500 Gold")));

        // A refill is refused while ammo is full; one shot brings the level, which shows ammo, to
        // 255, and the next click sells ammo back to 256 for 500 gold.
        alice.switchSlot(2);
        alice.interact(Action.RIGHT_CLICK_BLOCK, weaponShop());
        assertTrue(received(alice, "You already have max ammo for this weapon!"));
        alice.interact(Action.RIGHT_CLICK_AIR, null);
        assertEquals(255, alice.getLevel());
        alice.interact(Action.RIGHT_CLICK_BLOCK, weaponShop());
        assertEquals(256, alice.getLevel());
        assertEquals(3500, arena().getGold(alice));
    }

    @Test
    void theWeaponShopRefusesWrongHandsAndShortGold() throws Exception {
        startSingle();
        CraftPlayer alice = startGame("Alice")[0];
        alice.interact(Action.RIGHT_CLICK_BLOCK, weaponShop());

        // Even while slot 1 is held, the click is refused because the Rifle is already owned.
        alice.switchSlot(1);
        alice.interact(Action.RIGHT_CLICK_BLOCK, weaponShop());
        assertTrue(received(alice, "You already have this weapon!"));
        // 4000 - 3800 leaves 200, below the 500 ammo price; the shot first makes ammo non-full, so
        // the refusal can only be about gold, and neither gold nor ammo changes.
        arena().removeGold(alice, 3800);
        alice.switchSlot(2);
        alice.interact(Action.RIGHT_CLICK_AIR, null);
        alice.interact(Action.RIGHT_CLICK_BLOCK, weaponShop());
        assertTrue(received(alice, "You don't have enough Gold to purchase that!"));
        assertEquals(200, arena().getGold(alice));
        assertEquals(255, alice.getLevel());
    }

    @Test
    void withEveryWeaponSlotTakenTheHeldWeaponIsReplaced() throws Exception {
        startSingle();
        CraftPlayer alice = startGame("Alice")[0];
        alice.getInventory().setItem(2, Main.getInstance().getConfiguration().getWeapon("Shotgun").getItemStack());
        alice.getInventory().setItem(3, Main.getInstance().getConfiguration().getWeapon("Sniper").getItemStack());

        // The slot held right after the start is not a gun slot and no gun slot is free, so
        // nothing is charged.
        alice.interact(Action.RIGHT_CLICK_BLOCK, weaponShop());
        assertTrue(received(alice, "Click with one of your gun slots to purchase a gun!"));
        assertEquals(5000, arena().getGold(alice));

        // Holding slot 3 swaps its Sniper for the Rifle and leaves the Shotgun in slot 2.
        alice.switchSlot(3);
        alice.interact(Action.RIGHT_CLICK_BLOCK, weaponShop());
        assertEquals("Rifle", weapon(alice, 3).getWeaponName());
        assertEquals("Shotgun", weapon(alice, 2).getWeaponName());
        assertEquals(4000, arena().getGold(alice));
    }

    @Test
    void thePerkMachineActivatesItsPerkUntilDeath() throws Exception {
        startSingle();
        CraftPlayer alice = startGame("Alice")[0];

        alice.interact(Action.RIGHT_CLICK_BLOCK, perkMachine());
        assertEquals(PerkType.QUICK_FIRE, Perk.getPerk(alice.getInventory().getItem(4)).getPerkType());
        assertTrue(Main.getInstance().getPerkHandler().hasPerk(alice, PerkType.QUICK_FIRE));
        assertEquals(3000, arena().getGold(alice));
        assertTrue(received(alice, "You activated the §9Quick Fire Perk§e!"));
        assertTrue(seen(alice).contains("§6UNLOCKED"));

        alice.interact(Action.RIGHT_CLICK_BLOCK, perkMachine());
        assertTrue(received(alice, "You already have Quick Fire activated!"));
        assertEquals(3000, arena().getGold(alice));

        // Dying removes the perk and turns the machine's text back to its price.
        arena().setDead(alice);
        assertFalse(Main.getInstance().getPerkHandler().hasPerk(alice, PerkType.QUICK_FIRE));
        assertTrue(seen(alice).contains("§62000 Gold"));
    }

    @Test
    void thePerkMachineRefusesShortGoldAndFullSlotsUnlessAPerkIsHeld() throws Exception {
        startSingle();
        CraftPlayer alice = startGame("Alice")[0];
        // 5000 - 3500 leaves 1500, short of the 2000 price.
        arena().removeGold(alice, 3500);
        alice.interact(Action.RIGHT_CLICK_BLOCK, perkMachine());
        assertTrue(received(alice, "You don't have enough Gold to purchase that!"));
        assertFalse(Main.getInstance().getPerkHandler().hasPerk(alice, PerkType.QUICK_FIRE));

        arena().addGold(alice, 3500);
        // Integer.valueOf makes this List.remove(Object), so it drops the value 6, not the element
        // at index 6; with slots 4 and 5 also registered with perks, the machine reports the
        // three-perk limit.
        Main.getInstance().getPerkHandler().getPerkSlots(alice).remove(Integer.valueOf(6));
        PerkType[] held = {PerkType.FLAME_BULLETS, PerkType.FROZEN_BULLETS};
        for (int slot = 4; slot <= 5; slot++) {
            alice.getInventory().setItem(slot, new Perk().setPerkType(held[slot - 4]).setDisplayName("Perk").setMaterial(Material.BLAZE_POWDER).setLores(new ArrayList<String>()).getItemStack());
            Main.getInstance().getPerkHandler().addActivePerkSlot(alice, held[slot - 4], slot);
        }
        alice.interact(Action.RIGHT_CLICK_BLOCK, perkMachine());
        assertTrue(received(alice, "You can only have 3 Perks active at a time."));

        // Holding a perk item lets the purchase replace it: Flame Bullets in slot 4 gives way to
        // Quick Fire for 2000 gold.
        alice.switchSlot(4);
        alice.interact(Action.RIGHT_CLICK_BLOCK, perkMachine());
        assertEquals(PerkType.QUICK_FIRE, Perk.getPerk(alice.getInventory().getItem(4)).getPerkType());
        assertTrue(Main.getInstance().getPerkHandler().hasPerk(alice, PerkType.QUICK_FIRE));
        assertFalse(Main.getInstance().getPerkHandler().hasPerk(alice, PerkType.FLAME_BULLETS));
        assertEquals(3000, arena().getGold(alice));
    }
}
