// Stand-in for the Minecraft server (Bukkit 1.16.5 API): the server console as a command sender.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
