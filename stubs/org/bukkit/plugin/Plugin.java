// Stand-in for the Paper API.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
    void onEnable();
}
