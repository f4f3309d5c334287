// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
	private final File configFile = new File("plugins/" + getServer().description.get("name"), "config.yml");
	private FileConfiguration config;

	public JavaPlugin()
	{
		// Loads the config at construction, while Bukkit loads it lazily on the first getConfig
		// call.
		reloadConfig();
	}
	public Server getServer()
	{
		return Bukkit.getServer();
	}
	public FileConfiguration getConfig()
	{
		return config;
	}
	public void reloadConfig()
	{
		config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), configFile);
	}
	public void saveConfig()
	{
		config.save(configFile);
	}
	public void onEnable()
	{
	}
	public void onDisable()
	{
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
