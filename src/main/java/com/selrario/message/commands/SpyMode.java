/*
 * Toggles spy mode for the calling player after checking, in order, that the sender is a player,
 * holds pm.spymode, and that AllowSpies is enabled in the config. Both branches call the same
 * toggling setSpy, and the membership test only chooses which message to send.
 */
package com.selrario.message.commands;

import com.selrario.message.Message;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Implementation of the /spymode command
 */
public class SpyMode implements CommandExecutor {
    /**
     * main class instance
     */
    private Message plugin;

    /**
     * @param plugin main class instance.
     */
    public SpyMode(Message plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can execute this command");
            return false;
        }
        Player player = (Player) sender;
        if(!player.hasPermission("pm.spymode")) {
            player.sendMessage(ChatColor.RED + "You do not have permission to execute this command");
            return false;
        }
        if(!plugin.getAllowSpies()) {
            player.sendMessage(ChatColor.RED + "Spy mode has been currently disabled.");
            return false;
        }

        // Example: a name already in the set is removed by setSpy and the player sees the disabled
        // message. PlayerQuitListener also removes the name when the player quits.
        if(plugin.getGlobalStats().getSpies().contains(player.getName())) {
            plugin.getGlobalStats().setSpy(player.getName());
            player.sendMessage(ChatColor.RED + "You have disabled spymode!");
            return true;
        }

        plugin.getGlobalStats().setSpy(player.getName());
        player.sendMessage(ChatColor.GREEN + "You have enabled spymode!");

        return true;
    }
}
