// Stand-in for the Minecraft server (NMS 1.16.5): the handle of a world.
package net.minecraft.server.v1_16_R3;

public abstract class World {
    private final org.bukkit.World world;

    protected World(org.bukkit.World world) {
        this.world = world;
    }

    public org.bukkit.World getWorld() {
        return world;
    }
}
