/*
 * Holds one player's weapon cooldown: the weapon, its inventory slot, a timestamp and two item
 * references. setItemStack writes its item into the player's inventory at weaponSlot, so setPlayer
 * and setWeaponSlot must be called before it.
 */
package Weapons;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class WeaponCooldown {

    private Player player;
    private Weapon weapon;
    private int weaponSlot;
    private ItemStack itemStack;
    private ItemStack savedItemStack;
    private long time;

    public WeaponCooldown setPlayer(Player player) {
        this.player = player;

        return this;
    }

    public WeaponCooldown setWeapon(Weapon weapon) {
        this.weapon = weapon;

        return this;
    }

    public WeaponCooldown setWeaponSlot(int weaponSlot) {
        this.weaponSlot = weaponSlot;

        return this;
    }

    public WeaponCooldown setTime(long time) {
        this.time = time;

        return this;
    }

    /**
     * Sets the current and saved item to the same stack. setSavedItemStack can later change only
     * the saved one.
     */
    public WeaponCooldown setItemStack(ItemStack itemStack) {
        player.getInventory().setItem(getWeaponSlot(), itemStack);
        this.itemStack = itemStack;
        this.savedItemStack = itemStack;

        return this;
    }

    public WeaponCooldown setSavedItemStack(ItemStack itemStack) {
        this.savedItemStack = itemStack;

        return this;
    }

    public Player getPlayer() {
        return player;
    }

    public Weapon getWeapon() {
        return weapon;
    }

    public int getWeaponSlot() {
        return weaponSlot;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public ItemStack getSavedItemStack() {
        return savedItemStack;
    }

    public long getTime() {
        return time;
    }
}
