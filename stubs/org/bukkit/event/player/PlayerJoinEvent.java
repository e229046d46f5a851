// Stand-in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    /**
     * Unlike Bukkit, whose constructor takes the join message as an argument, this stub always
     * sets a fixed one.
     */
    public PlayerJoinEvent(Player player) { super(player, " joined the game"); }

    public void setJoinMessage(String message) { this.message = message; }
}
