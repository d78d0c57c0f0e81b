package com.selrario.message.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Class for storing global variables.
 */
public class GlobalStats {

    /**
     * Keys are player names and are compared case-sensitively.
     */
    private Set<String> spies = new HashSet<>();

    private Map<String, String> lastReceived = new HashMap<>();

    /**
     * @return Set of player's names that have spy mode enabled.
     */
    public Set<String> getSpies() {
        // The live set is returned, not a copy, so callers such as PlayerQuitListener change the
        // stored state directly.
        return spies;
    }

    /**
     * @return Map of player's names representing the last person that messaged them.
     */
    public Map<String, String> getLastReceived() {
        return lastReceived;
    }

    /**
     * Enabling or disabling the spy mode for a specific player.
     * @param playerName name of the player whose spy mode is toggled
     */
    public void setSpy(String playerName) {
        // Running this twice for the same name restores the original state; callers that need a
        // fixed state must check membership first.
        if(spies.contains(playerName)) {
            spies.remove(playerName);
            return;
        }
        spies.add(playerName);
    }

    /**
     * Saving the last player that messaged a player
     * @param receiverName player that received the message
     * @param senderName player that sent the message
     */
    public void addLastReceived(String receiverName, String senderName) {
        // Overwrites any earlier sender, so only the most recent one is kept.
        this.lastReceived.put(receiverName, senderName);
    }

}
