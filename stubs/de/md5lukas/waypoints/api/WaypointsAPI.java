// Stand-in for the Waypoints API.
package de.md5lukas.waypoints.api;

import java.util.UUID;

public interface WaypointsAPI {

    WaypointHolder getPublicWaypoints();
    WaypointHolder getWaypointPlayer(UUID uuid);
}
