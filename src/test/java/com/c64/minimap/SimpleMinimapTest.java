/*
 * Drives SimpleMinimap against a new StandInServer for each test. Commands run through the
 * registered minimap PluginCommand, events go through server.callEvent, and results are read back
 * by rendering the StandInMapView held in the player's off hand. freshServer swaps the static
 * Bukkit server, clears SimpleMinimap.API_WAYPOINTS and empties the plug-in's data folder, so no
 * test inherits files or a waypoints hook from another. Most tests enable the plug-in first. The
 * config test writes its file before enabling, because enabling is when the file is read and the
 * defaults are written.
 */
package com.c64.minimap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.c64.minimap.manager.MapManager;

import de.md5lukas.waypoints.api.BeaconColor;
import io.papermc.paper.event.player.PlayerItemFrameChangeEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.map.MapCursor;
import org.bukkit.map.MapCursorCollection;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spigotmc.event.player.PlayerSpawnLocationEvent;

import standin.StandInMapView;
import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWaypoints;

class SimpleMinimapTest {

    private static final World WORLD = () -> "world";
    private static final World NETHER = () -> "world_nether";

    private StandInServer server;
    private SimpleMinimap plugin;

    @BeforeEach
    void freshServer() {
        server = new StandInServer();
        Bukkit.setServer(server);
        // API_WAYPOINTS is static. Without this reset, the hook set up by the waypoint test would
        // remain for later tests that enable no waypoint plug-in.
        SimpleMinimap.API_WAYPOINTS = null;
        plugin = new SimpleMinimap();
        // listFiles gives null when the folder does not exist yet, so the loop falls back to an
        // empty array. Only the folder's direct entries are deleted.
        File[] files = plugin.getDataFolder().listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
    }

    /**
     * The height is fixed at 64, and yaw and pitch are 0, so a player placed here faces heading
     * direction 0.
     */
    private static Location at(World world, double x, double z) {
        return new Location(world, x, 64, z, 0, 0);
    }

    /**
     * The map is switched on through the command, so the enabled flag and the off-hand item are
     * set up the same way a player's command sets them.
     */
    private StandInPlayer playerWithMap(double x, double z) {
        var player = new StandInPlayer(at(WORLD, x, z));
        command(player, "on");
        return player;
    }

    private void command(CommandSender sender, String... args) {
        plugin.getCommand("minimap").execute(sender, "minimap", args);
    }

    private static ItemStack offHand(StandInPlayer player) {
        return player.getInventory().getItemInOffHand();
    }

    private static StandInMapView mapView(StandInPlayer player) {
        return (StandInMapView) ((MapMeta) offHand(player).getItemMeta()).getMapView();
    }

    // the first cursor of the type as "x y caption", or null
    private static String cursor(MapCursorCollection cursors, MapCursor.Type type) {
        for (int i = 0; i < cursors.size(); i++) {
            MapCursor cursor = cursors.getCursor(i);
            if (cursor.getType() == type) {
                return cursor.getX() + " " + cursor.getY() + " " + cursor.getCaption();
            }
        }
        return null;
    }

    @Test
    void minimapCommandSwitchesTheMapInTheOffHand() {
        server.enablePlugin(plugin);
        var player = new StandInPlayer(at(WORLD, 0, 0));

        command(player, "on");
        assertTrue(MapManager.hasMapEnabled(player));
        assertTrue(MapManager.isMapItem(offHand(player)));

        command(player, "off");
        assertFalse(MapManager.hasMapEnabled(player));
        // After "off", the minimap is replaced by AIR rather than left in the hand.
        assertEquals(Material.AIR, offHand(player).getType());

        var shield = new ItemStack(Material.SHIELD);
        player.getInventory().setItemInOffHand(shield);
        command(player, "off");
        // A shield in the off hand survives "off" as the very same object.
        assertSame(shield, offHand(player));

        command(player, "sideways");
        // "sideways" and an empty argument list both get usage. Together with the repeated "off",
        // this yields the five messages checked below. "off" says "disabled" even when the map was
        // already off.
        command(player);
        List<String> console = new ArrayList<>();
        // console::add is a plain CommandSender, not a Player, so the only thing it receives is
        // players_only.
        command(console::add, "on");
        assertEquals(Stream.of("enabled", "disabled", "disabled", "usage", "usage")
                .map(SimpleMinimap.MESSAGES::getString).toList(), player.messages);
        assertEquals(List.of(SimpleMinimap.MESSAGES.getString("players_only")), console);

        var command = plugin.getCommand("minimap");
        assertEquals(List.of("on", "off"), command.tabComplete(player, "minimap", new String[] {"O"}));
        assertEquals(List.of("on"), command.tabComplete(player, "minimap", new String[] {"oN"}));
        // Two arguments give no suggestions, even though the first one is complete.
        assertEquals(List.of(), command.tabComplete(player, "minimap", new String[] {"on", ""}));
    }

    @Test
    void headingCursorPointsToTheNearestOfSixteenDirections() {
        server.enablePlugin(plugin);
        var player = playerWithMap(0, 0);
        // Each pair maps a yaw in degrees to the expected cursor direction, the nearest multiple
        // of 22.5 degrees. For example, 10/22.5 = 0.44 gives 0 and 12/22.5 = 0.53 gives 1.
        // Negative yaws wrap: -90 gives 12, and -12 gives -0.53, which rounds to -1 and wraps to
        // 15.
        float[][] yawToDirection = {
            {0, 0}, {10, 0}, {12, 1}, {90, 4}, {100, 4}, {180, 8}, {-180, 8}, {-90, 12}, {-12, 15}};

        for (float[] row : yawToDirection) {
            player.location = new Location(WORLD, 0, 64, 0, row[0], 0);
            MapCursor heading = mapView(player).render(player).getCursor(0);
            // The direction is a byte, so the expected float is cast before comparing.
            assertEquals((byte) row[1], heading.getDirection(), "yaw " + row[0]);
        }
    }

    @Test
    void enablingWritesTheDefaultsAndKeepsTheOwnersValues() throws Exception {
        File config = new File(plugin.getDataFolder(), "config.yml");
        config.getParentFile().mkdirs();
        // The owner's file disables only the bed pointer and sets a custom position label. Every
        // other key must come from the defaults.
        Files.writeString(config.toPath(), "map_pointers:\n  bed_pointer:\n    enabled: false\n"
                + "  player_position:\n    label: 'at %x%/%z%'\n");

        server.enablePlugin(plugin);

        var saved = new YamlConfiguration();
        saved.load(config);
        // These entries check that the owner's two values survive and that missing defaults, such
        // as the cursor types, pos_x and waypoints.enabled, are written into the saved file.
        // split("=") works only because no value contains "=".
        for (String entry : new String[] {"bed_pointer.enabled=false", "bed_pointer.cursor_type=RED_MARKER",
            "player_facing.cursor_type=WHITE_POINTER", "player_position.label=at %x%/%z%",
            "player_position.pos_x=-127", "waypoints.enabled=true"}) {
            String[] keyAndValue = entry.split("=");
            assertEquals(keyAndValue[1], saved.getString("map_pointers." + keyAndValue[0]), keyAndValue[0]);
        }
        assertTrue(new File(plugin.getDataFolder(), "messages.yml").exists());

        var player = playerWithMap(3, -4);
        player.bedSpawn = at(WORLD, 10, 10);
        MapCursorCollection cursors = mapView(player).render(player);
        // The custom label has %x% and %z% filled with the player's block coordinates, 3 and -4.
        // The cursor sits at -127, -127, the top-left corner.
        assertEquals("-127 -127 at 3/-4", cursor(cursors, MapCursor.Type.WHITE_CIRCLE));
        // A bed exists, but bed_pointer.enabled is false, so no red marker is drawn.
        assertNull(cursor(cursors, MapCursor.Type.RED_MARKER));
    }

    @Test
    void spawnAndRespawnHandOutTheMapWhenItIsOn() {
        server.enablePlugin(plugin);
        var on = new StandInPlayer(at(WORLD, 0, 0));
        var off = new StandInPlayer(at(WORLD, 0, 0));
        MapManager.setMapEnabled(on, true);

        for (var player : List.of(on, off)) {
            server.callEvent(new PlayerSpawnLocationEvent(player));
            assertEquals(player == on, MapManager.isMapItem(offHand(player)));
            player.getInventory().setItemInOffHand(new ItemStack(Material.AIR));
            // The respawn point is in the nether while the player's own location stays in WORLD.
            server.callEvent(new PlayerRespawnEvent(player, at(NETHER, 0, 0)));
            assertEquals(player == on, MapManager.isMapItem(offHand(player)));
        }
        // The map handed out on respawn belongs to the respawn location's world, not the world the
        // player stood in.
        assertSame(NETHER, mapView(on).getWorld());
    }

    @Test
    void theMapCannotLeaveTheOffHand() {
        server.enablePlugin(plugin);
        var minimap = MapManager.newMapItem(WORLD);
        var plainMap = new ItemStack(Material.FILLED_MAP);
        var player = new StandInPlayer(at(WORLD, 0, 0));

        for (var item : List.of(minimap, plainMap)) {
            player.getInventory().setItemInOffHand(item);
            // These are the five ways an item can leave the off hand. The last one is a
            // SWAP_OFFHAND click on another item, so it is blocked because of what the off hand
            // holds. Each event must be cancelled for the minimap and left alone for a plain
            // filled map.
            List<Event> events = List.of(new PlayerSwapHandItemsEvent(item), new PlayerDropItemEvent(() -> item),
                    new PlayerItemFrameChangeEvent(item), new InventoryClickEvent(player, ClickType.LEFT, item),
                    new InventoryClickEvent(player, ClickType.SWAP_OFFHAND, new ItemStack(Material.SHIELD)));
            for (var event : events) {
                server.callEvent(event);
                assertEquals(item == minimap, ((Cancellable) event).isCancelled(), event.getClass().getName());
            }
        }

        // On death the minimap among the drops is turned into AIR, while the plain map keeps its
        // type.
        server.callEvent(new PlayerDeathEvent(List.of(minimap, plainMap)));
        assertEquals(Material.AIR, minimap.getType());
        assertEquals(Material.FILLED_MAP, plainMap.getType());
    }

    @Test
    void renderFollowsThePlayerAndMarksTheBed() {
        server.enablePlugin(plugin);
        var player = playerWithMap(10.5, -20.5);
        player.bedSpawn = at(WORLD, 13, -25);
        StandInMapView map = mapView(player);

        // The map is rendered twice and only the second result is checked, so the assertions must
        // also hold for a repeat render.
        map.render(player);
        MapCursorCollection cursors = map.render(player);
        // The centre is the player's block position: floor(10.5) = 10 and floor(-20.5) = -21.
        assertEquals(10, map.getCenterX());
        assertEquals(-21, map.getCenterZ());
        assertEquals(3, cursors.size());
        // The three cursors are the heading, this position label and the bed marker. The default
        // label lists the block x, y and z.
        assertEquals("-127 -127 10 64 -21", cursor(cursors, MapCursor.Type.WHITE_CIRCLE));
        // The bed at 13, -25 lies 3 and -4 blocks from the centre, which is where the cursor goes.
        // From the player the distance is sqrt(2.5² + 4.5²) ≈ 5.1, shown as 5m.
        assertEquals("3 -4 Bed - 5m", cursor(cursors, MapCursor.Type.RED_MARKER));

        player.bedSpawn = at(WORLD, 400, -400);
        // The offset of 390 by -379 is clamped to the map edge, 127 by -127. The distance of about
        // 543.8 is shown as 543, so it is cut rather than rounded.
        assertEquals("127 -127 Bed - 543m", cursor(map.render(player), MapCursor.Type.RED_MARKER));

        player.bedSpawn = at(NETHER, 13, -25);
        // A bed in another world, or no bed at all, leaves out the red marker.
        assertNull(cursor(map.render(player), MapCursor.Type.RED_MARKER));
        player.bedSpawn = null;
        assertNull(cursor(map.render(player), MapCursor.Type.RED_MARKER));
    }

    @Test
    void waypointsShowAsBannersInThePlayersWorld() {
        var waypoints = new StandInWaypoints();
        server.enablePlugin(waypoints);
        server.enablePlugin(plugin);
        var player = playerWithMap(0, 0);
        // The waypoints are added after the map is switched on and still appear, so they are read
        // at render time.
        waypoints.addWaypoint(null, "Village", at(WORLD, 20, 30), BeaconColor.LIME);
        // This waypoint is owned by the player, and BeaconColor.CLEAR is drawn as BANNER_WHITE.
        waypoints.addWaypoint(player.getUniqueId(), "Home", at(WORLD, -5, 5), BeaconColor.CLEAR);
        waypoints.addWaypoint(null, "Fortress", at(NETHER, 1, 1), BeaconColor.RED);

        MapCursorCollection cursors = mapView(player).render(player);
        // With the player at 0, 0, the Village at 20, 30 maps straight to cursor 20, 30.
        assertEquals("20 30 Village", cursor(cursors, MapCursor.Type.BANNER_LIME));
        assertEquals("-5 5 Home", cursor(cursors, MapCursor.Type.BANNER_WHITE));
        // The Fortress is in the nether, so it is left off a map of WORLD.
        assertNull(cursor(cursors, MapCursor.Type.BANNER_RED));
    }
}
