/*
 * Blocks the ways a minimap item could be moved out of place or given away, and hands out a fresh
 * one when it would be lost. Guard events are cancelled whenever MapManager recognises the item
 * involved as a minimap; on spawn and respawn, players whose flag is enabled get a new minimap in
 * the off hand, and on death any minimap is stripped from the drops.
 */
package com.c64.minimap.listener;

import com.c64.minimap.manager.MapManager;

import io.papermc.paper.event.player.PlayerItemFrameChangeEvent;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.spigotmc.event.player.PlayerSpawnLocationEvent;

public class MapListener implements Listener {

    @EventHandler
    public void onSwap(PlayerSwapHandItemsEvent event) {
        if (MapManager.isMapItem(event.getMainHandItem())) {
            event.setCancelled(true);
        }
    }
    
    @EventHandler
    public void onItemFrame(PlayerItemFrameChangeEvent event) {
        if (MapManager.isMapItem(event.getItemStack())) {
            event.setCancelled(true);
        }
    }
    
    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        if (MapManager.isMapItem(event.getItemDrop().getItemStack())) {
            event.setCancelled(true);
        }
    }
    
    @EventHandler
    public void onOffHandTake(InventoryClickEvent event) {
        // && binds tighter than ||: the click is cancelled when the clicked slot holds a minimap,
        // or when the off-hand swap key is used while the off hand holds one.
        if (MapManager.isMapItem(event.getCurrentItem()) || event.getClick() == ClickType.SWAP_OFFHAND
                && MapManager.isMapItem(event.getWhoClicked().getInventory().getItemInOffHand())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onJoin(PlayerSpawnLocationEvent event) {
        var player = event.getPlayer();
        
        if (MapManager.hasMapEnabled(player)) {
            // Replaces whatever the off hand held with a new minimap bound to a new map view.
            player.getInventory().setItemInOffHand(
                    MapManager.newMapItem(player.getWorld()));
        }
    }
    
    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        event.getDrops().forEach((stack) -> {
            if (MapManager.isMapItem(stack)) {
                // The stack is emptied in place, so no minimap item drops.
                stack.setType(Material.AIR);
            }
        });
    }
    
    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        if (MapManager.hasMapEnabled(event.getPlayer())) {
            // Uses the respawn world, since the player may be changing worlds here.
            event.getPlayer().getInventory().setItemInOffHand(
                    MapManager.newMapItem(event.getRespawnLocation().getWorld()));
        }
    }
}
