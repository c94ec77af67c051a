// Stand-in for the Waypoints API.
package de.md5lukas.waypoints.api;

public enum BeaconColor {
    CLEAR, WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE,
    BROWN, GREEN, RED, BLACK
}
