// Stand-in for the Paper API.
package org.bukkit.map;

import org.bukkit.World;

public interface MapView {

    enum Scale {
        CLOSEST, CLOSE, NORMAL, FAR, FARTHEST
    }

    World getWorld();
    void setCenterX(int x);
    void setCenterZ(int z);
    int getCenterX();
    int getCenterZ();
    void addRenderer(MapRenderer renderer);
    void setScale(Scale scale);
}
