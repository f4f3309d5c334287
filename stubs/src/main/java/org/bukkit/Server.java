// Stand-in Minecraft server, and the start.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final CommandSender console = new CommandSender("console", true);
	public final Map<String, Player> players = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	public final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	public final JavaPlugin plugin;

	public Server(String... names) throws Exception
	{
		Bukkit.server = this;
		for (String name : names)
		{
			String player = name.replaceFirst("^op:", "");
			players.put(player, new Player(player, !player.equals(name)));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
		{
			String[] words = in.nextLine().split(" /", 2);
			Bukkit.dispatchCommand(server.players.get(words[0]), words[1]);
			while (server.scheduler.tick())
			{
				Thread.sleep(50);
			}
		}
		server.plugin.onDisable();
	}
	public PluginManager getPluginManager()
	{
		// Returns a fresh manager on each call, unlike Bukkit, which returns the server's single
		// plugin manager.
		return new PluginManager();
	}
}
