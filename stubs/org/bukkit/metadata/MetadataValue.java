// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a metadata value owned by a plugin.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    Object value();

    double asDouble();

    String asString();

    Plugin getOwningPlugin();
}
