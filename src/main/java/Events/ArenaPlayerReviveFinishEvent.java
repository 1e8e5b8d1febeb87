package Events;

import Zombies.GameArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ArenaPlayerReviveFinishEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private final Player player;
    private final Player reviver;
    private final GameArena arena;

    public ArenaPlayerReviveFinishEvent(Player player, Player reviver, GameArena arena) {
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

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
