// Stand-in for the Paper API.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {

    private final List<ItemStack> drops;

    /**
     * Unlike Bukkit's, carries no player.
     */
    public PlayerDeathEvent(List<ItemStack> drops) { this.drops = drops; }
    public List<ItemStack> getDrops() { return drops; }
}
