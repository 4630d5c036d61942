// Stand-in Bukkit server with Vault: loads plug-ins, then runs console lines until stop.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, String> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final File folder;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/**
	 * This method is not part of Bukkit. "Economy" registers a provider that prints each deposit
	 * and the running balance, and "Vault" enables an empty plug-in. Any other word is a classes
	 * folder read through its plugin.yml.
	 */
	public void load(String word) throws Exception {
		if (word.equals("Economy")) {
			Map<String, Double> balances = new HashMap<>();
			servicesManager.register(Economy.class, (player, amount) -> {
				System.out.println(player + " +" + amount + ", balance " + balances.merge(player, amount, Double::sum));
				return new EconomyResponse();
			});
			return;
		}
		JavaPlugin plugin = new JavaPlugin();
		String name = word;
		if (!word.equals("Vault")) {
			URLClassLoader loader = new URLClassLoader(new URL[] {new File(word).toURI().toURL()}, getClass().getClassLoader());
			Map<String, Object> yaml = new Yaml().load(loader.findResource("plugin.yml").openStream());
			name = (String) yaml.get("name");
			plugin = (JavaPlugin) loader.loadClass((String) yaml.get("main")).getConstructor().newInstance();
			for (Object command : ((Map<?, ?>) yaml.getOrDefault("commands", Map.of())).keySet()) {
				commands.put((String) command, name);
			}
		}
		plugin.init(name, folder);
		pluginManager.enablePlugin(plugin);
	}

	/**
	 * This method is not part of Bukkit. A two-word "kill" line gives the mob no killer, and "cmd"
	 * goes to the plug-in that declared the command.
	 */
	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("op")) {
			player(words[1]).op = true;
		} else if (words[0].equals("kill")) {
			LivingEntity mob = (LivingEntity) Class.forName("org.bukkit.entity." + words[words.length - 1]).getConstructor().newInstance();
			mob.killer = words.length > 2 ? player(words[1]) : null;
			pluginManager.callEvent(new EntityDeathEvent(mob));
		} else if (words[0].equals("cmd")) {
			pluginManager.getPlugin(commands.get(words[2])).onCommand(player(words[1]),
					new Command(words[2]), words[2], Arrays.copyOfRange(words, 3, words.length));
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (String word : args) {
			server.load(word);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.pluginManager.disablePlugins();
	}
}
