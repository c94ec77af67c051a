// Stand-in for the Paper API.
package org.bukkit;

import org.bukkit.map.MapView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

import standin.StandInMapView;
import standin.StandInServer;

public final class Bukkit {

    private static StandInServer server = new StandInServer();

    private Bukkit() {
    }

    /**
     * Unlike Bukkit, which refuses a second server, this replaces it.
     */
    public static void setServer(StandInServer server) { Bukkit.server = server; }
    public static PluginManager getPluginManager() { return server; }
    public static ServicesManager getServicesManager() { return server; }
    public static MapView createMap(World world) { return new StandInMapView(world); }
}
