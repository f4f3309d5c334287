/*
 * Shows one player a title and subtitle by running the vanilla title command three times as
 * console. The fade times go first, then the subtitle, then the title, which displays both.
 */
package me.Obnelia.easyCountdown;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TitleFunction
{
		public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle)
		{
			String command = "title " + p.getName();
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command + " times " + fadeIn + " " + stay + " " + fadeOut);
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command + " subtitle {\"text\":\"" + subtitle + "\"}");
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command + " title {\"text\":\"" + title + "\"}");
		}
}
