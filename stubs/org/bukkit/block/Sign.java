// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a sign snapshot with four lines.
package org.bukkit.block;

public interface Sign extends BlockState {
    String[] getLines();
    String getLine(int index) throws IndexOutOfBoundsException;
    void setLine(int index, String line) throws IndexOutOfBoundsException;
}
