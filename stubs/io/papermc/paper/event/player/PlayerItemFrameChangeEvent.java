// Stand-in for the Paper API.
package io.papermc.paper.event.player;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerItemFrameChangeEvent extends Event implements Cancellable {

    private final ItemStack itemStack;
    private boolean cancelled;

    /**
     * Unlike Paper, carries no player, item frame or action.
     */
    public PlayerItemFrameChangeEvent(ItemStack itemStack) { this.itemStack = itemStack; }
    public ItemStack getItemStack() { return itemStack; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
