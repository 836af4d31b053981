// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GREEN('a'), DARK_GRAY('8'), RED('c');
	private final char code;
	ChatColor(char code) {
		this.code = code;
	}
	public String toString() {
		return "\u00a7" + code;
	}
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Unlike Bukkit, this keeps the code letter's case.
		return text.replaceAll(altColorChar + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
