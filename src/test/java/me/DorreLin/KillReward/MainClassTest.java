/*
 * Runs the plug-in from target/classes in the stub server and compares what it prints. start
 * redirects standard output and builds a new server over the temporary folder, and run returns
 * only the output of its own lines. Restarting within one test keeps the folder, but balances
 * start again at zero.
 */
package me.DorreLin.KillReward;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainClassTest {

	/**
	 * Logger.getLogger gives one instance per name, so this logger catches the plug-in's log
	 * records.
	 */
	private static final Logger LOG = Logger.getLogger("KillReward");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	// Starts the stand-in server with these words and the plug-in from target/classes.
	private void start(String... words) throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(folder.getRoot());
		for (String word : words) {
			server.load(word);
		}
		server.load("target/classes");
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void playerKillPaysItsMobTypeOnce() throws Exception {
		start("Vault", "Economy");
		assertEquals("[Steve] Zombie killed!\nSteve +5.0, balance 5.0\n", run("kill Steve Zombie"));
		// With only two words the mob has no killer, and such a death pays nothing.
		assertEquals("", run("kill Zombie"));
		// Each subclass mob pays its own rate once, so the balance goes 5, 15, 21, 25, 27.
		assertEquals("[Steve] Zombie Pigman killed!\nSteve +10.0, balance 15.0\n[Steve] Cave Spider killed!\nSteve +6.0, balance 21.0\n"
				+ "[Steve] Magma Cube killed!\nSteve +4.0, balance 25.0\n[Steve] Mushroom Cow killed!\nSteve +2.0, balance 27.0\n",
				run("kill Steve PigZombie", "kill Steve CaveSpider", "kill Steve MagmaCube", "kill Steve MushroomCow"));
	}

	@Test
	public void withoutEconomyDisablesItself() throws Exception {
		List<String> log = new ArrayList<>();
		// List.add returns true, so the filter rejects every record, keeping it off the console
		// while it is recorded.
		LOG.setFilter(record -> !log.add(record.getLevel() + " " + record.getMessage()));
		start();
		assertEquals("", run("kill Steve Zombie"));
		start("Vault");
		assertEquals("", run("kill Steve Zombie"));
		String severe = "SEVERE [KillReward] - Disabled due to no Vault dependency found!";
		assertEquals(List.of(severe, severe), log);
	}

	@Test
	public void editedConfigIsKeptAndReloadedWithPermission() throws Exception {
		start("Vault", "Economy");
		run("kill Steve Cow");
		Path config = folder.getRoot().toPath().resolve("plugins/KillReward/config.yml");
		Files.writeString(config, Files.readString(config).replace("Cow Money: 1", "Cow Money: 7"));
		// Without op, hasPermission is false, so the reload is refused and Cow still pays 1 (1 + 1
		// = 2).
		assertEquals("[Steve] " + ChatColor.RED + "You don't have the Permission for this command!\n"
				+ "[Steve] Cow killed!\nSteve +1.0, balance 2.0\n", run("cmd Steve mobreload", "kill Steve Cow"));
		// After op the reload succeeds, and Cow pays the edited 7: 2 + 7 = 9.
		assertEquals("[Steve] " + ChatColor.GREEN + "Config has been reloaded! Thanks for downloading my plugin\n"
				+ "[Steve] Cow killed!\nSteve +7.0, balance 9.0\n", run("op Steve", "cmd Steve mobreload", "kill Steve Cow"));
		start("Vault", "Economy");
		// The edited file is kept, and the new provider starts at zero, giving 7.0.
		assertEquals("[Steve] Cow killed!\nSteve +7.0, balance 7.0\n", run("kill Steve Cow"));
	}
}
