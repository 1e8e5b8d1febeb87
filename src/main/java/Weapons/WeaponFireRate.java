/*
 * Holds the details of one weapon shot: the player, the weapon, the slot it sits in, a time value
 * and the item stack. Each setter stores its argument and returns this, so the fields can be
 * filled in one chained call. No field is checked, copied or derived here, and nothing reads them
 * but the getters.
 */
package Weapons;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class WeaponFireRate {
    private Player player;
    private Weapon weapon;
    private int weaponSlot;
    /**
     * Stored exactly as passed; this class never compares or converts it, so its unit is whatever
     * the caller uses.
     */
    private long time;
    private ItemStack itemStack;

    /**
     * Returns this rather than void so calls such as setPlayer(p).setWeapon(w).setTime(t) can
     * follow one another.
     */
    public WeaponFireRate setPlayer(Player player)
    {
        this.player = player;
        return this;
    }

    public WeaponFireRate setWeapon(Weapon weapon)
    {
        this.weapon = weapon;
        return this;
    }

    public WeaponFireRate setWeaponSlot(int weaponSlot)
    {
        this.weaponSlot = weaponSlot;
        return this;
    }

    public WeaponFireRate setTime(long time)
    {
        this.time = time;
        return this;
    }

    public WeaponFireRate setItemStack(ItemStack itemStack)
    {
        this.itemStack = itemStack;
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

    public long getTime() {
        return time;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
