// Stand-in for the Minecraft server (NMS 1.16.5): the server-side handle of an entity.
package net.minecraft.server.v1_16_R3;

import java.util.UUID;

public abstract class Entity {
    private final org.bukkit.entity.Entity bukkitEntity;
    private final DataWatcher dataWatcher = new DataWatcher();

    protected Entity(org.bukkit.entity.Entity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    public int getId() {
        return bukkitEntity.getEntityId();
    }

    public UUID getUniqueID() {
        return bukkitEntity.getUniqueId();
    }

    public DataWatcher getDataWatcher() {
        return dataWatcher;
    }
}
