// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a root configuration with defaults.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
    ConfigurationOptions options();
}
