// Bukkit stand-in.
package org.bukkit.entity;

public class CaveSpider extends Spider {
}
