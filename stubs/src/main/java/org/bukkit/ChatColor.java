// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Holds only six of Bukkit's colours.
	 */
	RED('c'), YELLOW('e'), GREEN('a'), GOLD('6'), WHITE('f'), AQUA('b');

	private final char code;

	private ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
