// Stand-in for the Bukkit API.
package org.bukkit.command;

public class CommandSender
{
	private final String name;
	private final boolean op;
	public String received = "";

	public CommandSender(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}
	public void sendMessage(String message)
	{
		received += message + "\n";
		System.out.println("[" + name + "] " + message);
	}
	public boolean hasPermission(String permission)
	{
		// Grants any permission only to ops, ignoring its name, unlike Bukkit's per-permission
		// check.
		return op;
	}
	public String getName()
	{
		return name;
	}
}
