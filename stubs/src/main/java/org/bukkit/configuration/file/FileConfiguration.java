// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> defaults;
	private final Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(InputStream defaults, File file)
	{
		this.defaults = new Yaml().load(defaults);
		try (InputStream in = new FileInputStream(file))
		{
			values.putAll(new Yaml().load(in));
		}
		catch (IOException noFileYet)
		{
		}
	}
	private Object get(String path)
	{
		return values.getOrDefault(path, defaults.get(path));
	}
	/**
	 * A missing key makes getInt and getString throw here, where Bukkit gives 0 and null.
	 */
	public int getInt(String path)
	{
		return ((Number) get(path)).intValue();
	}
	public String getString(String path)
	{
		return get(path).toString();
	}
	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}
	public FileConfiguration options()
	{
		return this;
	}
	public void copyDefaults(boolean value)
	{
		if (value)
		{
			defaults.forEach(values::putIfAbsent);
		}
	}
	public void save(File file)
	{
		file.getParentFile().mkdirs();
		try
		{
			Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
