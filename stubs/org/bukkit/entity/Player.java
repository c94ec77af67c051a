// Stand-in for the Paper API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.persistence.PersistentDataContainer;

public interface Player extends CommandSender, HumanEntity {

    Location getLocation();
    Location getBedSpawnLocation();
    World getWorld();
    UUID getUniqueId();
    PersistentDataContainer getPersistentDataContainer();
}
