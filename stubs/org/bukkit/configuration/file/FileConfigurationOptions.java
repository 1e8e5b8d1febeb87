// Stand-in for the Minecraft server (Bukkit 1.16.5 API): options of a file configuration.
package org.bukkit.configuration.file;

import org.bukkit.configuration.ConfigurationOptions;

public class FileConfigurationOptions extends ConfigurationOptions {
    /**
     * Unlike Bukkit's constructor, this one takes no configuration to belong to.
     */
    protected FileConfigurationOptions() {
    }

    @Override
    public FileConfigurationOptions copyDefaults(boolean value) {
        super.copyDefaults(value);
        return this;
    }
}
