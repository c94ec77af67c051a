/*
 * Draws a banner cursor for each public waypoint and each of the viewing player's own waypoints
 * that lie in the player's world, placed by block offset from the player and labelled with the
 * waypoint name. Everything hinges on API_WAYPOINTS: without it the colour table is never built
 * and render returns before touching it, so the pointer draws nothing.
 */
package com.c64.minimap.renderer.pointer;

import com.c64.minimap.SimpleMinimap;

import de.md5lukas.waypoints.api.BeaconColor;
import de.md5lukas.waypoints.api.Waypoint;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapCursor;
import org.bukkit.map.MapCursorCollection;
import org.bukkit.map.MapView;

public class WaypointsPointer extends MapPointer {

    /**
     * Static and rebuilt by each constructor that runs while the API is present; maps a waypoint's
     * beacon colour to a banner cursor type.
     */
    private static HashMap<BeaconColor, MapCursor.Type> CURSORS;

    public WaypointsPointer(String id) {
        super(id);

        if (SimpleMinimap.API_WAYPOINTS == null) {
            return;
        }

        // Both CLEAR and WHITE map to the white banner, which is also the fallback for colours not
        // listed.
        CURSORS = new HashMap<>() {
            {
                put(BeaconColor.BLACK, MapCursor.Type.BANNER_BLACK);
                put(BeaconColor.BLUE, MapCursor.Type.BANNER_BLUE);
                put(BeaconColor.LIGHT_BLUE, MapCursor.Type.BANNER_LIGHT_BLUE);
                put(BeaconColor.RED, MapCursor.Type.BANNER_RED);
                put(BeaconColor.CLEAR, MapCursor.Type.BANNER_WHITE);
                put(BeaconColor.WHITE, MapCursor.Type.BANNER_WHITE);
                put(BeaconColor.ORANGE, MapCursor.Type.BANNER_ORANGE);
                put(BeaconColor.GRAY, MapCursor.Type.BANNER_GRAY);
                put(BeaconColor.LIGHT_GRAY, MapCursor.Type.BANNER_LIGHT_GRAY);
                put(BeaconColor.GREEN, MapCursor.Type.BANNER_GREEN);
                put(BeaconColor.LIME, MapCursor.Type.BANNER_LIME);
                put(BeaconColor.CYAN, MapCursor.Type.BANNER_CYAN);
                put(BeaconColor.BROWN, MapCursor.Type.BANNER_BROWN);
                put(BeaconColor.YELLOW, MapCursor.Type.BANNER_YELLOW);
                put(BeaconColor.PURPLE, MapCursor.Type.BANNER_PURPLE);
                put(BeaconColor.PINK, MapCursor.Type.BANNER_PINK);
                put(BeaconColor.MAGENTA, MapCursor.Type.BANNER_MAGENTA);  
            }
        };
    }

    @Override
    public void render(MapView map, MapCanvas canvas, Player player) {
        if (SimpleMinimap.API_WAYPOINTS == null) {
            return;
        }

        MapCursorCollection cursors = canvas.getCursors();

        // Public waypoints are added before the player's own, so the personal ones come later in
        // the cursor list.
        SimpleMinimap.API_WAYPOINTS
            .getPublicWaypoints()
            .getAllWaypoints()
            .forEach((waypoint) -> {
                renderWaypoint(cursors, waypoint, player);
            });

        SimpleMinimap.API_WAYPOINTS
            .getWaypointPlayer(player.getUniqueId())
            .getAllWaypoints()
            .forEach((waypoint) -> {
                renderWaypoint(cursors, waypoint, player);
            });
    }

    private void renderWaypoint(MapCursorCollection cursors, Waypoint waypoint, Player player) {
        // Worlds are compared by name ignoring case, unlike the reference check in BedPointer.
        if (!waypoint.getLocation().getWorld().getName().equalsIgnoreCase(player.getWorld().getName())) {
            return;
        }

        MapCursor.Type type = CURSORS.getOrDefault(waypoint.getBeaconColor(), MapCursor.Type.BANNER_WHITE);
        Location wayLoc = waypoint.getLocation();
        Location loc = player.getLocation();

        int distX = wayLoc.getBlockX() - loc.getBlockX();
        int distZ = wayLoc.getBlockZ() - loc.getBlockZ();

        // Same clamping as the bed marker: a waypoint 200 blocks north gives z -200, drawn at -127
        // on the edge.
        cursors.addCursor(
            new MapCursor(
                (byte) Math.max(Math.min(distX, 127), -127),
                (byte) Math.max(Math.min(distZ, 127), -127),
                (byte) 0,

                type,
                true,
                waypoint.getName()
             ));
    }

    /**
     * No extra settings; only the base enabled flag is seeded.
     */
    @Override
    public void addDefaults() { 
    }
}
