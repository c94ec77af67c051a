// Stand-in for the Paper server: a map view, rendered on one canvas kept in memory.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCursorCollection;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class StandInMapView implements MapView {

    private final World world;
    private final List<MapRenderer> renderers = new ArrayList<>();
    private final MapCursorCollection cursors = new MapCursorCollection();
    private int centerX;
    private int centerZ;

    public StandInMapView(World world) { this.world = world; }

    /** Calls each renderer, as the server does on every tick, and answers the canvas's cursors. */
    public MapCursorCollection render(Player player) {
        for (MapRenderer renderer : renderers) {
            renderer.render(this, () -> cursors, player);
        }
        return cursors;
    }

    public World getWorld() { return world; }
    public void setCenterX(int x) { centerX = x; }
    public void setCenterZ(int z) { centerZ = z; }
    public int getCenterX() { return centerX; }
    public int getCenterZ() { return centerZ; }
    public void addRenderer(MapRenderer renderer) { renderers.add(renderer); }
    /**
     * The scale is ignored here, while a real server map keeps it.
     */
    public void setScale(Scale scale) { }
}
