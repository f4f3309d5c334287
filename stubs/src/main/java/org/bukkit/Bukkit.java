// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}
	public static CommandSender getConsoleSender()
	{
		return server.console;
	}
	public static BukkitScheduler getScheduler()
	{
		return server.scheduler;
	}
	public static Iterable<Player> getOnlinePlayers()
	{
		return server.players.values();
	}
	public static void broadcastMessage(String message)
	{
		server.console.sendMessage(message);
		for (Player p : server.players.values())
		{
			p.sendMessage(message);
		}
	}
	public static void dispatchCommand(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.split(" ");
		if (words[0].equals("title"))
		{
			// A title command reaches the named player as one chat line of its text, unlike
			// Bukkit, which runs the vanilla command.
			server.players.get(words[1]).sendMessage(commandLine);
		}
		else if (((Map<?, ?>) server.description.get("commands")).containsKey(words[0]))
		{
			server.plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		else
		{
			sender.sendMessage("Unknown command.");
		}
	}
}
