// Stand-in for the IRC relay plug-in CraftIRC.
package com.ensifera.animosity.craftirc;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class CraftIRC extends JavaPlugin {

	private Map<String, EndPoint> endpoints = new HashMap<String, EndPoint>();

	public boolean registerEndPoint(String tag, EndPoint ep) {
		if (endpoints.containsKey(tag)) {
			return false;
		}
		endpoints.put(tag, ep);
		System.out.println("[CraftIRC] Endpoint registered: " + tag);
		return true;
	}
}
