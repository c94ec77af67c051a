// Stand-in for the Waypoints plug-in: registers its API, with the waypoints kept in memory.
package standin;

import de.md5lukas.waypoints.api.BeaconColor;
import de.md5lukas.waypoints.api.Waypoint;
import de.md5lukas.waypoints.api.WaypointHolder;
import de.md5lukas.waypoints.api.WaypointsAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.ServicePriority;

public class StandInWaypoints implements Plugin, WaypointsAPI {

    private final List<Waypoint> publicWaypoints = new ArrayList<>();
    private final Map<UUID, List<Waypoint>> playerWaypoints = new HashMap<>();

    public String getName() { return "Waypoints"; }

    public void onEnable() {
        Bukkit.getServicesManager().register(WaypointsAPI.class, this, this, ServicePriority.Normal);
    }

    public WaypointHolder getPublicWaypoints() { return () -> publicWaypoints; }

    public WaypointHolder getWaypointPlayer(UUID uuid) {
        return () -> playerWaypoints.computeIfAbsent(uuid, (key) -> new ArrayList<>());
    }

    /** Adds a waypoint of the player with the given id, or a public one where the id is null. */
    public void addWaypoint(UUID owner, String name, Location location, BeaconColor color) {
        WaypointHolder holder = owner == null ? getPublicWaypoints() : getWaypointPlayer(owner);
        holder.getAllWaypoints().add(new Waypoint() {
            public String getName() { return name; }
            public Location getLocation() { return location; }
            public BeaconColor getBeaconColor() { return color; }
        });
    }
}
