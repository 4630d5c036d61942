/*
 * Pays players through a Vault economy when they kill mobs, using a per-mob message and amount
 * read from the plugin config. On enable it writes the default config, registers itself as the
 * listener, then looks up the economy provider and disables itself if none is found. On each
 * entity death it runs a chain of separate instanceof tests on the victim. When the killer is a
 * player, it sends the configured message and deposits the configured whole-number amount. The
 * mobreload command rereads the config, so later kills use the new values.
 */
package me.DorreLin.KillReward;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener {

	/**
	 * Set only by setupEconomy and read by every reward deposit, so death handling depends on
	 * onEnable having found a provider.
	 */
	public static Economy econ = null;
	public static EconomyResponse r;

	@Override
	public void onEnable(){

		// Writes the bundled config only when no config file exists yet, so an edited file on disk
		// is kept.
		this.saveDefaultConfig();
		
		Bukkit.getPluginManager().registerEvents(this, this);
		
		// Any failure in setupEconomy (Vault missing, no registration, null provider) takes this
		// branch and stops enabling.
		if (!setupEconomy() ) {
			
			getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
		
		}

	}

	@Override
	public void onDisable() {

	}
		        
	
	// Hooks into the economy provider registered through Vault
	private boolean setupEconomy() {
		
		// Checks that the Vault plugin is present before asking the services manager, so a missing
		// Vault returns false at once.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {

			return false;
			
		}
		
		// Returns null when no plugin has registered an Economy implementation, which is handled
		// just below.
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);

		if (rsp == null) {

			return false;
			
		}
		
		econ = rsp.getProvider();
		
		if (econ != null) {

			return true;

		}
		
		return false;
		
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Compared case-insensitively; any other command also falls through to return true, so
		// Bukkit never shows a usage message.
		if (cmd.getName().equalsIgnoreCase("mobreload")) {

			// This check and the one below test opposite conditions, so each call either refuses
			// or reloads, never both.
			if (sender.hasPermission("MobReward.reload") == false) {

				sender.sendMessage(ChatColor.RED + "You don't have the Permission for this command!");

			}

			if (sender.hasPermission("MobReward.reload")) {

				// Rereads the file into the cached config; the death handler calls getConfig on
				// every kill, so new amounts apply from the next kill without a restart.
				this.reloadConfig();
				sender.sendMessage(ChatColor.GREEN + "Config has been reloaded! Thanks for downloading my plugin");

			}

		}

		// Returning true marks the command as handled even when permission was refused.
		return true;

	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {

		LivingEntity entity = e.getEntity();
		// getKiller returns null when no player dealt the killing blow; null fails every
		// instanceof Player test below, which guards each use of p.
		Player killer = e.getEntity().getKiller();
		// Holds the same player as killer and is the reference the branches use for messages and
		// deposits.
		Player p = e.getEntity().getKiller();

		// In Bukkit, PigZombie extends Zombie, CaveSpider extends Spider, MagmaCube extends Slime and
		// MushroomCow extends Cow.
		if (killer instanceof Player && entity instanceof Zombie && !(entity instanceof PigZombie)) {

			// Message and amount are looked up at kill time; with "Zombie Money: 5" the killer's
			// account gets 5, and getInt yields 0 when the key is absent.
			p.sendMessage(getConfig().getString("Zombie Message"));
			econ.depositPlayer(p.getName(), getConfig()
					.getInt("Zombie Money"));
		}

		if (killer instanceof Player && entity instanceof Skeleton) {

			p.sendMessage(getConfig().getString("Skeleton Message"));
			econ.depositPlayer(p.getName(), getConfig()
					.getInt("Skeleton Money"));

		}

		if (killer instanceof Player && entity instanceof Spider && !(entity instanceof CaveSpider)) {

			p.sendMessage(getConfig().getString("Spider Message"));
			econ.depositPlayer(p.getName(), getConfig()
					.getInt("Spider Money"));

		}

		if (killer instanceof Player && entity instanceof Ghast) {

			p.sendMessage(getConfig().getString("Ghast Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Ghast Money"));

		}

		// A zombie pigman matches only this branch because the Zombie branch above excludes
		// PigZombie.
		if (killer instanceof Player && entity instanceof PigZombie) {

			p.sendMessage(getConfig().getString("Zombie Pig Message"));
			econ.depositPlayer(p.getName(), getConfig()
					.getInt("Zombie Pig Money"));

		}

		if (killer instanceof Player && entity instanceof Enderman) {

			p.sendMessage(getConfig().getString("Enderman Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Enderman Money"));

		}

		// Cave spiders are paid only here because the Spider branch excludes CaveSpider.
		if (killer instanceof Player && entity instanceof CaveSpider) {

			p.sendMessage(getConfig().getString("Cave Spider Message"));
			econ.depositPlayer(p.getName(), getConfig()
					.getInt("Cave Spider Money"));

		}

		if (killer instanceof Player && entity instanceof Silverfish) {

			p.sendMessage(getConfig().getString("Silverfish Message"));
			econ.depositPlayer(p.getName(), getConfig()
					.getInt("Silverfish Money"));

		}

		if (killer instanceof Player && entity instanceof Blaze) {

			p.sendMessage(getConfig().getString("Blaze Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Blaze Money"));

		}

		if (killer instanceof Player && entity instanceof Creeper) {

			p.sendMessage(getConfig().getString("Creeper Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Creeper Money"));

		}

		if (killer instanceof Player && entity instanceof Giant) {

			p.sendMessage(getConfig().getString("Giant Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Giant Money"));

		}

		// MagmaCube is excluded here so magma cubes are paid only by their own branch below and
		// not twice.
		if (killer instanceof Player && entity instanceof Slime && !(entity instanceof MagmaCube)) {

			p.sendMessage(getConfig().getString("Slime Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Slime Money"));
		}

		// The branches are independent ifs rather than else-ifs, so a subtype match not excluded
		// elsewhere would pay both amounts.
		if (killer instanceof Player && entity instanceof MagmaCube) {

			p.sendMessage(getConfig().getString("Magma Cube Message"));
			econ.depositPlayer(p.getName(), getConfig()
					.getInt("Magma Cube Money"));

		}

		if (killer instanceof Player && entity instanceof EnderDragon) {

			p.sendMessage(getConfig().getString("EnderDragon Message"));
			econ.depositPlayer(p.getName(), getConfig()
					.getInt("EnderDragon Money"));

		}

		if (killer instanceof Player && entity instanceof Wolf) {

			p.sendMessage(getConfig().getString("Wolf Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Wolf Money"));

		}

		if (killer instanceof Player && entity instanceof Pig) {

			p.sendMessage(getConfig().getString("Pig Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Pig Money"));

		}

		// MushroomCow is excluded so a mooshroom earns only the Mushroom Cow amount below.
		if (killer instanceof Player && entity instanceof Cow && !(entity instanceof MushroomCow)) {

			p.sendMessage(getConfig().getString("Cow Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Cow Money"));

		}

		if (killer instanceof Player && entity instanceof Sheep) {

			p.sendMessage(getConfig().getString("Sheep Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Sheep Money"));

		}

		if (killer instanceof Player && entity instanceof Squid) {

			p.sendMessage(getConfig().getString("Squid Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Squid Money"));

		}

		if (killer instanceof Player && entity instanceof Horse) {

			p.sendMessage(getConfig().getString("Horse Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Horse Money"));

		}

		if (killer instanceof Player && entity instanceof Chicken) {

			p.sendMessage(getConfig().getString("Chicken Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Chicken Money"));

		}

		// Reached for mooshrooms alone, because the Cow branch skips them.
		if (killer instanceof Player && entity instanceof MushroomCow) {

			p.sendMessage(getConfig().getString("Mushroom Cow Message"));
			econ.depositPlayer(p.getName(), getConfig()
					.getInt("Mushroom Cow Money"));

		}

		// Villager kills are paid like any mob, using the same message-then-deposit order as the
		// other branches.
		if (killer instanceof Player && entity instanceof Villager) {

			p.sendMessage(getConfig().getString("Villager Message"));
			econ.depositPlayer(p.getName(), getConfig().getInt("Villager Money"));

		}

	}
}
