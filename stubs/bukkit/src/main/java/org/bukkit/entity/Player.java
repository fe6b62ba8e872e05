// Stand-in for Bukkit's Player (not its code): prints what the player gets as "[<name>] <what>: <text>".
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, LivingEntity {

    private final String name;
    private final boolean op;
    private final Server server;
    /** Set by the server's death line. */
    public Player killer;

    public Player(String name, boolean op, Server server) {
        this.name = name;
        this.op = op;
        this.server = server;
    }

    private void print(String what, String text) {
        server.out.println("[" + name + "] " + what + ": " + text);
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    /** Ops hold every permission, other players none. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public Player getKiller() {
        return killer;
    }

    public Location getLocation() {
        return new Location();
    }

    public void sendMessage(String message) {
        print("message", message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        print("title", title + " | " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
    }

    public void setPlayerListHeaderFooter(String header, String footer) {
        print("tab", header + " | " + footer);
    }

    public void setHealth(double health) {
        print("health", String.valueOf(health));
    }

    /**
     * Only the sound's name is printed; location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound", sound.name());
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            print(type == ChatMessageType.ACTION_BAR ? "action bar" : "message", BaseComponent.toLegacyText(components));
        }

        /**
         * Prints for any player, dead or not; Spigot respawns only a dead player.
         */
        public void respawn() {
            print("respawn", "back at the spawn");
        }
    }
}
