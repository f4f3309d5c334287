/*
 * Tests the countdown plugin against the stub server. Each test writes config.yml and builds a
 * Server with named players, where an "op:" prefix makes an op; building the Server enables the
 * plugin. It then dispatches commands, ticks the scheduler and compares the text each sender
 * collected.
 */
package me.Obnelia.easyCountdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest
{
	private static final Path CONFIG = Paths.get("plugins/easyCountdown/config.yml");
	private static final String TAG = "§8[§6easyCountdown§8]";

	private static Server start(String yaml, String... players) throws Exception
	{
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, yaml.getBytes());
		return new Server(players);
	}
	private static String run(Server server, String player, String command)
	{
		Bukkit.dispatchCommand(server.players.get(player), command);
		// The stub scheduler advances only when ticked, so a fixed 500 ticks drives each countdown
		// here to its end.
		for (int i = 0; i < 500; i++)
		{
			Bukkit.getScheduler().tick();
		}
		return server.players.get(player).received;
	}

	@Test
	public void enableWritesTheDefaultsAndDisableSaysGoodbye() throws Exception
	{
		start("high: 3").plugin.onDisable();
		assertEquals("§a[easyCountdown] Plugin enabled!\n§c[easyCountdown] Plugin disabled!\n", Bukkit.getConsoleSender().received);
		// The saved file holds the defaults merged with the written high: 3, which must survive
		// rather than be reset.
		assertEquals(12, Files.readAllLines(CONFIG).size());
		assertTrue(Files.readAllLines(CONFIG).contains("high: 3"));
	}
	@Test
	public void countdownAnnouncesToEveryPlayer() throws Exception
	{
		Server server = start("{}", "op:Alex", "Steve");
		String expected = "";
		for (int i = 9; i > 0; i--)
		{
			expected += "level " + i + (i <= 5 ? "\nsound LEVEL_UP\n" : "\n") + TAG + "§a " + i + " §7seconds left\n";
		}
		expected += "level 0\n§aGo!\ntitle Alex times 20 60 5\ntitle Alex subtitle {\"text\":\"§7Good luck!\"}\ntitle Alex title {\"text\":\"§6Go!\"}\nsound ENDERDRAGON_DEATH\n";
		// Dispatching twice before any tick checks that a second request adds no second countdown
		// to the output.
		Bukkit.dispatchCommand(server.players.get("Alex"), "countdown");
		assertEquals(expected, run(server, "Alex", "countdown"));
		assertEquals(expected.replace("Alex", "Steve"), server.players.get("Steve").received);
		// With high 16 and lowCountdown, only 15, 10 and 5 down to 1 are announced.
		String received = run(start("high: 16\nlowCountdown: true", "op:Alex"), "Alex", "countdown");
		for (int i = 15; i > 0; i--)
		{
			assertEquals(i == 15 || i == 10 || i <= 5, received.contains("§a " + i + " §7"));
		}
	}
	@Test
	public void commandsNeedTheirPermissionAndReloadKeepsHigh() throws Exception
	{
		Server server = start("{}", "op:Alex", "Steve");
		// The file changes after enable. After cdreload the countdown uses the new message but
		// still starts at 9, not the written 3.
		Files.write(CONFIG, "high: 3\nmessage: left".getBytes());
		run(server, "Steve", "countdown");
		String refusal = TAG + " §cYou may not do this!\n";
		// Steve is not an op, so both his countdown and his cdreload are refused.
		assertEquals(refusal + refusal, run(server, "Steve", "cdreload"));
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "cdreload");
		assertTrue(Bukkit.getConsoleSender().received.endsWith(TAG + " §aConfig reloaded\n"));
		assertTrue(run(server, "Alex", "countdown").contains("§a 9 left"));
	}
}
