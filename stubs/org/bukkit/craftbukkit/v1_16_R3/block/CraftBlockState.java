// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a block type snapshot.
package org.bukkit.craftbukkit.v1_16_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {
    private final Block block;
    /**
     * Keeps only the type; Bukkit also snapshots the block data.
     */
    private final Material type;

    public CraftBlockState(Block block, Material type) {
        this.block = block;
        this.type = type;
    }

    @Override public Block getBlock() { return block; }
    @Override public Material getType() { return type; }
    @Override public Location getLocation() { return block.getLocation(); }

    // Writes the snapshot back; without force only while the block still has the snapshot's type.
    @Override
    public boolean update(boolean force) {
        if (block.getType() != type) {
            if (!force)
                return false;
            block.setType(type);
        }
        return true;
    }
}
