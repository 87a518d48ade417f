/*
 * Looks up BOSEconomy through the plugin manager and keeps a BOSE wrapper together with the
 * plug-in it wraps. setMethod succeeds only if that plug-in is enabled. checkDisabled compares a
 * plug-in with the stored one by identity, and reset forgets both.
 */
package net.lanleno.payment;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import cosine.boseconomy.BOSEconomy;

public class Methods {

	private Method Method;
	private Plugin plugin;

	public boolean hasMethod() {
		return Method != null;
	}

	public boolean setMethod(PluginManager manager) {
		plugin = manager.getPlugin("BOSEconomy");
		if (plugin != null && plugin.isEnabled()) {
			Method = new BOSE((BOSEconomy) plugin);
		}
		return hasMethod();
	}

	public Method getMethod() {
		return Method;
	}

	public boolean checkDisabled(Plugin method) {
		return method == plugin;
	}

	public void reset() {
		Method = null;
		plugin = null;
	}
}
