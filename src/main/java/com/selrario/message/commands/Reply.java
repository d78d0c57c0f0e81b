/*
 * Handles /r by looking up, in the GlobalStats last-received map, the name of whoever last
 * messaged the sender, then firing a MessageEvent to that player if they are online.
 * MessageListener then delivers the event and records the reverse pair, so the other player can
 * reply back the same way.
 */
package com.selrario.message.commands;

import com.selrario.message.Message;
import com.selrario.message.event.MessageEvent;
import com.selrario.message.utils.Helper;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Implementation of the /r command.
 */
public class Reply implements CommandExecutor {
    /**
     * main class instance
     */
    private Message plugin;

    /**
     * @param plugin main class instance.
     */
    public Reply(Message plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Returning false here and in the other failure branches lets Bukkit also show the
        // command's usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can execute this command");
            return false;
        }
        Player player = (Player) sender;
        if(args.length == 0) {
            player.sendMessage(ChatColor.RED + "Correct usage: /r [message]");
            return false;
        }
        // Keys are receiver names and values are the name of that receiver's last sender;
        // MessageListener fills the map.
        if(plugin.getGlobalStats().getLastReceived().containsKey(player.getName())) {
            Player target = Bukkit.getServer().getPlayerExact(plugin.getGlobalStats().getLastReceived().get(player.getName()));
            // getPlayerExact matches only an exact online name, so a sender who has logged off
            // yields null.
            if(target == null) {
                player.sendMessage(ChatColor.RED + "Player is not online anymore");
                return false;
            }
            final String message = Helper.buildString(args, 0);
            Bukkit.getServer().getPluginManager().callEvent(new MessageEvent(player, target, message));
            return true;
        } else {
            player.sendMessage(ChatColor.RED + "No one has sent you a message");
        }
        return false;
    }
}
