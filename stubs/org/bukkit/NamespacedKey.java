// Stand-in for the Paper API.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {

    private final String key;

    /**
     * Unlike Bukkit, key characters go unvalidated here.
     */
    public NamespacedKey(Plugin plugin, String key) {
        this.key = plugin.getName().toLowerCase(Locale.ROOT) + ":" + key;
    }

    public boolean equals(Object other) {
        return other instanceof NamespacedKey namespacedKey && namespacedKey.key.equals(key);
    }

    public int hashCode() { return key.hashCode(); }
}
