// Stand-in for the Minecraft server (NMS 1.16.5): the synced data of an entity, by name.
package net.minecraft.server.v1_16_R3;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Keyed by a name here; the server keys values by typed fields.
     */
    public void set(String key, Object value) {
        values.put(key, value);
    }

    // A copy, as a metadata packet carries the values of the moment it is made.
    public Map<String, Object> getValues() {
        return new LinkedHashMap<>(values);
    }
}
