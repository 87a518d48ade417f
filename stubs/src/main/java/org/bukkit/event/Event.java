// Stand-in for Bukkit's Event.
package org.bukkit.event;

public abstract class Event {

	public enum Type {
		PLUGIN_ENABLE, PLUGIN_DISABLE
	}

	public enum Priority {
		Monitor
	}
}
