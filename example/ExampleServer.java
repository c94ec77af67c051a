// The server's part, played by the stand-in server: enables the plug-in and lets one player use it.
import com.c64.minimap.SimpleMinimap;

import de.md5lukas.waypoints.api.BeaconColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.map.MapCursor;
import org.spigotmc.event.player.PlayerSpawnLocationEvent;

import standin.StandInMapView;
import standin.StandInPlayer;
import standin.StandInWaypoints;

/**
 * Runs one scripted session. A waypoint plug-in and SimpleMinimap are enabled, a player spawns and
 * turns the minimap on, and the map in the off hand is rendered and printed. Finally the player
 * tries to drop that map.
 */
public class ExampleServer {

    public static void main(String[] args) {
        World world = () -> "world";
        var server = Bukkit.getPluginManager();
        var waypoints = new StandInWaypoints();
        waypoints.addWaypoint(null, "Village", new Location(world, 140, 70, -60, 0, 0), BeaconColor.LIME);
        server.enablePlugin(waypoints);
        var plugin = new SimpleMinimap();
        server.enablePlugin(plugin);

        var player = new StandInPlayer(new Location(world, 100.5, 64, -20.5, 45, 0));
        player.bedSpawn = new Location(world, 90, 64, -10, 0, 0);
        // The player has not switched the map on yet, and the test shows that spawning then hands
        // out no map. The /minimap on command below is what fills the off hand.
        server.callEvent(new PlayerSpawnLocationEvent(player));
        plugin.getCommand("minimap").execute(player, "minimap", new String[] {"on"});

        var offHand = player.getInventory().getItemInOffHand();
        // These casts follow from the command: it put a map item whose meta is a MapMeta holding a
        // StandInMapView, the same path the test's mapView helper takes.
        var map = (StandInMapView) ((MapMeta) offHand.getItemMeta()).getMapView();
        // The test finds the heading cursor at index 0, followed by the position label, the bed
        // marker and any waypoint banners in this world.
        var cursors = map.render(player);
        System.out.println("map centre: " + map.getCenterX() + ", " + map.getCenterZ());
        for (int i = 0; i < cursors.size(); i++) {
            MapCursor cursor = cursors.getCursor(i);
            System.out.println("cursor: " + cursor.getType() + " x=" + cursor.getX() + " y=" + cursor.getY()
                    + " direction=" + cursor.getDirection() + " caption=" + cursor.getCaption());
        }
        player.messages.forEach((message) -> System.out.println("message: " + message));

        // The drop carries the off-hand minimap. The test expects the plug-in to cancel such a
        // drop, so this should print true.
        var drop = new PlayerDropItemEvent(() -> offHand);
        server.callEvent(drop);
        System.out.println("drop cancelled: " + drop.isCancelled());
    }
}
