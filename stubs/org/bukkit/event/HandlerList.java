// Stand-in for the Minecraft server (Bukkit 1.16.5 API): per-event-class handler list (dispatch is done by SimplePluginManager).
package org.bukkit.event;

public class HandlerList {
}
