/*
 * Keeps the plugin's reply texts with built-in defaults, lets messages.yml override them and sends
 * them with & codes translated. loadMessages keeps the current value for any key the file lacks,
 * then saveMessages writes all three back, so a missing or partial file comes out complete.
 */
package mt;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's own texts from messages.yml, shared through static fields.
 */
public class Msg {

    public static String prefix = "&6&l[&e&lMTitle&6&l] ";
    public static String Reload_Complete = "&a&lReload Complete";
    public static String Help = "&e&l/mt reload &a&l- Reload all config";

    public static void sendMessage(CommandSender sender, String message) {
        // A text set to '' in messages.yml is never sent, which turns that reply off.
        if (!message.equals("")) {
            sender.sendMessage(FormattingCodesParser.parseFormattingCodes(message));
        }
    }

    /**
     * Same read-then-rewrite cycle as the Config_ classes.
     */
    public static void loadMessages(MTitle plugin) {
        File configmessagesyml = new File(plugin.getDataFolder(), "messages.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configmessagesyml);

        prefix = config.getString("Msg.Prefix", prefix);
        Reload_Complete = config.getString("Msg.Reload_Complete", Reload_Complete);
        Help = config.getString("Msg.Help", Help);
        saveMessages(configmessagesyml);
    }


    public static void saveMessages(File configmessagesyml) {
        // A fresh configuration: only these three keys are written, so any other key in
        // messages.yml is dropped.
        FileConfiguration config = new YamlConfiguration();

        config.set("Msg.Prefix", prefix);
        config.set("Msg.Reload_Complete", Reload_Complete);
        config.set("Msg.Help", Help);

        try {
            config.save(configmessagesyml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
