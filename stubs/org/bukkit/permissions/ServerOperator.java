// Stand-in for the Minecraft server (Bukkit 1.16.5 API): something that can be a server operator.
package org.bukkit.permissions;

public interface ServerOperator {
    void setOp(boolean value);
}
