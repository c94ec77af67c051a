// Stand-in for the Paper API.
package org.bukkit.map;

public interface MapCanvas {

    MapCursorCollection getCursors();
}
