/* Stand-in for the Bukkit API, which no reachable registry serves. */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    /** Called by the server before onEnable, with the name and commands of plugin.yml. */
    public void init(String name, File pluginsFolder, Set<String> commandNames) {
        dataFolder = new File(pluginsFolder, name);
        commandNames.forEach(command -> commands.put(command, new PluginCommand()));
    }

    public void onEnable() {
    }

    /** @return the data folder's config.yml over the bundled config.yml */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"),
                    getClass().getClassLoader().getResourceAsStream("config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }

    /** @return the command declared in plugin.yml, or null */
    public PluginCommand getCommand(String name) {
        // Exact, case-sensitive key match; Bukkit also lowercases the name and accepts the
        // plugin:name form.
        return commands.get(name);
    }
}
