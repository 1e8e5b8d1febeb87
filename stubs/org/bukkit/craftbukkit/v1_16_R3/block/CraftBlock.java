// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a view of one block position in a CraftWorld.
package org.bukkit.craftbukkit.v1_16_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override public Material getType() { return world.getType(x, y, z); }
    @Override public void setType(Material type) { world.setType(x, y, z, type); }
    @Override public int getX() { return x; }
    @Override public int getY() { return y; }
    @Override public int getZ() { return z; }
    @Override public World getWorld() { return world; }
    @Override public Location getLocation() { return new Location(world, x, y, z); }

    @Override
    public BlockState getState() {
        Material type = getType();
        // Only oak signs give a Sign state in this stub; CraftBukkit gives one for every sign
        // material.
        if (type == Material.OAK_SIGN || type == Material.OAK_WALL_SIGN)
            return new CraftSign(this, type, world.getSignLines(x, y, z));
        return new CraftBlockState(this, type);
    }

    @Override
    public boolean breakNaturally() {
        if (getType() == Material.AIR)
            return false;
        // No items drop here, unlike CraftBukkit, where breakNaturally drops the block's items.
        setType(Material.AIR);
        return true;
    }

    @Override public boolean equals(Object obj) { return obj instanceof CraftBlock && ((CraftBlock) obj).world == world && ((CraftBlock) obj).x == x && ((CraftBlock) obj).y == y && ((CraftBlock) obj).z == z; }
    @Override public int hashCode() { return ((world.hashCode() * 31 + x) * 31 + y) * 31 + z; }
    @Override public String toString() { return "CraftBlock{world=" + world.getName() + ",x=" + x + ",y=" + y + ",z=" + z + ",type=" + getType() + "}"; }
}
