/*
 * Shows a cursor at the fixed pos_x/pos_y from the config, whose label gives the player's block
 * coordinates.
 */
package com.c64.minimap.renderer.pointer;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapCursor;
import org.bukkit.map.MapCursorCollection;
import org.bukkit.map.MapView;

public class PlayerPositionPointer extends MapPointer {

    public PlayerPositionPointer(String id) {
        super(id);
    }

    @Override
    public void render(MapView map, MapCanvas canvas, Player player) {
        Location loc = player.getLocation();
        ConfigurationSection config = getConfig();

        MapCursorCollection cursors = canvas.getCursors();
        // pos_x and pos_y are clamped to -127..127 before the byte cast, so 500 in the config is
        // drawn as 127. Each placeholder is swapped for a block coordinate: standing at 10, 64, -5
        // with the default label yields "10 64 -5".
        cursors.addCursor(
            new MapCursor(
                (byte) Math.max(Math.min(config.getInt("pos_x"), 127), -127),
                (byte) Math.max(Math.min(config.getInt("pos_y"), 127), -127),
                (byte) 0,
                MapCursor.Type.valueOf(config.getString("cursor_type")),

                true,
                config.getString("label")
                    .replaceAll("%x%", String.valueOf(loc.getBlockX()))
                    .replaceAll("%y%", String.valueOf(loc.getBlockY()))
                    .replaceAll("%z%", String.valueOf(loc.getBlockZ()))
        ));
    }

    @Override
    public void addDefaults() {
        addDefault("cursor_type", MapCursor.Type.WHITE_CIRCLE.name());
        addDefault("label", "%x% %y% %z%");
        // The default -127, -127 puts the cursor at the extreme of both axes.
        addDefault("pos_x", -127);
        addDefault("pos_y", -127);
    }
}
