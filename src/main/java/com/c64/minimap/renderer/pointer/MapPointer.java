/*
 * Base for everything drawn on the minimap. Each instance registers itself by id in a shared
 * static map that MinimapRenderer walks, and keeps its settings under map_pointers.<id> in the
 * main config, seeding missing keys at construction.
 */
package com.c64.minimap.renderer.pointer;

import com.c64.minimap.SimpleMinimap;

import java.util.HashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;

public abstract class MapPointer {

    private static final HashMap<String, MapPointer> POINTERS;

    static {
        POINTERS = new HashMap<>();
    }

    public static HashMap<String, MapPointer> getPointers() {
        return POINTERS;
    }
    
    private final String id;
    
    public MapPointer(String id) {
        this.id = id;
        addDefault("enabled", true);
        // Runs before the subclass constructor body, so addDefaults must not rely on subclass
        // fields.
        addDefaults();
        
        // A second pointer with the same id replaces the first in the registry.
        POINTERS.put(id, this);
    }
    
    public ConfigurationSection getConfig() {
        return SimpleMinimap.CONFIG.getSection("map_pointers." + id);
    }
    
    public boolean isEnabled() {
        return getConfig().getBoolean("enabled");
    }

    public String getId() {
        return id;
    }

    public abstract void render(MapView map, MapCanvas canvas, Player player);
    public abstract void addDefaults();
    
    protected void addDefault(String key, Object value) {
        var config = getConfig();
        
        if (!config.contains(key)) {
            config.set(key, value);
        }
    }
}
