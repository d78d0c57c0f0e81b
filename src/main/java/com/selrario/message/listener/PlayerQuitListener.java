package com.selrario.message.listener;

import com.selrario.message.Message;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Handling of spies disabling their spy mode on exit.
 */
public class PlayerQuitListener implements Listener {

    private Message plugin;

    /**
     *
     * @param plugin main class instance
     */
    public PlayerQuitListener(Message plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Spy mode is per session; a returning player has to run /spymode again. The last-received
        // map is left untouched, so /r still works after rejoining.
        if (plugin.getGlobalStats().getSpies().contains(e.getPlayer().getName())){
            plugin.getGlobalStats().getSpies().remove(e.getPlayer().getName());
        }

    }
}
