/*
 * Handles a player joining. The joiner gets a configured title, and a color-parsed join message
 * naming them replaces the default. Their health is set, and every online player gets the tab
 * header and footer and a sound. The joiner then gets an action bar showing the online count, a
 * bar message is set, and operators also get an update notice.
 */
package mt.listener;

import mb.net.MyBar;

import mt.Config_PlayerJoin;
import mt.FormattingCodesParser;
import mt.Msg;
import mt.Title;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	@EventHandler
	public void OnPlayerJoin(PlayerJoinEvent e) {
		
		// Kept as text for the %online% placeholder in the action bar below.
		String amount = String.valueOf(Bukkit.getOnlinePlayers().size());

		Player p = e.getPlayer();

		Title.sendFullTitle(e.getPlayer(), 100, 100, 100, Config_PlayerJoin.title, Config_PlayerJoin.subtitle);
		// Color codes are parsed before %player% is replaced, so the player's name is inserted as
		// is.
		e.setJoinMessage(FormattingCodesParser.parseFormattingCodes(Config_PlayerJoin.join).replaceAll("%player%", p.getName()));
		p.setHealth(Config_PlayerJoin.health);

		// Only the tab title and sound go to each online player, the joiner included; the rest
		// is for the joiner alone and runs once.
		for (Player online : Bukkit.getServer().getOnlinePlayers()) {

			Title.sendTabTitle(online, Config_PlayerJoin.header, Config_PlayerJoin.footer);
			
	        online.playSound(online.getLocation(), Sound.valueOf(Config_PlayerJoin.Sound), 1, 1);
		}

	        // Here %online% is replaced before parsing, the reverse of the join message's order.
	        ActionBarListener.sendActionBar(p, FormattingCodesParser.parseFormattingCodes(Config_PlayerJoin.action.replaceAll("%online%", amount)));
	        
	        MyBar.setMessage(FormattingCodesParser.parseFormattingCodes(Config_PlayerJoin.Bar), Integer.MAX_VALUE);
	        
	        // Only operators get the update notice, and it goes to the joiner alone.
	        if (p.isOp()) {
	        	Msg.sendMessage(p, Msg.prefix + "&e&lPlease Check new update in https://www.spigotmc.org/resources/msg-title.15220/");
	        }

	}
	
}
