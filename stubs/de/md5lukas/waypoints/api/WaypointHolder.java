// Stand-in for the Waypoints API.
package de.md5lukas.waypoints.api;

import java.util.List;

public interface WaypointHolder {

    List<Waypoint> getAllWaypoints();
}
