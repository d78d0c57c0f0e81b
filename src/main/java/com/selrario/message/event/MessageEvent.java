package com.selrario.message.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Event of a private message from one player to another.
 */
public class MessageEvent extends Event {
    /**
     * Handlers of this event
     */
    private static final HandlerList handlers = new HandlerList();

    private Player sender;
    private Player receiver;
    private String message;

    /**
     * @param sender player that sent the message
     * @param receiver player that receives the message
     * @param message the message
     */
    public MessageEvent(Player sender, Player receiver, String message) {
        this.sender = sender;
        this.receiver = receiver;
        this.message = message;
    }

    /**
     * @return player that sent the message
     */
    public Player getSender() {
        return sender;
    }

    /**
     * @return player that receives the message
     */
    public Player getReceiver() {
        return receiver;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    @Override
    public HandlerList getHandlers() {
        // Every instance returns the one static list, so all these events share their listeners.
        return handlers;
    }

    /**
     * @return HandlerList of this event
     */
    public static HandlerList getHandlerList() {
        // Bukkit looks up this static method by reflection when a listener for this event is
        // registered, and registration fails without it.
        return handlers;
    }
}
