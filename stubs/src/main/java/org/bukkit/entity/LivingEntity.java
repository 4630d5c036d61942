// Bukkit stand-in.
package org.bukkit.entity;

public class LivingEntity {

	public Player killer;

	public Player getKiller() {
		return killer;
	}
}
