/*
 * Holds four player-death settings as static fields backed by death.yml in the plugin's data
 * folder, using the same cycle as the chat config: loadMessages reads each key with the current
 * field as fallback, then saveMessages rewrites the whole file from the fields, so missing keys
 * are added and any others are dropped. sendMessage and broadcastMessage skip empty strings and
 * format the rest through FormattingCodesParser.
 */
package mt;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Config_PlayerDeath {

    public static boolean KeepInventory = true;  //KeepInventory
    public static int EXP_Drop = 0;
    public static String Sound_Game = "AMBIENCE_THUNDER";
    public static boolean AutoRespawn = true;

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
        File configdeathyml = new File(plugin.getDataFolder(), "death.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configdeathyml);

        AutoRespawn = config.getBoolean("Player-Death.AutoRespawn", AutoRespawn);
        KeepInventory = config.getBoolean("Player-Death.KeepInventory", KeepInventory);
        // getInt falls back to the current EXP_Drop when the key is absent or its value is not a
        // number, so a typo in death.yml silently keeps the old value (0 on first load).
        EXP_Drop = config.getInt("Player-Death.EXP_Drop", EXP_Drop);
        Sound_Game = config.getString("Player-Death.Sound_Game", Sound_Game);
        saveMessages(configdeathyml);
    }


    public static void saveMessages(File configdeathyml) {
        FileConfiguration config = new YamlConfiguration();


        config.set("Player-Death.AutoRespawn", AutoRespawn);
        config.set("Player-Death.KeepInventory", KeepInventory);
        config.set("Player-Death.EXP_Drop", EXP_Drop);
        config.set("Player-Death.Sound_Game", Sound_Game);

        try {
            config.save(configdeathyml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
