// Stand-in for the Paper API.
package org.bukkit.inventory;

public interface PlayerInventory {

    ItemStack getItemInOffHand();
    void setItemInOffHand(ItemStack item);
}
