// Stand-in for Bukkit's Location (not its code): the stand-in world has no places.
package org.bukkit;

public class Location {
}
