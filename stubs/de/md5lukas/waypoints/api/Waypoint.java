// Stand-in for the Waypoints API.
package de.md5lukas.waypoints.api;

import org.bukkit.Location;

public interface Waypoint {

    String getName();
    Location getLocation();
    BeaconColor getBeaconColor();
}
