/*
 * On a player's death, applies the configured experience drop and keep-inventory setting, hands
 * the player to the auto-respawn helper, then plays a configured sound to them.
 */
package mt.listener;

import mt.Config_PlayerDeath;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		
		Player p = e.getEntity();
		
		e.setDroppedExp(Config_PlayerDeath.EXP_Drop);
		e.setKeepInventory(Config_PlayerDeath.KeepInventory);
		AutoRespawnListener.Respawn(p, 0);
		
        // Sound.valueOf throws IllegalArgumentException unless the configured text exactly names a
        // Sound constant.
        p.playSound(p.getLocation(), Sound.valueOf(Config_PlayerDeath.Sound_Game), 1, 1);

	}

}
