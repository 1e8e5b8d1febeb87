// Stand-in for the Minecraft server (CraftBukkit 1.16.5): the helmet worn by a living entity.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public class CraftEntityEquipment implements EntityEquipment {
    private ItemStack helmet;

    @Override
    public ItemStack getHelmet() {
        return helmet == null ? new ItemStack(Material.AIR, 0) : helmet.clone();
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet == null || helmet.getType() == Material.AIR ? null : helmet.clone();
    }
}
