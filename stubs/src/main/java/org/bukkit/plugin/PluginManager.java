// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.event.server.ServerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private List<ServerListener> enableListeners = new ArrayList<ServerListener>();
	private List<ServerListener> disableListeners = new ArrayList<ServerListener>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * Priority and owning plugin are ignored here, unlike Bukkit.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		(type == Event.Type.PLUGIN_ENABLE ? enableListeners : disableListeners).add((ServerListener) listener);
	}

	public void enablePlugin(JavaPlugin plugin) {
		// Bukkit adds a plugin to its list on load, not on enable.
		plugins.put(plugin.getDescription().getName(), plugin);
		plugin.setEnabled(true);
		for (ServerListener listener : enableListeners) {
			listener.onPluginEnable(new PluginEnableEvent(plugin));
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.isEnabled()) {
			plugin.setEnabled(false);
			for (ServerListener listener : disableListeners) {
				listener.onPluginDisable(new PluginDisableEvent(plugin));
			}
		}
	}

	public void disablePlugins() {
		List<JavaPlugin> all = new ArrayList<JavaPlugin>(plugins.values());
		for (int i = all.size() - 1; i >= 0; i--) {
			disablePlugin(all.get(i));
		}
	}
}
