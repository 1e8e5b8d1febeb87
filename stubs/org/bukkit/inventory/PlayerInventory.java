// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a player's inventory.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    int getHeldItemSlot();
    void setHeldItemSlot(int slot);
}
