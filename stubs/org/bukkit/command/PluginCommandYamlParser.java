// Stand-in for the Minecraft server (Bukkit 1.16.5 API): builds a plugin's commands from plugin.yml.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class PluginCommandYamlParser {
    public static List<Command> parse(Plugin plugin) {
        List<Command> commands = new ArrayList<Command>();
        for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
            // Skipped silently; Bukkit also logs an error for such a name.
            if (entry.getKey().contains(":")) continue;
            Map<String, Object> data = entry.getValue();
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            if (data.get("usage") != null) command.setUsage(data.get("usage").toString());
            Object aliases = data.get("aliases");
            List<String> names = new ArrayList<String>();
            if (aliases instanceof List) {
                // Unlike Bukkit, aliases containing ':' are kept.
                for (Object o : (List<?>) aliases) names.add(o.toString());
            } else if (aliases != null) {
                names.add(aliases.toString());
            }
            command.setAliases(names);
            if (data.get("permission") != null) command.setPermission(data.get("permission").toString());
            if (data.get("permission-message") != null) command.setPermissionMessage(data.get("permission-message").toString());
            commands.add(command);
        }
        return commands;
    }
}
