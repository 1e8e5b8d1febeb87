// Stand-in for the Minecraft server (Bukkit 1.16.5 API): an entity in a world.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.BoundingBox;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable {
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    void setVelocity(Vector velocity);
    Vector getVelocity();
    BoundingBox getBoundingBox();
    int getEntityId();
    UUID getUniqueId();
    EntityType getType();
    int getFireTicks();
    void setFireTicks(int ticks);
    void remove();
    boolean isDead();
    @Deprecated
    boolean setPassenger(Entity passenger);
    List<Entity> getPassengers();
    boolean eject();
    Entity getVehicle();
    void setGravity(boolean gravity);
}
