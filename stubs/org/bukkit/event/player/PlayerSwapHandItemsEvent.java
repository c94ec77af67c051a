// Stand-in for the Paper API.
package org.bukkit.event.player;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerSwapHandItemsEvent extends Event implements Cancellable {

    private final ItemStack mainHandItem;
    private boolean cancelled;

    /**
     * Bukkit's also carries the player and off-hand item.
     */
    public PlayerSwapHandItemsEvent(ItemStack mainHandItem) { this.mainHandItem = mainHandItem; }
    public ItemStack getMainHandItem() { return mainHandItem; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
