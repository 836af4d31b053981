// Stand-in for the Bukkit API's FileConfiguration, read and written as YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();
	public String getString(String path) {
		return (String) values.get(path);
	}
	public List<String> getStringList(String path) {
		// Bukkit gives an empty list for a missing path, but this stub returns null.
		return (List<String>) values.get(path);
	}
	public void set(String path, Object value) {
		values.put(path, value);
	}
	public void load(File file) throws IOException {
		if (file.exists()) {
			values = new Yaml().load(Files.readString(file.toPath()));
		}
	}
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}
