/*
 * Holds the state of one weapon reload: the player, the weapon, its slot, a durability step, a
 * time value and two item stacks. Most setters only store their argument and return this for
 * chaining. setItemStack also changes the live inventory: it rewrites the stack's durability, puts
 * it into the player's weapon slot and makes it the saved stack too. So setPlayer and
 * setWeaponSlot must come before setItemStack, and setSavedItemStack after it if a different saved
 * stack is wanted.
 */
package Weapons;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class WeaponReload {
    private Player player;
    private Weapon weapon;
    private int weaponSlot;
    /**
     * Only stored and returned; no arithmetic on it happens in this class.
     */
    private int durabilityStep;
    private ItemStack itemStack;
    private ItemStack savedItemStack;
    private long time;

    public WeaponReload setPlayer(Player player)
    {
        this.player = player;
        return this;
    }

    public WeaponReload setWeapon(Weapon weapon)
    {
        this.weapon = weapon;
        return this;
    }

    public WeaponReload setWeaponSlot(int weaponSlot)
    {
        this.weaponSlot = weaponSlot;
        return this;
    }

    public WeaponReload setDurabilityStep(int durabilityStep)
    {
        this.durabilityStep = durabilityStep;
        return this;
    }

    /**
     * Needs player set first, or the inventory call throws a NullPointerException; if weaponSlot
     * was never set it is still 0, so the item goes into slot 0.
     */
    public WeaponReload setItemStack(ItemStack itemStack)
    {
        // Puts the item back into the weapon slot with its durability set to the material's maximum
        itemStack.setDurability(itemStack.getType().getMaxDurability());
        player.getInventory().setItem(getWeaponSlot(), itemStack);

        this.itemStack = itemStack;
        // Both fields now point to the same ItemStack object, so any setSavedItemStack call made
        // earlier is overwritten.
        this.savedItemStack = itemStack;

        return this;
    }

    /**
     * Must come after setItemStack, because that method replaces this field.
     */
    public WeaponReload setSavedItemStack(ItemStack savedItemStack)
    {
        this.savedItemStack = savedItemStack;
        return this;
    }

    public WeaponReload setTime(long time)
    {
        this.time = time;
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

    public int getDurabilityStep() {
        return durabilityStep;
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
