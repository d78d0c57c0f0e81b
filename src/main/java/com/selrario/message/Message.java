/*
 * Bootstraps the plugin: on enable it creates the shared GlobalStats, prepares the config, reads
 * the message prefix and spy switch from it, then registers two listeners and three command
 * executors. Most of those components receive this instance and read the prefix, spy switch and
 * GlobalStats through its getters, so these fields are set before registration.
 */
package com.selrario.message;

import com.selrario.message.commands.PmCmd;
import com.selrario.message.commands.Reply;
import com.selrario.message.commands.SpyMode;
import com.selrario.message.listener.MessageListener;
import com.selrario.message.listener.PlayerQuitListener;
import com.selrario.message.utils.GlobalStats;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main Message class
 */
public class Message extends JavaPlugin {

    private String msgPrefix;
    /**
     * Whether to allow spy mode
     */
    private boolean allowSpies;

    private PluginManager pluginManager = Bukkit.getPluginManager();
    /**
     * GlobalStats class instance
     */
    private GlobalStats globalStats;


    @Override
    public void onEnable() {
        globalStats = new GlobalStats();
        // The config is saved with its defaults before the next lines read MessagePrefix and
        // AllowSpies from it.
        registerConfig();
        // Colour codes written with '&' become Bukkit colour codes, so "&6Hi" shows as gold text.
        this.msgPrefix = ChatColor.translateAlternateColorCodes('&', super.getConfig().getString("MessagePrefix"));
        this.allowSpies = super.getConfig().getBoolean("AllowSpies");
        registerListener();
        registerCommands();
    }


    /**
     * Registering yml
     */
    private void registerConfig() {
        // Copies any keys missing from the loaded config in from the bundled default config, then
        // writes the result to the data folder.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    /**
     * Registering commands
     */
    private void registerCommands() {
        getCommand("msg").setExecutor(new PmCmd());
        getCommand("spymode").setExecutor(new SpyMode(this));
        getCommand("r").setExecutor(new Reply(this));

    }

    /**
     * Registering events
     */
    private void registerListener() {
        pluginManager.registerEvents(new MessageListener(this), this);
        pluginManager.registerEvents(new PlayerQuitListener(this), this);
    }

    /**
     * @return String representation of the message prefix
     */
    public String getMsgPrefix() {
        return msgPrefix;
    }

    /**
     * @return boolean representation of if spying is allowed
     */
    public boolean getAllowSpies() {
        return allowSpies;
    }

    /**
     * @return GlobalStats object
     */
    public GlobalStats getGlobalStats() {
        return globalStats;
    }
}
