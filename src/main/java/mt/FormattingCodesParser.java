package mt;

import net.md_5.bungee.api.ChatColor;

/**
 * Turns the '&' colour codes of the config texts into colour codes.
 */
public class FormattingCodesParser {

    public static String parseFormattingCodes(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

}
