/*
 * Holds the join-time settings (title, subtitle, tab header and footer, join message, sound name,
 * health, action bar and bar text) as static fields backed by join.yml, read and saved through
 * Utf8YamlConfiguration. loadMessages takes each key with the field's current value as fallback
 * and then calls saveMessages, which writes all nine keys into a new configuration and overwrites
 * the file. %player% is kept as literal text in these strings; nothing in this class substitutes
 * it.
 */
package mt;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Config_PlayerJoin extends YamlConfiguration {
    public static String title = "&a&lTest %player%";
    public static String subtitle = "&b&lTest %player%";
    public static String header = "";
    public static String footer = "";
    public static String join = "&a&l%player% &e&ljoin";
    public static String Sound = "AMBIENCE_CAVE";
    public static int health = 20;
    public static String action = "";
    public static String Bar = "";

    /**
     * Blank strings such as the default header, footer, action and Bar values mean no message is
     * sent.
     */
    public static void sendMessage(Player player, String message) {
        if (!message.equals("")) {
            player.sendMessage(FormattingCodesParser.parseFormattingCodes(message));
        }
    }

    public static void broadcastMessage(String message) {
        if (!message.equals("")) {
            Bukkit.broadcastMessage(FormattingCodesParser.parseFormattingCodes(message));
        }
    }

    public static void loadMessages(MTitle plugin) {
        File configjoinyml = new File(plugin.getDataFolder(), "join.yml");

        // A missing join.yml gives an empty configuration here, so all nine fields keep their
        // defaults and the save below creates the file.
        YamlConfiguration config = Utf8YamlConfiguration.loadConfiguration(configjoinyml);




//---------------------------------------- [JoinMessage] ----------------------------------------

        title = config.getString("Player-Join.Title", title);
        subtitle = config.getString("Player-Join.SubTitle", subtitle);
        header = config.getString("Player-Join.Tab-Header", header);
        footer = config.getString("Player-Join.Tab-Footer", footer);
        join = config.getString("Player-Join.join-message", join);
        Sound = config.getString("Player-Join.Sound", Sound);
        // Health is read as an int; a non-numeric value in join.yml leaves the previous number, 20
        // on first load.
        health = config.getInt("Player-Join.Health", health);
        action = config.getString("Player-Join.Action-Bar", action);
        Bar = config.getString("Player-Join.Bar", Bar);

        saveMessages(configjoinyml);
    }


    public static void saveMessages(File configjoinyml) {
        Utf8YamlConfiguration config = new Utf8YamlConfiguration();



//---------------------------------------- [JoinMessage] ----------------------------------------
        config.set("Player-Join.Title", title);
        config.set("Player-Join.SubTitle", subtitle);
        config.set("Player-Join.Tab-Header", header);
        config.set("Player-Join.Tab-Footer", footer);
        config.set("Player-Join.join-message", join);
        config.set("Player-Join.Sound", Sound);
        config.set("Player-Join.Health", health);
        config.set("Player-Join.Action-Bar", action);
        config.set("Player-Join.Bar", Bar);


        try {
            config.save(configjoinyml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
