/*
 * Creates and recognises minimap items and stores, per player, whether the minimap is on. The
 * on/off flag lives in the player's persistent data under KEY_MAP_ENABLED, and a minimap is a
 * filled map whose custom model data is 1 and whose view draws through MinimapRenderer.
 */
package com.c64.minimap.manager;

import com.c64.minimap.SimpleMinimap;
import com.c64.minimap.renderer.MinimapRenderer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.map.MapView;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class MapManager {

    public static boolean hasMapEnabled(Player player) {
        PersistentDataContainer container = player.getPersistentDataContainer();

        if (!container.has(SimpleMinimap.KEY_MAP_ENABLED)) {
            return false;
        }

        // Written as 100 or 0 by setMapEnabled; any positive number counts as enabled and a
        // missing key as disabled.
        return container.get(SimpleMinimap.KEY_MAP_ENABLED, PersistentDataType.INTEGER) > 0;
    }

    public static void setMapEnabled(Player player, boolean enabled) {
        PersistentDataContainer container = player.getPersistentDataContainer();

        container.set(
            SimpleMinimap.KEY_MAP_ENABLED, 
            PersistentDataType.INTEGER, 
            enabled ? 100 : 0);
    }

    public static ItemStack newMapItem(World world) {
        var stack = new ItemStack(Material.FILLED_MAP);
        MapMeta meta = (MapMeta) stack.getItemMeta();

        // marks the item as minimap
        meta.setCustomModelData(1);

        // Each call makes a new map view, so every minimap item has its own map id.
        MapView mapView = Bukkit.createMap(world);

        mapView.addRenderer(new MinimapRenderer());
        mapView.setScale(MapView.Scale.CLOSE);
        
        meta.setMapView(mapView);

        stack.setItemMeta(meta);

        return stack;
    }

    public static boolean isMapItem(ItemStack stack) {
        if (stack == null) {
            return false;
        }

        if (stack.getType() != Material.FILLED_MAP) {
            return false;
        }

        var meta = stack.getItemMeta();

        if (meta == null) {
            return false;
        }

        // Model data 1 is the only marker checked, so a plain filled map without it, or one with
        // value 2, returns false.
        if (!meta.hasCustomModelData() || meta.getCustomModelData() != 1) {
            return false;
        }

        return true;
    }
}
