// Stand-in for a Minecraft server, not the game: loads the plug-in and runs the commands one player types.
package org.bukkit.plugin.java;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Object> description;
	private final JavaPlugin plugin;
	private final Player player;

	public StandInServer(File pluginsFolder, List<String> permissions, Consumer<String> messages) throws Exception {
		description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		player = new Player() {
			public void sendMessage(String message) {
				messages.accept(message);
			}
			public boolean hasPermission(String name) {
				return permissions.contains(name);
			}
		};
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(pluginsFolder, name);
		plugin.logger = Logger.getLogger(name);
		plugin.onEnable();
	}
	public PluginManager getPluginManager() {
		return this;
	}
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	public void type(String line) throws Exception {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
		for (Listener listener : listeners) {
			// Every @EventHandler method gets this event whatever its parameter type, unlike
			// Bukkit, which matches event types and orders handlers by priority.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, event);
				}
			}
		}
		if (event.isCancelled()) {
			return;
		}
		String[] words = line.split(" ");
		String label = words[0].replaceFirst("^/", "").toLowerCase();
		for (Map.Entry<String, Map<String, String>> command : ((Map<String, Map<String, String>>) description.get("commands")).entrySet()) {
			// Only an alias given as a single string matches here, whereas Bukkit also accepts a
			// list of aliases.
			if (command.getKey().equals(label) || label.equals(command.getValue().get("aliases"))) {
				if (!plugin.onCommand(player, new Command(command.getKey()), label, Arrays.copyOfRange(words, 1, words.length))) {
					player.sendMessage(command.getValue().get("usage").replace("<command>", label));
				}
				return;
			}
		}
		player.sendMessage("Unknown command.");
	}
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"), Arrays.asList(args), System.out::println);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.type(in.nextLine());
		}
		server.plugin.onDisable();
	}
}
