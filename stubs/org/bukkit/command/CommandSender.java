// Stand-in for the Minecraft server (Bukkit 1.16.5 API): who runs a command.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
    void sendMessage(String message);

    String getName();
}
