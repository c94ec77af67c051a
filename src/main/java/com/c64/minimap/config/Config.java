/*
 * Wraps one YAML file in the plugin's data folder, falling back to the same-named resource bundled
 * in the plugin jar when that file does not exist yet. load and save move the whole document
 * between memory and disk; the getters read from memory, so values written through a returned
 * section only reach disk on the next save.
 */
package com.c64.minimap.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

    private final JavaPlugin plugin;

    private final String internalFile;
    private final File externalFile;

    private final YamlConfiguration configuration;

    public Config(JavaPlugin plugin, String file) {
        this.plugin = plugin;

        this.internalFile = file;
        // Resolved once; for "config.yml" this is config.yml inside the data folder.
        this.externalFile = Paths.get(
                plugin.getDataFolder().getAbsolutePath(),
                file).toFile();

        this.configuration = new YamlConfiguration();
    }

    public void addDefault(String key, Object value) {
        configuration.addDefault(key, value);
    }

    public void addDefault(YamlConfiguration configuration) {
        this.configuration.addDefaults(configuration);
    }

    public ConfigurationSection getSection(String key) {
        // A missing section is created instead of returning null, so callers such as MapPointer
        // can write into it straight away.
        if (configuration.getConfigurationSection(key) == null) {
            return configuration.createSection(key);
        }

        return configuration.getConfigurationSection(key);
    }

    public String getString(String key) {
        return configuration.getString(key);
    }

    public List<String> getStringList(String key) {
        return configuration.getStringList(key);
    }

    public void load() {
        try {
            if (externalFile.exists()) {
                configuration.load(externalFile);
            } else {
                // First run: the bundled copy is read and then written out so the next load finds
                // the external file.
                configuration.load(new InputStreamReader(
                    plugin.getResource(internalFile)));

                save();
            }
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            configuration.save(externalFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
