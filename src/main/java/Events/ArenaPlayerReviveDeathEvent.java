/*
 * A Bukkit event that holds one player and one GameArena, both fixed when it is built. Its one
 * static HandlerList is returned by both getHandlers and getHandlerList, as Bukkit needs for
 * listeners to register for this event class.
 */
package Events;

import Zombies.GameArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ArenaPlayerReviveDeathEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private final Player player;
    private final GameArena arena;

    public ArenaPlayerReviveDeathEvent(Player player, GameArena arena) {
        this.player = player;
        this.arena = arena;
    }

    public Player getPlayer() {
        return player;
    }

    public GameArena getArena() {
        return arena;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
