// Stand-in for the Minecraft server (NMS 1.16.5): the server-side handle of an entity.
package net.minecraft.server.v1_16_R3;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNT = new AtomicInteger(1);

    private final org.bukkit.entity.Entity bukkitEntity;
    private final int id;
    private final DataWatcher dataWatcher = new DataWatcher();

    // The handle of a Bukkit entity, with its ids.
    protected Entity(org.bukkit.entity.Entity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
        id = 0;
    }

    // An entity that is in no world's list, such as one only sent to clients.
    protected Entity(World world, double x, double y, double z) {
        bukkitEntity = null;
        id = nextId();
    }

    // Entity ids, shared with the Bukkit entities.
    public static int nextId() {
        return ENTITY_COUNT.getAndIncrement();
    }

    public int getId() { return bukkitEntity != null ? bukkitEntity.getEntityId() : id; }
    /**
     * Throws for a client-only entity here; the server gives every entity a UUID.
     */
    public UUID getUniqueID() { return bukkitEntity.getUniqueId(); }
    public DataWatcher getDataWatcher() { return dataWatcher; }

    public void setInvisible(boolean invisible) { dataWatcher.set("Invisible", invisible); }
    public void setNoGravity(boolean noGravity) { dataWatcher.set("NoGravity", noGravity); }
    public void setCustomName(IChatBaseComponent name) { dataWatcher.set("CustomName", name); }
    public void setCustomNameVisible(boolean visible) { dataWatcher.set("CustomNameVisible", visible); }
}
