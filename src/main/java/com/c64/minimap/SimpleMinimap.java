/*
 * Boots the minimap plugin: onEnable fills the public static fields that every other class reads,
 * so the order of its steps matters. Waypoints support is looked up first, then the config is
 * loaded, then each pointer is built and registers itself and its default settings, and only
 * afterwards is the config saved so those defaults reach disk. Messages, the player flag key, the
 * event listener and the minimap command follow.
 */
package com.c64.minimap;

import com.c64.minimap.commands.MinimapCommand;
import com.c64.minimap.config.Config;
import com.c64.minimap.listener.MapListener;
import com.c64.minimap.renderer.pointer.BedPointer;
import com.c64.minimap.renderer.pointer.MapPointer;
import com.c64.minimap.renderer.pointer.PlayerFacingPointer;
import com.c64.minimap.renderer.pointer.PlayerPositionPointer;
import com.c64.minimap.renderer.pointer.WaypointsPointer;

import de.md5lukas.waypoints.api.WaypointsAPI;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.plugin.java.JavaPlugin;

/**
 *
 * A bukkit plugin that implements a minimap.
 *
 */
public final class SimpleMinimap extends JavaPlugin {

    public static JavaPlugin PLUGIN;
    public static Logger LOGGER;

    public static WaypointsAPI API_WAYPOINTS;
    public static Config CONFIG;
    public static Config MESSAGES;

    /**
     * Each pointer also sits in the registry kept by MapPointer; these fields only hold a direct
     * reference to it.
     */
    public static MapPointer MAP_BED_POINTER;
    public static MapPointer MAP_PLAYER_FACING;
    public static MapPointer MAP_PLAYER_POSITION;
    public static MapPointer MAP_WAYPOINTS;

    /**
     * Key of the per-player flag that MapManager stores; it is set in onEnable before the
     * listeners that read it are registered.
     */
    public static NamespacedKey KEY_MAP_ENABLED;
    
    @Override
    public void onEnable() {
        PLUGIN = this;
        LOGGER = getLogger();

        // enable supported plugin apis
        waypointsAPI();

        // enable plugin config
        CONFIG = new Config(this, "config.yml");
        // Must run before the pointers are built, since their constructors read and fill sections
        // of CONFIG.
        CONFIG.load();

        // init all pointers
        MAP_BED_POINTER = new BedPointer("bed_pointer");
        MAP_PLAYER_FACING = new PlayerFacingPointer("player_facing");
        MAP_PLAYER_POSITION = new PlayerPositionPointer("player_position");
        // Built after waypointsAPI, because its constructor only prepares its cursor table when
        // API_WAYPOINTS is already set.
        MAP_WAYPOINTS = new WaypointsPointer("waypoints");

        // save config now to fill with default values
        CONFIG.save();

        MESSAGES = new Config(this, "messages.yml");
        MESSAGES.load();
        
        // initialize minimap key
        KEY_MAP_ENABLED = new NamespacedKey(this, "map_enabled");

        // register listeners
        Bukkit.getPluginManager().registerEvents(new MapListener(), this);
        
        // register command and tab completer
        getCommand("minimap").setTabCompleter(new MinimapCommand());
        getCommand("minimap").setExecutor(new MinimapCommand());
    }
    
    @Override
    public void onDisable() {
    }
    
    private void waypointsAPI() {
        // Without the Waypoints plugin API_WAYPOINTS stays null, which the waypoint pointer treats
        // as no support.
        if (!Bukkit.getPluginManager().isPluginEnabled("Waypoints")) {
            return;
        }

        var rsp = Bukkit.getServicesManager().getRegistration(WaypointsAPI.class);
        if (rsp == null) {
            return;
        }

        API_WAYPOINTS = rsp.getProvider();
        LOGGER.info("Initialized Waypoints support.");
    }
}
