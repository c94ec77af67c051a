// Stand-in for the Paper API.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

    private final ItemStack currentItem;
    private boolean cancelled;

    public InventoryClickEvent(ItemStack currentItem) { this.currentItem = currentItem; }
    public ItemStack getCurrentItem() { return currentItem; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
