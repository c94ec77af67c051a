// Stand-in for the Paper server: a player, kept in memory with the messages it was sent.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class StandInPlayer implements Player {

    public final List<String> messages = new ArrayList<>();
    public Location location;
    public Location bedSpawn;
    private ItemStack offHand = new ItemStack(Material.AIR);
    private final UUID uuid = UUID.randomUUID();
    private final Map<NamespacedKey, Object> data = new HashMap<>();

    public StandInPlayer(Location location) { this.location = location; }
    public void sendMessage(String message) { messages.add(message); }
    public Location getLocation() { return location; }
    public Location getBedSpawnLocation() { return bedSpawn; }
    public World getWorld() { return location.getWorld(); }
    public UUID getUniqueId() { return uuid; }

    public PlayerInventory getInventory() {
        return new PlayerInventory() {
            public ItemStack getItemInOffHand() { return offHand; }
            public void setItemInOffHand(ItemStack item) { offHand = item; }
        };
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return new PersistentDataContainer() {
            public boolean has(NamespacedKey key) { return data.containsKey(key); }

            // The type is not checked: a value stored as another type comes back as is, where
            // Paper throws.
            @SuppressWarnings("unchecked")
            public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return (C) data.get(key); }
            public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { data.put(key, value); }
        };
    }
}
