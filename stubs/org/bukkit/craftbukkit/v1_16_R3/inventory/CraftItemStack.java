// Stand-in for the Minecraft server (CraftBukkit 1.16.5): turns Bukkit item stacks into server ones.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_16_R3.ItemStack asNMSCopy(ItemStack original) {
        return new net.minecraft.server.v1_16_R3.ItemStack(original);
    }
}
