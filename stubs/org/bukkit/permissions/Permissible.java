// Stand-in for the Minecraft server (Bukkit 1.16.5 API): something that has permissions.
package org.bukkit.permissions;

public interface Permissible extends ServerOperator {
    boolean hasPermission(String name);
}
