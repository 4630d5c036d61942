// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	/**
	 * Keys are looked up flat in the top-level map, whereas Bukkit splits dotted paths into
	 * sections.
	 */
	public String getString(String key) {
		return Objects.toString(values.get(key), null);
	}

	public int getInt(String key) {
		return values.get(key) instanceof Number number ? number.intValue() : 0;
	}
}
