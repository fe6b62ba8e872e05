// Stand-in for Bukkit's PlayerChatEvent (not its code).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent {

    private final Player player;
    /**
     * The message cannot change here; Bukkit's has setMessage.
     */
    private final String message;

    public PlayerChatEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }
}
