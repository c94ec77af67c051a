// Stand-in for the Paper API.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {

    PlayerInventory getInventory();
}
