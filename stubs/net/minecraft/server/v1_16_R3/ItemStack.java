// Stand-in for the Minecraft server (NMS 1.16.5): an item stack, holding a copy of the Bukkit one.
package net.minecraft.server.v1_16_R3;

public class ItemStack {
    private final org.bukkit.inventory.ItemStack item;

    public ItemStack(org.bukkit.inventory.ItemStack item) {
        this.item = item.clone();
    }

    @Override
    public String toString() {
        return item.getAmount() + " " + item.getType();
    }
}
