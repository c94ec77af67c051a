/*
 * Redraws a minimap for the player viewing it: the map view is recentred on the player's block
 * position, the cursors of the last render are cleared, and each enabled registered pointer then
 * adds its own cursors.
 */
package com.c64.minimap.renderer;

import com.c64.minimap.renderer.pointer.MapPointer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapCursorCollection;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class MinimapRenderer extends MapRenderer {

    private static final BufferedImage BLACK_IMAGE;

    static {
        // 128 by 128 matches the pixel size of a map canvas.
        BLACK_IMAGE = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);

        Graphics2D g2d = BLACK_IMAGE.createGraphics();
        g2d.setColor(Color.BLACK);
        g2d.fillRect(0, 0, BLACK_IMAGE.getWidth(), BLACK_IMAGE.getHeight());
    }

    @Override
    public void render(MapView map, MapCanvas canvas, Player player) {
        Location loc = player.getLocation();
        MapCursorCollection cursors = canvas.getCursors();
        
        map.setCenterX(loc.getBlockX());
        map.setCenterZ(loc.getBlockZ());

        // clear the cursors of the previous render
        for (int i = cursors.size() - 1; i >= 0; i--) {
            // Walking from the last index down keeps the remaining indices valid as cursors are
            // removed.
            cursors.removeCursor(cursors.getCursor(i));
        }

        // Pointers come from a HashMap, so the order they draw in is not fixed.
        for (MapPointer pointer : MapPointer.getPointers().values()) {
            if (!pointer.isEnabled()) {
                continue;
            }

            pointer.render(map, canvas, player);
        }
    }
}
