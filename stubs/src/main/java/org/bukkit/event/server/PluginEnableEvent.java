// Stand-in for Bukkit's PluginEnableEvent.
package org.bukkit.event.server;

import org.bukkit.plugin.Plugin;

/**
 * Unlike Bukkit's, this extends no Event class.
 */
public class PluginEnableEvent {

	private Plugin plugin;

	public PluginEnableEvent(Plugin plugin) {
		this.plugin = plugin;
	}

	public Plugin getPlugin() {
		return plugin;
	}
}
