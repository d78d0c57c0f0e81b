/* Stand-in for a Minecraft server, which no reachable registry serves: it loads the plug-in and drives it. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    public final CommandSender console = new CommandSender("console");
    private JavaPlugin plugin;

    public Server() {
        // Each new Server replaces the static server here, so every test can build its own; in
        // Bukkit the server singleton cannot be redefined once set.
        Bukkit.server = this;
    }

    /** Creates and enables the main class of plugin.yml, its data folder under pluginsFolder. */
    public void load(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init((String) description.get("name"), pluginsFolder, ((Map<String, ?>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    public Player join(String name, String... permissions) {
        // Joining only adds the player here; a Bukkit server also fires a PlayerJoinEvent.
        Player player = new Player(name, permissions);
        players.put(name, player);
        return player;
    }

    public void quit(String name) {
        pluginManager.callEvent(new PlayerQuitEvent(players.get(name)));
        players.remove(name);
    }

    /** Runs a typed line such as "/msg B hi" through its command's executor. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public Player getPlayer(String name) {
        return players.values().stream().filter(p -> p.getName().regionMatches(true, 0, name, 0, name.length()))
                .min((p, q) -> p.getName().length() - q.getName().length()).orElse(null);
    }

    public Player getPlayerExact(String name) {
        return players.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Reads "join NAME [PERMISSION ...]", "quit NAME", "NAME /COMMAND ..." and "/COMMAND ..." lines. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            try {
                switch (words[0]) {
                    case "join" -> server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
                    case "quit" -> server.quit(words[1]);
                    default -> server.dispatch(words[0].startsWith("/") ? server.console : server.getPlayerExact(words[0]),
                            line.substring(line.indexOf('/')));
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
