// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a player's 36 slots and held slot.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayerInventory implements PlayerInventory {
    /**
     * Only 36 slots here; the server's player inventory has 41, adding four armor slots and the
     * off-hand.
     */
    private final ItemStack[] items = new ItemStack[36];
    private int heldSlot;

    @Override public int getSize() { return items.length; }

    // The stored stack itself, so changing it changes the slot, like the server's mirror stacks.
    @Override public ItemStack getItem(int index) { return items[index]; }
    @Override public void setItem(int index, ItemStack item) { items[index] = item == null || item.getType() == Material.AIR ? null : item.clone(); }
    @Override public void clear() { java.util.Arrays.fill(items, null); }
    @Override public int getHeldItemSlot() { return heldSlot; }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8)
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        heldSlot = slot;
    }
}
