// Bukkit stand-in.
package org.bukkit.entity;

public class Squid extends LivingEntity {
}
