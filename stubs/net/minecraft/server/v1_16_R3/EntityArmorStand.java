// Stand-in for the Minecraft server (NMS 1.16.5): an armor stand.
package net.minecraft.server.v1_16_R3;

public class EntityArmorStand extends EntityLiving {
    public EntityArmorStand(World world, double x, double y, double z) {
        // This stub ignores the position; the server places the stand at x, y, z.
        super(world, x, y, z);
    }

    public void setMarker(boolean marker) {
        getDataWatcher().set("Marker", marker);
    }
}
