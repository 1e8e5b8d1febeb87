// Stand-in for the Minecraft server (Bukkit 1.16.5 API): thrown for unreadable configuration text.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String msg) {
        super(msg);
    }

    public InvalidConfigurationException(Throwable cause) {
        super(cause);
    }
}
