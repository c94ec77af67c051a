package com.c64.minimap.renderer.pointer;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapCursor;
import org.bukkit.map.MapCursorCollection;
import org.bukkit.map.MapView;

/**
 * Draws the player's own heading as a fixed cursor near the map centre.
 */
public class PlayerFacingPointer extends MapPointer {

    public PlayerFacingPointer(String id) {
        super(id);
    }

    @Override
    public void render(MapView map, MapCanvas canvas, Player player) {
        ConfigurationSection config = getConfig();
        // The 11.25 degree offset is half of a 22.5 degree step, so flooring lands in the nearest
        // of the 16 directions.
        double yaw = player.getLocation().getYaw() + 11.25f;
        
        // Only one wrap is applied, which assumes the yaw stays within -360 and 360 degrees.
        if (yaw < 0d) {
            yaw += 360d;
        } else if (yaw >= 360d) {
            yaw -= 360d;
        }
        
        // map the yaw onto the cursor's direction steps
        yaw /= 22.5d;
        
        MapCursorCollection cursors = canvas.getCursors();
        cursors.addCursor(
                new MapCursor(
                        (byte) 0, (byte) 10, (byte) Math.floor(yaw),
                        MapCursor.Type.valueOf(config.getString("cursor_type")),
                        true)
        );
    }

    @Override
    public void addDefaults() {
        addDefault("cursor_type", MapCursor.Type.WHITE_POINTER.name());
    }
}
