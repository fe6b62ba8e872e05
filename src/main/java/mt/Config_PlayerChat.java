/*
 * Keeps eleven groups of chat, title and subtitle strings (a Test group and Name1 to Name10) in
 * static fields, backed by chat.yml in the plugin's data folder. loadMessages reads each of the 33
 * keys, keeping a field's current value when its key is absent, then calls saveMessages, which
 * writes every field into a freshly built configuration and overwrites the file. The fields are
 * shared static state, so code reading them sees the defaults below until loadMessages has run.
 * sendMessage and broadcastMessage treat an empty string as "send nothing" and otherwise pass the
 * text through FormattingCodesParser first.
 */
package mt;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Config_PlayerChat {

    /**
     * Test group defaults; the & sequences stay as written here and are only processed when a
     * string goes through FormattingCodesParser.
     */
    public static String chat = "test";
    public static String title = "&a&lThis is test";
    public static String subtitle = "&a&lThis is test";

    /**
     * Numbered groups default to a non-empty chat value with an empty title and subtitle, so a
     * fresh chat.yml is written with blank Title and SubTitle entries for Name1 to Name10.
     */
    public static String chat_1 = "test1";
    public static String title_1 = "";
    public static String subtitle_1 = "";

    public static String chat_2 = "test2";
    public static String title_2 = "";
    public static String subtitle_2 = "";

    public static String chat_3 = "test3";
    public static String title_3 = "";
    public static String subtitle_3 = "";

    public static String chat_4 = "test4";
    public static String title_4 = "";
    public static String subtitle_4 = "";

    public static String chat_5 = "test5";
    public static String title_5 = "";
    public static String subtitle_5 = "";

    public static String chat_6 = "test6";
    public static String title_6 = "";
    public static String subtitle_6 = "";

    public static String chat_7 = "test7";
    public static String title_7 = "";
    public static String subtitle_7 = "";

    public static String chat_8 = "test8";
    public static String title_8 = "";
    public static String subtitle_8 = "";

    public static String chat_9 = "test9";
    public static String title_9 = "";
    public static String subtitle_9 = "";

    public static String chat_10 = "test10";
    public static String title_10 = "";
    public static String subtitle_10 = "";


    /**
     * An empty message is skipped entirely, so setting a key to an empty string in chat.yml
     * switches that message off; a null message would throw NullPointerException at equals.
     */
    public static void sendMessage(Player player, String message) {
        if (!message.equals("")) {
            player.sendMessage(FormattingCodesParser.parseFormattingCodes(message));
        }
    }

    /**
     * Same empty-string rule as sendMessage, but the parsed text goes out as a server-wide
     * broadcast through Bukkit.broadcastMessage.
     */
    public static void broadcastMessage(String message) {
        if (!message.equals("")) {
            Bukkit.broadcastMessage(FormattingCodesParser.parseFormattingCodes(message));
        }
    }

    public static void loadMessages(MTitle plugin) {
        File configchatyml = new File(plugin.getDataFolder(), "chat.yml");
        // If chat.yml does not exist yet, loadConfiguration yields an empty configuration, so
        // every lookup below falls back to its default and the save at the end creates the file.
        FileConfiguration config = YamlConfiguration.loadConfiguration(configchatyml);

        // Each default is the field's current value rather than the literal initializer, so on a
        // reload a key deleted from chat.yml keeps the value from the previous load; only a fresh
        // load of the class restores the initializer.
        chat = config.getString("Msg-Title.Test.Chat", chat);
        chat_1 = config.getString("Msg-Title.Name1.Chat", chat_1);
        chat_2 = config.getString("Msg-Title.Name2.Chat", chat_2);
        chat_3 = config.getString("Msg-Title.Name3.Chat", chat_3);
        chat_4 = config.getString("Msg-Title.Name4.Chat", chat_4);
        chat_5 = config.getString("Msg-Title.Name5.Chat", chat_5);
        chat_6 = config.getString("Msg-Title.Name6.Chat", chat_6);
        chat_7 = config.getString("Msg-Title.Name7.Chat", chat_7);
        chat_8 = config.getString("Msg-Title.Name8.Chat", chat_8);
        chat_9 = config.getString("Msg-Title.Name9.Chat", chat_9);
        chat_10 = config.getString("Msg-Title.Name10.Chat", chat_10);

        title = config.getString("Msg-Title.Test.Title", title);
        title_1 = config.getString("Msg-Title.Name1.Title", title_1);
        title_2 = config.getString("Msg-Title.Name2.Title", title_2);
        title_3 = config.getString("Msg-Title.Name3.Title", title_3);
        title_4 = config.getString("Msg-Title.Name4.Title", title_4);
        title_5 = config.getString("Msg-Title.Name5.Title", title_5);
        title_6 = config.getString("Msg-Title.Name6.Title", title_6);
        title_7 = config.getString("Msg-Title.Name7.Title", title_7);
        title_8 = config.getString("Msg-Title.Name8.Title", title_8);
        title_9 = config.getString("Msg-Title.Name9.Title", title_9);
        title_10 = config.getString("Msg-Title.Name10.Title", title_10);

        subtitle = config.getString("Msg-Title.Test.SubTitle", subtitle);
        subtitle_1 = config.getString("Msg-Title.Name1.SubTitle", subtitle_1);
        subtitle_2 = config.getString("Msg-Title.Name2.SubTitle", subtitle_2);
        subtitle_3 = config.getString("Msg-Title.Name3.SubTitle", subtitle_3);
        subtitle_4 = config.getString("Msg-Title.Name4.SubTitle", subtitle_4);
        subtitle_5 = config.getString("Msg-Title.Name5.SubTitle", subtitle_5);
        subtitle_6 = config.getString("Msg-Title.Name6.SubTitle", subtitle_6);
        subtitle_7 = config.getString("Msg-Title.Name7.SubTitle", subtitle_7);
        subtitle_8 = config.getString("Msg-Title.Name8.SubTitle", subtitle_8);
        subtitle_9 = config.getString("Msg-Title.Name9.SubTitle", subtitle_9);
        subtitle_10 = config.getString("Msg-Title.Name10.SubTitle", subtitle_10);

        // Writing back right after reading fills in missing keys, e.g. a chat.yml holding only
        // Msg-Title.Name3.Chat comes back with all 33 keys, the other 32 set to the fields'
        // values.
        saveMessages(configchatyml);
    }


    public static void saveMessages(File configchatyml) {
        // A new, empty configuration is used instead of the loaded one, so any keys in chat.yml
        // outside these 33 are not written back and disappear on save.
        FileConfiguration config = new YamlConfiguration();
//---------------------------------------- [Chat] ----------------------------------------

        config.set("Msg-Title.Test.Chat", chat);
        config.set("Msg-Title.Name1.Chat", chat_1);
        config.set("Msg-Title.Name2.Chat", chat_2);
        config.set("Msg-Title.Name3.Chat", chat_3);
        config.set("Msg-Title.Name4.Chat", chat_4);
        config.set("Msg-Title.Name5.Chat", chat_5);
        config.set("Msg-Title.Name6.Chat", chat_6);
        config.set("Msg-Title.Name7.Chat", chat_7);
        config.set("Msg-Title.Name8.Chat", chat_8);
        config.set("Msg-Title.Name9.Chat", chat_9);
        config.set("Msg-Title.Name10.Chat", chat_10);

//---------------------------------------- [Title] ----------------------------------------

        config.set("Msg-Title.Test.Title", title);
        config.set("Msg-Title.Name1.Title", title_1);
        config.set("Msg-Title.Name2.Title", title_2);
        config.set("Msg-Title.Name3.Title", title_3);
        config.set("Msg-Title.Name4.Title", title_4);
        config.set("Msg-Title.Name5.Title", title_5);
        config.set("Msg-Title.Name6.Title", title_6);
        config.set("Msg-Title.Name7.Title", title_7);
        config.set("Msg-Title.Name8.Title", title_8);
        config.set("Msg-Title.Name9.Title", title_9);
        config.set("Msg-Title.Name10.Title", title_10);

//---------------------------------------- [SubTitle] ----------------------------------------

        config.set("Msg-Title.Test.SubTitle", subtitle);
        config.set("Msg-Title.Name1.SubTitle", subtitle_1);
        config.set("Msg-Title.Name2.SubTitle", subtitle_2);
        config.set("Msg-Title.Name3.SubTitle", subtitle_3);
        config.set("Msg-Title.Name4.SubTitle", subtitle_4);
        config.set("Msg-Title.Name5.SubTitle", subtitle_5);
        config.set("Msg-Title.Name6.SubTitle", subtitle_6);
        config.set("Msg-Title.Name7.SubTitle", subtitle_7);
        config.set("Msg-Title.Name8.SubTitle", subtitle_8);
        config.set("Msg-Title.Name9.SubTitle", subtitle_9);
        config.set("Msg-Title.Name10.SubTitle", subtitle_10);

        try {
            // An IOException is only printed; the fields keep their values and the caller gets no
            // signal that the file was not written.
            config.save(configchatyml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
