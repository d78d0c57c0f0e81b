/*
 * Handles /msg from players: after checking the sender, the argument count and that the target is
 * online, it joins the words after the name into the message and fires a MessageEvent for
 * delivery.
 */
package com.selrario.message.commands;

import com.selrario.message.event.MessageEvent;
import com.selrario.message.utils.Helper;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Implementation of the /msg command.
 */
public class PmCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can execute this command");
            // A false return also lets Bukkit send the usage text from plugin.yml, if one is set.
            return false;
        }
        Player player = (Player) sender;
        if(args.length < 2) {
            player.sendMessage(ChatColor.RED + "Correct usage: /msg [player] [message]");
            return false;
        }
        // getPlayer also matches a case-insensitive name prefix, so "a" can find AB when no one
        // named A is online.
        Player target = Bukkit.getServer().getPlayer(args[0]);
        if(target == null) {
            player.sendMessage(ChatColor.RED + "Player is not online");
            return false;
        }
        final String message = Helper.buildString(args, 1);
        // MessageListener delivers the message, as it does for /r.
        Bukkit.getServer().getPluginManager().callEvent(new MessageEvent(player, target, message));
        return true;
    }
}
