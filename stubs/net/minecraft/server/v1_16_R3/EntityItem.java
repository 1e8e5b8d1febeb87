// Stand-in for the Minecraft server (NMS 1.16.5): a dropped item.
package net.minecraft.server.v1_16_R3;

public class EntityItem extends Entity {
    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world, x, y, z);
        getDataWatcher().set("Item", item);
    }
}
