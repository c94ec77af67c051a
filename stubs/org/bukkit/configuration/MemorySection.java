// Stand-in for the Paper API.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MemorySection implements ConfigurationSection {

    protected final Map<String, Object> values;
    protected final Map<String, Object> defaults;
    private final String path;

    protected MemorySection(Map<String, Object> values, Map<String, Object> defaults, String path) {
        this.values = values;
        this.defaults = defaults;
        this.path = path;
    }

    private String fullPath(String path) { return this.path.isEmpty() ? path : this.path + "." + path; }

    private static Object find(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> map, String path, Object value) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.compute(keys[i],
                    (key, old) -> old instanceof Map ? old : new LinkedHashMap<String, Object>());
        }
        map.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object value = find(values, fullPath(path));
        return value != null ? value : find(defaults, fullPath(path));
    }

    /**
     * Only set values count; Bukkit's contains(path) also returns true for a path that has only a
     * default.
     */
    public boolean contains(String path) { return find(values, fullPath(path)) != null; }
    /**
     * Setting null stores a null entry; Bukkit removes the key instead.
     */
    public void set(String path, Object value) { put(values, fullPath(path), value); }

    public String getString(String path) { return Objects.toString(get(path), null); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map ? new MemorySection(values, defaults, fullPath(path)) : null;
    }

    public ConfigurationSection createSection(String path) {
        set(path, new LinkedHashMap<String, Object>());
        return new MemorySection(values, defaults, fullPath(path));
    }

    public void addDefault(String path, Object value) { put(defaults, fullPath(path), value); }
}
