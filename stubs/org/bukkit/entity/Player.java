// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    final String name;
    final boolean op;

    public Player(String name, boolean op) { this.name = name; this.op = op; }

    public String getName() { return name; }

    public Player getPlayer() { return this; }

    /**
     * Any permission name answers with the op flag, unlike Bukkit's per-node checks.
     */
    public boolean hasPermission(String permission) { return op; }

    public void setGameMode(GameMode mode) { sendMessage("Your game mode has been updated to " + mode); }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
