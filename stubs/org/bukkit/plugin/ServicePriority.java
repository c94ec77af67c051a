// Stand-in for the Paper API.
package org.bukkit.plugin;

public enum ServicePriority {
    /**
     * Only Normal; Bukkit also has Lowest, Low, High and Highest.
     */
    Normal
}
