// Stand-in for the Minecraft server (Bukkit 1.16.5 API): items worn by a living entity.
package org.bukkit.inventory;

public interface EntityEquipment {
    ItemStack getHelmet();
    void setHelmet(ItemStack helmet);
}
