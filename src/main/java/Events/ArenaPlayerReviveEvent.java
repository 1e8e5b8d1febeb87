/*
 * Base class for the revive start, stop and finish events; it holds their shared data. Being
 * abstract, it need not implement Event's abstract getHandlers, so each concrete subclass supplies
 * its own HandlerList.
 */
package Events;

import Zombies.GameArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A knocked-down player, the teammate reviving them and their arena.
 */
public abstract class ArenaPlayerReviveEvent extends Event {

    private final Player player;
    private final Player reviver;
    private final GameArena arena;

    protected ArenaPlayerReviveEvent(Player player, Player reviver, GameArena arena) {
        this.player = player;
        this.reviver = reviver;
        this.arena = arena;
    }

    public Player getPlayer() {
        return player;
    }

    public Player getReviver() {
        return reviver;
    }

    public GameArena getArena() {
        return arena;
    }
}
