// Stand-in for the Paper API.
package org.bukkit;

public enum Material {
    AIR, FILLED_MAP, SHIELD
}
