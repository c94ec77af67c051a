// Stand-in for the Paper API.
package org.bukkit.configuration;

import java.util.List;

public interface ConfigurationSection {

    boolean contains(String path);
    void set(String path, Object value);
    String getString(String path);
    boolean getBoolean(String path);
    int getInt(String path);
    List<String> getStringList(String path);
    ConfigurationSection getConfigurationSection(String path);
    ConfigurationSection createSection(String path);
    void addDefault(String path, Object value);
}
