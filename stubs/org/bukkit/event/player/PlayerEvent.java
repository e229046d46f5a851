// Stand-in for Bukkit's PlayerEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
    final Player player;
    /**
     * Bukkit keeps join and quit messages on the subclasses, not here.
     */
    public String message;

    PlayerEvent(Player player, String action) { this.player = player; message = player.getName() + action; }

    public Player getPlayer() { return player; }
}
