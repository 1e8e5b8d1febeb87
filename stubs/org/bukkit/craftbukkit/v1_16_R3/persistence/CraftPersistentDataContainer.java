// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a data container keeping values by key.
package org.bukkit.craftbukkit.v1_16_R3.persistence;

import java.util.LinkedHashMap;
import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class CraftPersistentDataContainer implements PersistentDataContainer, Cloneable {
    private LinkedHashMap<NamespacedKey, Object> values = new LinkedHashMap<>();

    @Override
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
        if (key == null || type == null || value == null)
            throw new IllegalArgumentException("The key, type and value must not be null");
        // Keeps the value exactly as given and never calls the type's toPrimitive or
        // fromPrimitive, unlike CraftBukkit, which converts it to the primitive type and stores it
        // as an NBT tag.
        values.put(key, type.getComplexType().cast(value));
    }

    @Override
    public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) {
        return type.getComplexType().isInstance(values.get(key));
    }

    @Override
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
        Object value = values.get(key);
        if (value == null)
            return null;
        if (!type.getComplexType().isInstance(value))
            throw new IllegalArgumentException("The found tag instance cannot store " + type.getComplexType().getSimpleName() + " as it is a " + value.getClass().getSimpleName());
        return type.getComplexType().cast(value);
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CraftPersistentDataContainer clone() {
        try {
            CraftPersistentDataContainer copy = (CraftPersistentDataContainer) super.clone();
            copy.values = (LinkedHashMap<NamespacedKey, Object>) values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CraftPersistentDataContainer && values.equals(((CraftPersistentDataContainer) obj).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
