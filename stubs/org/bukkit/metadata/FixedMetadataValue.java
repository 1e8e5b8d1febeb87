// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a metadata value that never changes; numbers convert from strings too.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Plugin owningPlugin;
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.owningPlugin = owningPlugin;
        this.value = value;
    }

    public Object value() {
        return value;
    }

    public double asDouble() {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String asString() {
        return value == null ? "" : value.toString();
    }

    public Plugin getOwningPlugin() {
        return owningPlugin;
    }
}
