/*
 * Sets up the plugin: enabling registers the Events listener, fills config.yml with a default
 * command word, title and link list on first run, then saves and reloads. The serverlinks command
 * shows help, reloads the config or appends a link built from its arguments, each behind its own
 * permission. Added links go into the same config the listener reads, so they appear on the next
 * links command.
 */
package me.ServerLinks.hammy2899;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public void onEnable(){
		new Events(this);
		File dataFolder = this.getDataFolder();
		File configFile = new File(dataFolder, "config.yml");
		// Defaults are set only when no config.yml exists yet, so an edited file is never
		// overwritten with them.
		if (!configFile.exists()){
			ArrayList<String> links = new ArrayList<String>();
			links.add("&cServer Website: &7http://www.servername.com");
			links.add("&cServer Store: &7http://servername.buycraft.net");
			links.add("&cStaff App: &7http://www.servername.com/Staff-App");
			getConfig().set("Command", "links");
			getConfig().set("Title", "&7--=[&cServerLinks&7]=--");
			getConfig().set("Links", links);
		}
		getLogger().info("Enabled!");
		// Saving on every enable writes the defaults to disk on first run. Reloading then reads
		// the file back so memory and disk agree.
		saveConfig();
		reloadConfig();
	}
	public void onDisable(){
		getLogger().info("Disabled!");
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if (cmd.getName().equalsIgnoreCase("serverlinks") || cmd.getName().equalsIgnoreCase("sl")){
			
				if (args.length == 0) {
					if (sender.hasPermission("serverlinks.help")) {
						sender.sendMessage(ChatColor.GRAY+"--=["+ChatColor.GREEN+"ServerLinks"+ChatColor.GRAY+"]=--");
						sender.sendMessage(ChatColor.GREEN+"/serverlinks"+ChatColor.DARK_GRAY+" - "+ChatColor.GRAY+"Shows the help page");
						sender.sendMessage(ChatColor.GREEN+"/serverlinks add [message]"+ChatColor.DARK_GRAY+" - "+ChatColor.GRAY+"Add a link to the links list");
						sender.sendMessage(ChatColor.GREEN+"/serverlinks reload"+ChatColor.DARK_GRAY+" - "+ChatColor.GRAY+"Reloads the config");
						String linksCommand = getConfig().getString("Command");
						sender.sendMessage(ChatColor.GREEN+"/"+linksCommand+ChatColor.DARK_GRAY+" - "+ChatColor.GRAY+"Shows the links");
						return true;
					} else {
						sender.sendMessage(ChatColor.RED+"You do not have permission to do that command!");
						return true;
					}
				} else if (args.length == 1) {
					// A bare "add" with no link text only prints usage guidance and changes
					// nothing.
					if (args[0].equalsIgnoreCase("add")){
						if(sender.hasPermission("serverlinks.add")) {
							sender.sendMessage(ChatColor.RED+"You need to enter the link you want to add! ");
							sender.sendMessage(ChatColor.RED+"eg: "+ChatColor.GRAY+"&6Server Store: http://www.servername.buycraft.net/");
							return true;
						} else {
							sender.sendMessage(ChatColor.RED+"You do not have permission to do that command!");
							return true;
						}
					} else if (args[0].equalsIgnoreCase("reload")){
						if(sender.hasPermission("serverlinks.reload")){
							reloadConfig();
							sender.sendMessage(ChatColor.GREEN+"Reloaded the config for ServerLinks");
							return true;
						} else {
							sender.sendMessage(ChatColor.RED+"You do not have permission to do that command!");
							return true;
						}
					}
				} else if (args.length > 1 && args[0].equalsIgnoreCase("add")){
						if(sender.hasPermission("serverlinks.add")){
							String message = "";
							// Joins every argument after "add" with a space after each, so
							// "/serverlinks add &6Store: shop.net" stores "&6Store: shop.net "
							// with the trailing space kept.
							for (int i = 1; i < args.length; i++){
								message += args[i]+" ";
								}
							// The list is copied, extended and set back as a whole. Saving must
							// come before reloadConfig, which re-reads the file and would
							// otherwise drop the new entry.
							ArrayList<String> links = new ArrayList<String>();
							links.addAll(getConfig().getStringList("Links"));
							links.add(message);
							getConfig().set("Links", links);
							saveConfig();
							reloadConfig();
							sender.sendMessage(ChatColor.GREEN+"Link added!");
							return true;
						} else {
							sender.sendMessage(ChatColor.RED+"You do not have permission to do that command!");
							return true;
						}
					}
				}
		// Reached for other command names or an unknown first argument. Returning false makes
		// Bukkit send the command's usage message.
		return false;
	}
}
