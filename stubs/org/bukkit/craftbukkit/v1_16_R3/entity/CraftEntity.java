// Stand-in for the Minecraft server (CraftBukkit 1.16.5): state shared by all entities.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.BoundingBox;
import org.bukkit.util.Vector;

public abstract class CraftEntity implements Entity {
    private final int id = net.minecraft.server.v1_16_R3.Entity.nextId();
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    private final double width, height;
    protected Location location;
    protected boolean dead;
    private Vector velocity = new Vector();
    private int fireTicks;
    private boolean gravity = true;
    private CraftEntity vehicle;
    private final List<CraftEntity> passengers = new ArrayList<>();
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    // Creates the entity at the location and adds it to that world.
    protected CraftEntity(Location location, EntityType type, double width, double height) {
        this.location = location.clone();
        this.type = type;
        this.width = width;
        this.height = height;
        ((CraftWorld) location.getWorld()).addEntity(this);
    }

    public double getWidth() { return width; }
    public double getHeight() { return height; }

    // One world tick; burning entities lose one fire tick.
    public void tick() {
        // Fire only counts down here; on the server a burning entity also takes fire damage.
        if (fireTicks > 0)
            fireTicks--;
    }

    @Override public Location getLocation() { return location.clone(); }
    @Override public World getWorld() { return location.getWorld(); }

    // Fails for dead entities and entities carrying passengers; a rider gets off first.
    @Override
    public boolean teleport(Location to) {
        // No teleport event is fired here; for players CraftBukkit fires PlayerTeleportEvent,
        // whose cancellation stops the move.
        if (dead || !passengers.isEmpty())
            return false;
        leaveVehicle();
        if (to.getWorld() != location.getWorld()) {
            ((CraftWorld) location.getWorld()).removeEntity(this);
            ((CraftWorld) to.getWorld()).addEntity(this);
        }
        location = to.clone();
        return true;
    }

    /**
     * Velocity and gravity are only stored; CraftEntity.tick never moves the entity by them,
     * unlike the server.
     */
    @Override public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
    @Override public Vector getVelocity() { return velocity.clone(); }

    @Override
    public BoundingBox getBoundingBox() {
        double w = getWidth() / 2, x = location.getX(), y = location.getY(), z = location.getZ();
        return new BoundingBox(x - w, y, z - w, x + w, y + getHeight(), z + w);
    }

    @Override public int getEntityId() { return id; }
    @Override public UUID getUniqueId() { return uuid; }
    @Override public EntityType getType() { return type; }
    @Override public int getFireTicks() { return fireTicks; }
    @Override public void setFireTicks(int ticks) { fireTicks = ticks; }

    @Override
    public void remove() {
        eject();
        leaveVehicle();
        dead = true;
        ((CraftWorld) location.getWorld()).removeEntity(this);
    }

    @Override public boolean isDead() { return dead; }

    // The passenger replaces any others, gets off its own vehicle and moves onto this entity.
    @Override
    public boolean setPassenger(Entity passenger) {
        eject();
        if (passenger == null || passenger == this)
            return false;
        CraftEntity rider = (CraftEntity) passenger;
        rider.leaveVehicle();
        rider.vehicle = this;
        passengers.add(rider);
        // The rider is put at the vehicle's own position; the server seats it at the vehicle's
        // riding height instead.
        rider.location = new Location(getWorld(), location.getX(), location.getY(), location.getZ(), rider.location.getYaw(), rider.location.getPitch());
        return true;
    }

    @Override public List<Entity> getPassengers() { return new ArrayList<Entity>(passengers); }

    @Override
    public boolean eject() {
        if (passengers.isEmpty())
            return false;
        for (CraftEntity rider : passengers)
            rider.vehicle = null;
        passengers.clear();
        return true;
    }

    @Override public Entity getVehicle() { return vehicle; }

    public boolean leaveVehicle() {
        if (vehicle == null)
            return false;
        vehicle.passengers.remove(this);
        vehicle = null;
        return true;
    }

    @Override public void setGravity(boolean gravity) { this.gravity = gravity; }

    // One value per owning plugin and key.
    @Override
    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> values = metadata.get(key);
        if (values == null)
            metadata.put(key, values = new ArrayList<>());
        for (int i = values.size() - 1; i >= 0; i--)
            if (values.get(i).getOwningPlugin() == value.getOwningPlugin())
                values.remove(i);
        values.add(value);
    }

    @Override
    public List<MetadataValue> getMetadata(String key) {
        List<MetadataValue> values = metadata.get(key);
        return values == null ? Collections.<MetadataValue>emptyList() : Collections.unmodifiableList(new ArrayList<>(values));
    }

    @Override public boolean hasMetadata(String key) { return metadata.containsKey(key); }

    @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + "}"; }
}
