// Stand-in for the Paper API.
package org.spigotmc.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerSpawnLocationEvent extends Event {

    private final Player player;

    /**
     * Unlike Spigot's event, takes no spawn location.
     */
    public PlayerSpawnLocationEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
