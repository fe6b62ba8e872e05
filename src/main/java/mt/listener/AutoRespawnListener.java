package mt.listener;

import mt.Config_PlayerDeath;
import mt.MTitle;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class AutoRespawnListener implements Listener {
	
	private static MTitle plugin;

	public AutoRespawnListener(MTitle plugin) {
		AutoRespawnListener.plugin = plugin;
	}

	// Respawns the player that many ticks later when death.yml's AutoRespawn is on.
	public static void Respawn(final Player player, int ticks) {
		if (Config_PlayerDeath.AutoRespawn) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, () -> player.spigot().respawn(), ticks);
		}
	}

}
