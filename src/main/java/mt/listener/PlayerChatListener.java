/*
 * Shows a configured title and subtitle to a player when their lowercased chat message contains
 * configured trigger text. The first trigger decides alone. Only when it is absent are the ten
 * numbered triggers checked, each on its own, so one message can send several titles one after
 * another.
 */
package mt.listener;

import mt.Config_PlayerChat;
import mt.MTitle;
import mt.Title;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class PlayerChatListener implements Listener {
	
	public void MTitle(MTitle plugin) {
		
	}
	

	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		
		Player p = e.getPlayer();

		// Matching is a substring test on the lowercased message, so a trigger holding uppercase
		// letters cannot match. For example, trigger "hi" fires on "Hi there" and also on "this".
		if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat)) {
			// Every trigger uses the same three timing arguments of 100.
			Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title, Config_PlayerChat.subtitle);
		} else {
			// Each numbered check is separate. With chat_1 "hi" and chat_2 "bye", the message "hi
			// bye" sends title_1 and then title_2 to the same player.
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_1)) {
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_1, Config_PlayerChat.subtitle_1);
			}
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_2)) {
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_2, Config_PlayerChat.subtitle_2);
			}
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_3)) {
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_3, Config_PlayerChat.subtitle_3);
			}
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_4)) {
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_4, Config_PlayerChat.subtitle_4);
			}
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_5)) {
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_5, Config_PlayerChat.subtitle_5);
			}
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_6)) {
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_6, Config_PlayerChat.subtitle_6);
			}
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_7)) {
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_7, Config_PlayerChat.subtitle_7);
			}
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_8)) {
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_8, Config_PlayerChat.subtitle_8);
			}
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_9)) {
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_9, Config_PlayerChat.subtitle_9);
			}
			if (e.getMessage().toLowerCase().contains(Config_PlayerChat.chat_10)) {
				// The message is lowercased again for each check, so up to eleven conversions
				// happen per chat event.
				Title.sendFullTitle(p, 100, 100, 100, Config_PlayerChat.title_10, Config_PlayerChat.subtitle_10);
			}
		}

	}

}
