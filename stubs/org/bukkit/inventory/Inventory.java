// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a container of item slots.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    void clear();
}
