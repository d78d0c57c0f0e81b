/* Stand-in for the Bukkit API, which no reachable registry serves. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Prints each message it is sent as [NAME] message, and keeps it. */
public class CommandSender {
    private final String name;
    public final List<String> messages = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
