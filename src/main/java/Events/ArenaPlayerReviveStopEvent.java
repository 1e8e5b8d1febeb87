/*
 * Concrete revive event with its own static HandlerList, so listeners registered for stop events
 * are not called for start or finish events.
 */
package Events;

import Zombies.GameArena;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class ArenaPlayerReviveStopEvent extends ArenaPlayerReviveEvent {

    private static final HandlerList handlers = new HandlerList();

    public ArenaPlayerReviveStopEvent(Player player, Player reviver, GameArena arena) {
        super(player, reviver, arena);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
