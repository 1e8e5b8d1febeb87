// Stand-in for the Minecraft server (Bukkit 1.16.5 API): an in-memory configuration section; '.' separates path parts.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<String, Object>();
    private final MemorySection root;
    private final String fullPath;
    private MemorySection defaults;

    /**
     * Any subclass may be a root here; Bukkit throws IllegalStateException unless the root is a
     * Configuration, and keeps defaults in a MemoryConfiguration rather than a plain section.
     */
    protected MemorySection() {
        root = this;
        fullPath = "";
    }

    protected MemorySection(ConfigurationSection parent, String path) {
        MemorySection p = (MemorySection) parent;
        root = p.root;
        fullPath = p.fullPath.isEmpty() ? path : p.fullPath + "." + path;
    }

    private String full(String path) {
        return fullPath.isEmpty() ? path : fullPath + "." + path;
    }

    private boolean copying() {
        return root instanceof Configuration && ((Configuration) root).options().copyDefaults();
    }

    private MemorySection defaultSection() {
        if (root.defaults == null) return null;
        Object o = fullPath.isEmpty() ? root.defaults : root.defaults.get(fullPath, null);
        return o instanceof MemorySection ? (MemorySection) o : null;
    }

    private Object getDefault(String path) {
        return root.defaults == null ? null : root.defaults.get(full(path), null);
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<String>();
        MemorySection d = copying() ? defaultSection() : null;
        if (d != null) keys.addAll(d.getKeys(deep));
        collect(keys, "", deep);
        return keys;
    }

    private void collect(Set<String> keys, String prefix, boolean deep) {
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(prefix + e.getKey());
            if (deep && e.getValue() instanceof MemorySection) ((MemorySection) e.getValue()).collect(keys, prefix + e.getKey() + ".", true);
        }
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public Object get(String path) {
        return get(path, getDefault(path));
    }

    public Object get(String path, Object def) {
        if (path.isEmpty()) return this;
        MemorySection s = this;
        for (int i; (i = path.indexOf('.')) >= 0; path = path.substring(i + 1)) {
            Object o = s.map.get(path.substring(0, i));
            if (!(o instanceof MemorySection)) return def;
            s = (MemorySection) o;
        }
        Object v = s.map.get(path);
        return v == null ? def : v;
    }

    private MemorySection parentOf(String path, boolean create) {
        MemorySection s = this;
        for (int i; (i = path.indexOf('.')) >= 0; path = path.substring(i + 1)) {
            String key = path.substring(0, i);
            Object o = s.map.get(key);
            if (!(o instanceof MemorySection)) {
                if (!create) return null;
                o = new MemorySection(s, key);
                s.map.put(key, o);
            }
            s = (MemorySection) o;
        }
        return s;
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    /**
     * An empty path is stored under the key ""; Bukkit rejects it with IllegalArgumentException.
     */
    public void set(String path, Object value) {
        MemorySection s = parentOf(path, value != null);
        if (s == null) return;
        if (value == null) s.map.remove(last(path));
        else s.map.put(last(path), value);
    }

    /**
     * The same holds for an empty path here, which Bukkit refuses with IllegalArgumentException
     * instead of adding a child keyed "".
     */
    public ConfigurationSection createSection(String path) {
        MemorySection parent = parentOf(path, true);
        MemorySection s = new MemorySection(parent, last(path));
        parent.map.put(last(path), s);
        return s;
    }

    private Object typed(String path, Class<?> type) {
        Object v = get(path, null);
        if (type.isInstance(v)) return v;
        Object d = getDefault(path);
        return type.isInstance(d) ? d : null;
    }

    public String getString(String path) {
        Object v = get(path);
        return v == null ? null : v.toString();
    }

    public int getInt(String path) {
        Number n = (Number) typed(path, Number.class);
        return n == null ? 0 : n.intValue();
    }

    public double getDouble(String path) {
        Number n = (Number) typed(path, Number.class);
        return n == null ? 0 : n.doubleValue();
    }

    public boolean getBoolean(String path) {
        Boolean b = (Boolean) typed(path, Boolean.class);
        return b != null && b;
    }

    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<String>();
        List<?> list = (List<?>) typed(path, List.class);
        if (list != null) {
            for (Object o : list) {
                if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) result.add(String.valueOf(o));
            }
        }
        return result;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object v = get(path, null);
        if (v != null) return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
        return getDefault(path) instanceof ConfigurationSection ? createSection(path) : null;
    }

    public void addDefault(String path, Object value) {
        if (root.defaults == null) root.defaults = new MemorySection();
        root.defaults.set(full(path), value);
    }

    protected Map<String, Object> toNestedMap() {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        MemorySection d = copying() ? defaultSection() : null;
        if (d != null) out.putAll(d.toNestedMap());
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof MemorySection ? ((MemorySection) v).toNestedMap() : v);
        }
        return out;
    }
}
