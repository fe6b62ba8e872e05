package mt;

import org.bukkit.entity.Player;

/**
 * Sends titles and the tab list's header and footer, with colour codes and %player% applied.
 */
public class Title {

    public static void sendFullTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        player.sendTitle(parse(player, title), parse(player, subtitle), fadeIn, stay, fadeOut);
    }

    public static void sendTabTitle(Player player, String header, String footer) {
        player.setPlayerListHeaderFooter(parse(player, header), parse(player, footer));
    }

    private static String parse(Player player, String text) {
        return FormattingCodesParser.parseFormattingCodes(text).replace("%player%", player.getName());
    }

}
