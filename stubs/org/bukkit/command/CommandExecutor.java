// Stand-in for the Minecraft server (Bukkit 1.16.5 API): runs a command.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
