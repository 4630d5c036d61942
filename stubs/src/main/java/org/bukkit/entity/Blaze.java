// Bukkit stand-in.
package org.bukkit.entity;

public class Blaze extends LivingEntity {
}
