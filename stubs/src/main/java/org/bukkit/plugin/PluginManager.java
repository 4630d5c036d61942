// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugins.remove(plugin.getDescription().getName());
		listeners.values().removeIf(plugin::equals);
		plugin.onDisable();
	}

	public void disablePlugins() {
		new ArrayList<>(plugins.values()).forEach(this::disablePlugin);
	}

	/**
	 * Unlike Bukkit, which logs a failing handler and moves on, this stub stops at that handler
	 * and throws its exception wrapped in InvocationTargetException.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
