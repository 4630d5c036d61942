// Bukkit stand-in.
package org.bukkit;

public final class ChatColor {

	/**
	 * These are plain String constants here, while Bukkit's ChatColor is an enum.
	 */
	public static final String RED = "\u00a7c", GREEN = "\u00a7a";
}
