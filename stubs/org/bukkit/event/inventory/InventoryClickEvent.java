// Stand-in for the Paper API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

    private final HumanEntity whoClicked;
    private final ClickType click;
    private final ItemStack currentItem;
    private boolean cancelled;

    /**
     * Bukkit derives clicker and item from a view and slot; here both are given.
     */
    public InventoryClickEvent(HumanEntity whoClicked, ClickType click, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.click = click;
        this.currentItem = currentItem;
    }

    public HumanEntity getWhoClicked() { return whoClicked; }
    public ClickType getClick() { return click; }
    public ItemStack getCurrentItem() { return currentItem; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
