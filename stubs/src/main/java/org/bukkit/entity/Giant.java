// Bukkit stand-in.
package org.bukkit.entity;

public class Giant extends LivingEntity {
}
