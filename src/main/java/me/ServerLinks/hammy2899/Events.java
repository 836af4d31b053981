/*
 * Intercepts player commands before they run and answers the configured links command itself. The
 * first space-separated word is matched, ignoring case, against "/" plus the Command config value.
 * On a match it replies with the Title and Links entries, with '&' color codes translated. Config
 * is read from Main on every event, so edits take effect without registering again.
 */
package me.ServerLinks.hammy2899;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Events implements Listener {
	
	Main plugin;
	public Events(Main plugin){
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent cmd){
		
		ArrayList<String> message = new ArrayList<String>();
		
		for (String word : cmd.getMessage().split(" ")) {
			message.add(word);
		}
		if (message.get(0).equalsIgnoreCase("/"+plugin.getConfig().getString("Command"))) {
			// Cancelling comes before the permission check, so a player without serverlinks.links
			// gets no reply at all and no unknown-command message either.
			cmd.setCancelled(true);
			Player player = cmd.getPlayer();
			ArrayList<String> links = new ArrayList<String>();
			links.addAll(plugin.getConfig().getStringList("Links"));
			
			if (player.hasPermission("serverlinks.links")) {
				String title = plugin.getConfig().getString("Title");
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', title));
				for (String s: links){
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
				}
		}
	}
}
}
