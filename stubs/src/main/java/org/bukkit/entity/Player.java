// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	public Player(String name, boolean op)
	{
		super(name, op);
	}
	public void setLevel(int level)
	{
		// Logs a chat line instead of setting the experience level.
		sendMessage("level " + level);
	}
	public Location getLocation()
	{
		return new Location();
	}
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		sendMessage("sound " + sound);
	}
}
