/*
 * Draws a marker toward the player's bed spawn, offset from the map centre by the block distance
 * on X and Z and labelled with the straight-line distance.
 */
package com.c64.minimap.renderer.pointer;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapCursor;
import org.bukkit.map.MapCursorCollection;
import org.bukkit.map.MapView;

public class BedPointer extends MapPointer {

    public BedPointer(String id) {
        super(id);
    }

    @Override
    public void render(MapView map, MapCanvas canvas, Player player) {
        if (player.getBedSpawnLocation() == null) {
            return;
        }

        Location bedLoc = player.getBedSpawnLocation();
        Location loc = player.getLocation();

        // the distance can only be measured within the same world
        if (bedLoc.getWorld() != loc.getWorld()) {
            return;
        }

        ConfigurationSection config = getConfig();

        int distX = bedLoc.getBlockX() - loc.getBlockX();
        int distZ = bedLoc.getBlockZ() - loc.getBlockZ();

        MapCursorCollection cursors = canvas.getCursors();
        // Offsets are clamped to -127..127 so the byte cast cannot wrap; a bed 300 blocks east
        // gets x 127 and sits at the edge. The label's %distance% becomes the truncated 3D
        // distance, so 42.7 blocks reads "Bed - 42m".
        cursors.addCursor(
            new MapCursor(
                (byte) Math.max(Math.min(distX, 127), -127),
                (byte) Math.max(Math.min(distZ, 127), -127),
                (byte) 0,
                MapCursor.Type.valueOf(config.getString("cursor_type")),
                true,

                config.getString("label")
                    .replaceAll("%distance%", String.valueOf((int) loc.distance(bedLoc)))));
    }

    @Override
    public void addDefaults() {
        // Stored only when the key is missing, so edits in config.yml win.
        addDefault("cursor_type", MapCursor.Type.RED_MARKER.name());
        addDefault("label", "Bed - %distance%m");
    }
}
