/*
 * Sends a fixed chat message to the killer whenever the entity that died is a player and a killing
 * player is known.
 */
package mt.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class EntityDeathListener implements Listener {
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		
		Player p = e.getEntity().getKiller();
		if (e.getEntity() instanceof Player && p != null) {
			p.sendMessage("FUCK YEAH");
		}
		
	}

}
