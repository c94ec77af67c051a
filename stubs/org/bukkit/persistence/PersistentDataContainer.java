// Stand-in for the Paper API.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public interface PersistentDataContainer {

    boolean has(NamespacedKey key);
    <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type);
    <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value);
}
