// Stand-in for the Paper API.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {

    void addDefaults(Configuration defaults);
}
