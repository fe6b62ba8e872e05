// Stand-in for Bukkit's Listener (not its code).
package org.bukkit.event;

public interface Listener {
}
