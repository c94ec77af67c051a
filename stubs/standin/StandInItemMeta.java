// Stand-in for the Paper server: the meta of an item, kept in memory.
package standin;

import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.map.MapView;

public class StandInItemMeta implements MapMeta {

    private Integer customModelData;
    private MapView mapView;

    public boolean hasCustomModelData() { return customModelData != null; }
    public int getCustomModelData() { return customModelData; }
    public void setCustomModelData(Integer data) { customModelData = data; }
    public void setMapView(MapView map) { mapView = map; }
    public MapView getMapView() { return mapView; }
}
