/* Stand-in for the Bukkit API, which no reachable registry serves. */
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final List<String> permissions;

    public Player(String name, String... permissions) {
        super(name);
        this.permissions = List.of(permissions);
    }

    public boolean hasPermission(String permission) {
        // Only the listed permissions count; Bukkit also grants ops and permission defaults.
        return permissions.contains(permission);
    }
}
