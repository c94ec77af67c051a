// Stand-in for the Paper API.
package org.bukkit.event.inventory;

public enum ClickType { LEFT, SWAP_OFFHAND }
