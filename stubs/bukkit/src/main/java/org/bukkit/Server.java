/*
 * Stand-in for a Bukkit server (not its code). Started in a folder, it loads plugins/*.jar, enables
 * them and plays the lines of standard input, one tick a line:
 *   join <name> [op] | chat <name> <text> | command <name> <line without /> | console <line> | death <name> [killer] | stop
 * It prints what each player gets as "[<name>] <what>: <text>", and the console's messages.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    public final File folder;
    public final PrintStream out;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        console = new ConsoleCommandSender(out);
        // Each new Server replaces the one Bukkit's static methods reach; Bukkit's own setServer
        // throws when a server is already set.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.pluginManager.load(jar);
        }
        server.pluginManager.enablePlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.line(line)) {
        }
        server.stop();
    }

    /** Plays one line, then one tick; false when the line is stop. */
    public boolean line(String line) {
        String[] words = line.trim().split(" +", 3);
        Player player = words.length > 1 ? players.get(words[1]) : null;
        try {
            if (words[0].equals("stop")) {
                return false;
            } else if (words[0].equals("join") && words.length > 1 && player == null) {
                player = new Player(words[1], words.length > 2 && words[2].equals("op"), this);
                players.put(words[1], player);
                PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
                pluginManager.callEvent(event);
                out.println("join message: " + event.getJoinMessage());
            } else if (words[0].equals("console") && words.length > 1) {
                pluginManager.dispatch(console, line.trim().split(" +", 2)[1]);
            } else if (player == null) {
                out.println("Lines: join <name> [op], chat <name> <text>, command <name> <line>, console <line>, death <name> [killer], stop"
                        + (words.length > 1 ? " (" + words[1] + " is not online)" : ""));
            } else if (words[0].equals("chat") && words.length > 2) {
                PlayerChatEvent event = new PlayerChatEvent(player, words[2]);
                pluginManager.callEvent(event);
                out.println("<" + words[1] + "> " + event.getMessage());
            } else if (words[0].equals("command") && words.length > 2) {
                pluginManager.dispatch(player, words[2]);
            } else if (words[0].equals("death")) {
                player.killer = words.length > 2 ? players.get(words[2]) : null;
                PlayerDeathEvent event = new PlayerDeathEvent(player);
                pluginManager.callEvent(event);
                out.println("[" + words[1] + "] exp dropped: " + event.getDroppedExp() + ", keep inventory: " + event.getKeepInventory());
            } else {
                out.println("Unknown line: " + line);
            }
            // Time passes only here, one tick per line played, while a Bukkit server ticks on its
            // own about twenty times a second.
            scheduler.tick();
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
        return true;
    }

    /** Disables every plug-in. */
    public void stop() {
        pluginManager.disablePlugins();
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
