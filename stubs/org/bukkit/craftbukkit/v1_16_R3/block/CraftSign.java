// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a sign snapshot whose lines are written back by update.
package org.bukkit.craftbukkit.v1_16_R3.block;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

public class CraftSign extends CraftBlockState implements Sign {
    private final String[] lines;

    public CraftSign(Block block, Material type, String[] lines) {
        super(block, type);
        this.lines = lines;
    }

    @Override public String[] getLines() { return lines.clone(); }
    @Override public String getLine(int index) { return lines[index]; }
    @Override public void setLine(int index, String line) { lines[index] = line; }

    @Override
    public boolean update(boolean force) {
        if (!super.update(force))
            return false;
        Block b = getBlock();
        ((CraftWorld) b.getWorld()).setSignLines(b.getX(), b.getY(), b.getZ(), lines);
        return true;
    }
}
