/*
 * Runs a server-wide countdown that the countdown command starts and a repeating scheduler task
 * advances once a second. Each tick lowers the shared counter high and, depending on config flags,
 * copies it into players' XP levels, announces it in chat, and plays a sound in the last five
 * seconds. When the counter falls to 1, the task announces the start, shows end titles and cancels
 * itself through the id stored in cd.
 */
package me.Obnelia.easyCountdown;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
		/**
		 * Scheduler id of the running countdown task; the task uses it to cancel itself, and a new
		 * command uses it to cancel the previous task.
		 */
		private int cd;
		/**
		 * Read once, when the plugin object is built before onEnable; neither reload nor a new
		 * countdown resets it, so a later run starts from the value the previous run left.
		 */
		int high = this.getConfig().getInt("high");
		@Override
		public void onEnable()
		{
			this.loadConfig();
			this.getServer().getPluginManager().registerEvents(this, this);
			Bukkit.getConsoleSender().sendMessage("§a[easyCountdown] Plugin enabled!");
		}
		@Override
		public void onDisable()
		{
			Bukkit.getConsoleSender().sendMessage("§c[easyCountdown] Plugin disabled!");
		}

		@Override
		public boolean onCommand(final CommandSender sender, final Command cmd, final String cmdlabel,final String[] args)
		{
			// The two command names are checked separately, and true is returned in every case, so
			// Bukkit never prints usage text.
			if (cmd.getName().equalsIgnoreCase("cdreload"))
			{
				if (sender.hasPermission("easyCountdown.reload"))
				{
					this.reloadConfig();
					sender.sendMessage("§8[§6easyCountdown§8] §aConfig reloaded");
				}
				else
					{
					String nopermission = this.getConfig().getString("nopermission");
					sender.sendMessage("§8[§6easyCountdown§8] "+ChatColor.translateAlternateColorCodes('&',nopermission));
					}

				
			}if (cmd.getName().equalsIgnoreCase("countdown"))
			{
				if (sender.hasPermission("easyCountdown.use"))
				{
					// Stops any earlier countdown so that only one task lowers the shared counter.
					Bukkit.getScheduler().cancelTask(cd);
					// Ticks once per second until the counter runs out
					cd = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
						{
				        @Override
				        public void run()
				        {
				        	// The counter drops before it is announced: with a configured high of
				        	// 3, ticks show 2, then 1, and the third tick runs the end stage.
				        	if (high >= 2)
				        	{
				        		high--;
				        		String message = getConfig().getString("message");
				        		String prefix = getConfig().getString("prefix");
				        		String color = getConfig().getString("color");
		        				for (Player all  : Bukkit.getOnlinePlayers())
		        				{
		        					// Flags are read on every tick, so a reload changes behaviour
		        					// during a running countdown.
		        					if (getConfig().getBoolean("TimeLevel")) {
										all.setLevel(high);
								    }
		        				}
								if (high <= 5) {
									for (Player all : Bukkit.getOnlinePlayers()) {
										if (getConfig().getBoolean("levelSound")) {
											all.playSound(all.getLocation(), Sound.LEVEL_UP, 10, 1);
										}

									}
								}
				        		// With lowCountdown on, chat shows only 60, 45, 30, 15, 10 and
				        		// each of the last five numbers; otherwise every tick is
				        		// announced. Either return skips the end stage.
				        		if (getConfig().getBoolean("lowCountdown")) {
									if (high == 60)
									{
										Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', color) + " " + high + " " + ChatColor.translateAlternateColorCodes('&', message));

									}
									if (high == 45)
									{
										Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', color) + " " + high + " " + ChatColor.translateAlternateColorCodes('&', message));

									}
									if (high == 30)
									{
										Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', color) + " " + high + " " + ChatColor.translateAlternateColorCodes('&', message));

									}
									if (high == 15)
									{
										Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', color) + " " + high + " " + ChatColor.translateAlternateColorCodes('&', message));

									}
									if (high == 10)
									{
										Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', color) + " " + high + " " + ChatColor.translateAlternateColorCodes('&', message));

									}
									if (high <= 5)
									{
										Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', color) + " " + high + " " + ChatColor.translateAlternateColorCodes('&', message));

									}
									return;
								}else{

								    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', color) + " " + high + " " + ChatColor.translateAlternateColorCodes('&', message));
								    return;

								}
				        	}
				        	// Reached only once high is below 2, because both paths above return.
				        	if (high >= 1)
				        	{
								for (Player all : Bukkit.getOnlinePlayers()) {
									// Levels are cleared for every player even when TimeLevel is
									// off.
									all.setLevel(0);

								}
				        		String start = getConfig().getString("start");
				        		String CountdownEndTitle1 = getConfig().getString("CountdownEndTitle1");
				        		String CountdownEndTitle2 = getConfig().getString("CountdownEndTitle2");
				        		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',start));
				        		for (Player all : Bukkit.getOnlinePlayers())
				        		{
									TitleFunction.sendTitle(all, 20, 60, 5, ChatColor.translateAlternateColorCodes('&', CountdownEndTitle1), ChatColor.translateAlternateColorCodes('&', CountdownEndTitle2));
								}
				        		for (Player all  : Bukkit.getOnlinePlayers())
								{
									if (getConfig().getBoolean("CountdownEndSound"))
									{
										all.playSound(all.getLocation(),Sound.ENDERDRAGON_DEATH,10,1);

									}
								}

				        		// The counter stays at 1 after this cancel.
				        		Bukkit.getScheduler().cancelTask(cd);
				        		return;
				        	}
				        	
				        	// Reached only when high is 0 or less, so the task stops without any
				        	// message.
				        	Bukkit.getScheduler().cancelTask(cd);
				        }
				     }, 0, 20);
				}
				else
					{
					String nopermission = this.getConfig().getString("nopermission");
					sender.sendMessage("§8[§6easyCountdown§8] "+ChatColor.translateAlternateColorCodes('&',nopermission));
					}
				
			}
			
			return true;
		}
		public void loadConfig()
		{
			// Copies defaults from the plugin's bundled config.yml into the loaded config, and
			// saveConfig writes any missing keys to disk.
			getConfig().options().copyDefaults(true);
			saveConfig();
		}

}
