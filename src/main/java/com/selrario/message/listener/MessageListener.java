/*
 * Delivers each MessageEvent by echoing it to the sender and showing it to the receiver. It then
 * records the sender as the receiver's reply target for /r. Finally it copies the message to
 * online players whose names are in the spy set.
 */
package com.selrario.message.listener;

import com.selrario.message.Message;
import com.selrario.message.event.MessageEvent;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * MessageEvent handling.
 */
public class MessageListener implements Listener {
    /**
     * main class instance
     */
    private Message plugin;

    /**
     *
     * @param plugin main class instance.
     */
    public MessageListener(Message plugin) {
        this.plugin = plugin;
    }


    @EventHandler
    public void onMessage(MessageEvent e) {
        Player sender = e.getSender();
        Player receiver = e.getReceiver();
        String message = e.getMessage();
        sender.sendMessage(plugin.getMsgPrefix() + ChatColor.GOLD + "[To "+ receiver.getName() +"] " + ChatColor.WHITE + message);
        receiver.sendMessage(plugin.getMsgPrefix() + ChatColor.GOLD + "[From "+ sender.getName() +"] " + ChatColor.WHITE + message);
        // Replaces any earlier entry, so /r targets the most recent sender.
        plugin.getGlobalStats().addLastReceived(receiver.getName(), sender.getName());

        // Spy copies are skipped when AllowSpies is off and the spy set holds at least one name.
        if(!plugin.getAllowSpies() && !plugin.getGlobalStats().getSpies().isEmpty()) {
            return;
        }


        Set<String> set = plugin.getGlobalStats().getSpies();

        // Spies are matched by name among online players, so a spy who is the sender or receiver
        // also gets the copy.
        for(Player p : Bukkit.getServer().getOnlinePlayers()) {
            if(set.contains(p.getName())) {
                p.sendMessage(ChatColor.RED + "[SpyMode] (" + ChatColor.GREEN + sender.getName() + " " + ChatColor.RED + "-> " + ChatColor.GREEN + receiver.getName() + ChatColor.RED + ") " + message);
            }
        }

    }
}
