// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private int lastId;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		long[] wait = {delay};
		tasks.put(++lastId, () ->
		{
			if (wait[0]-- == 0)
			{
				wait[0] = period - 1;
				task.run();
			}
		});
		return lastId;
	}
	public void cancelTask(int taskId)
	{
		tasks.remove(taskId);
	}
	/**
	 * Tasks run only when a caller ticks, not on a server's own tick loop.
	 */
	public boolean tick()
	{
		for (Runnable task : new ArrayList<>(tasks.values()))
		{
			task.run();
		}
		return !tasks.isEmpty();
	}
}
