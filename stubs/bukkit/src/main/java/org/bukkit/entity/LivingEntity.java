// Stand-in for Bukkit's LivingEntity (not its code).
package org.bukkit.entity;

public interface LivingEntity {

    /** The player who killed this one, or null. */
    Player getKiller();
}
