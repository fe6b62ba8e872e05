/*
 * Plugin entry point: on enable it loads the Msg, join, chat and death configurations, registers
 * six listeners plus itself, re-extracts Sound.yml and variables.yml, derives the server package
 * version for ActionBarListener, and prints a console banner. Only after all of that does it check
 * whether MyBar is enabled, disabling itself if not. The /mt command, for senders holding
 * mt.reload, prints an info line, reloads every configuration, or shows help. The static fields
 * filled by these loads are what the other classes read.
 */
package mt;

import mt.listener.ActionBarListener;
import mt.listener.AutoRespawnListener;
import mt.listener.EntityDeathListener;
import mt.listener.PlayerChatListener;
import mt.listener.PlayerDeathListener;
import mt.listener.PlayerJoinListener;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MTitle extends JavaPlugin implements Listener {

    public static MTitle instance;
    public static String version = "SurvivalGames - Version ";


    public void onEnable() {
        PluginManager pm = getServer().getPluginManager();
        Msg.loadMessages(this);
        Config_PlayerJoin.loadMessages(this);
        Config_PlayerChat.loadMessages(this);
        Config_PlayerDeath.loadMessages(this);
        pm.registerEvents(new PlayerDeathListener(), this);
        pm.registerEvents(new PlayerChatListener(), this);
        pm.registerEvents(new PlayerJoinListener(), this);
        pm.registerEvents(new AutoRespawnListener(this), this);
        pm.registerEvents(new ActionBarListener(), this);
        pm.registerEvents(new EntityDeathListener(), this);
        pm.registerEvents(this, this);
        // Passing true overwrites the data-folder copies with the jar's versions on every enable,
        // so edits made to these two files do not survive a restart; onDisable and reload do the
        // same.
        saveResource("Sound.yml", true);
        saveResource("variables.yml", true);
        // Last segment of the server implementation package, e.g. the NMS version tag
        ActionBarListener.nmsver = Bukkit.getServer().getClass().getPackage().getName();
        // lastIndexOf finds the final dot and +1 skips it, so a package named
        // org.bukkit.craftbukkit.v1_8_R3 yields v1_8_R3; with no dot, lastIndexOf is -1 and the
        // full name is kept.
        ActionBarListener.nmsver = ActionBarListener.nmsver.substring(ActionBarListener.nmsver.lastIndexOf(".") + 1);

        ConsoleCommandSender console = this.getServer().getConsoleSender();
        console.sendMessage("");
        console.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD.toString() + "==============================");
        console.sendMessage("");
        console.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD.toString() + "MTitle");
        console.sendMessage("");
        console.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD.toString() + "Version : " + ChatColor.YELLOW.toString() + ChatColor.BOLD.toString() + this.getDescription().getVersion());
        console.sendMessage("");
        console.sendMessage(ChatColor.BLUE.toString() + ChatColor.BOLD.toString() + "Author : " + ChatColor.YELLOW.toString() + ChatColor.BOLD.toString() + this.getDescription().getAuthors());
        console.sendMessage("");
        console.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD.toString() + "Please Check LastUpdate : https://resources.example/msg-title/");
        console.sendMessage("");
        console.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD.toString() + "=============================");
        console.sendMessage("");


        // The check runs after configs are loaded, listeners registered and files extracted, so
        // those steps take place even when MyBar is absent; disablePlugin then calls onDisable,
        // which extracts the two files again.
        if (!Bukkit.getPluginManager().isPluginEnabled("MyBar")) {
            console.sendMessage("");
            console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &c&l##########################"));
            console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &c&l#                        #"));
            console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &c&l#                        #"));
            console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &c&l#   NO 'MyBar Found'     #"));
            console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &c&l#    Disable Plugin      #"));
            console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &c&l#                        #"));
            console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &c&l#                        #"));
            console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &c&l##########################"));
            Bukkit.getPluginManager().disablePlugin(this);
            console.sendMessage("");
            // Returning here keeps the success banner below from printing for a plugin that was
            // just disabled.
            return;
        }
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &a&l##########################"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &a&l#                        #"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &a&l#                        #"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &a&l#      MyBar Found       #"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &a&l#     Enable Plugin      #"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &a&l#                        #"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &a&l#                        #"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&e&lMTitle&6&l] &a&l##########################"));
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The permission is tested before the command name, so a sender without mt.reload gets
        // false for every subcommand, including help and the bare /mt.
        if (sender.hasPermission("mt.reload")) {
            if (cmd.getName().equalsIgnoreCase("mt")) {

                // args is empty for a bare /mt, so this check must come before args[0] is read.
                if (args.length == 0) {
                    Msg.sendMessage(sender, Msg.prefix + "&a&lThis plugin make by Sample Author :D");
                    Msg.sendMessage(sender, Msg.prefix + "&e&lType /mt help list all command");
                    return true;
                }

                if (args[0].equalsIgnoreCase("reload")) {
                    // The confirmation is sent before any file is read, and the loads run in a
                    // different order from onEnable; none of them re-registers listeners or
                    // recomputes nmsver, so reload only refreshes static fields and extracted
                    // files.
                    Msg.sendMessage(sender, Msg.prefix + Msg.Reload_Complete);
                    Config_PlayerChat.loadMessages(this);
                    Msg.loadMessages(this);
                    Config_PlayerJoin.loadMessages(this);
                    this.saveResource("Sound.yml", true);
                    this.saveResource("variables.yml", true);
                    Config_PlayerDeath.loadMessages(this);
                    return true;
                }

                if (args[0].equalsIgnoreCase("help")) {
                    Msg.sendMessage(sender, Msg.prefix + Msg.Help);
                    return true;
                }

                // An unrecognised subcommand returns false, which makes Bukkit show the command's
                // usage text from plugin.yml to the sender.
                return false;
            }
        }

        return false;
    }

    /**
     * Re-extracts both files with overwrite on shutdown; this is also reached through
     * disablePlugin when MyBar is missing.
     */
    public void onDisable() {
        saveResource("Sound.yml", true);
        saveResource("variables.yml", true);
    }
}
