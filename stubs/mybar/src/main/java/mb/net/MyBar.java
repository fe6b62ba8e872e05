// Stand-in for the MyBar plug-in (not its code): keeps the bar's text and time and prints them.
package mb.net;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MyBar extends JavaPlugin {

    public static String message;
    public static int time;

    public static void setMessage(String message, int time) {
        MyBar.message = message;
        MyBar.time = time;
        Bukkit.getServer().getConsoleSender().sendMessage("[MyBar] bar: " + message + " (" + time + ")");
    }
}
