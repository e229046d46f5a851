// Stand-in for Bukkit's PlayerQuitEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    /**
     * Unlike Bukkit, whose constructor takes the quit message as an argument, this stub always
     * sets a fixed one.
     */
    public PlayerQuitEvent(Player player) { super(player, " left the game"); }

    public void setQuitMessage(String message) { this.message = message; }
}
