// Stand-in for the Paper API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    /**
     * Read from plugin.yml on the class path, while Paper's constructor takes it from its plug-in
     * loader and throws elsewhere.
     */
    private final Map<String, Object> description = new Yaml().load(getResource("plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() { return (String) description.get("name"); }

    public PluginCommand getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared == null || !declared.containsKey(name)) {
            return null;
        }
        return commands.computeIfAbsent(name, (key) -> new PluginCommand());
    }

    public File getDataFolder() { return new File("plugins", getName()); }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public Logger getLogger() { return Logger.getLogger(getName()); }
}
