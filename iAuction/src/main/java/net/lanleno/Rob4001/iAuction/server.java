/*
 * Keeps iAuction's payment method in step with the economy plug-in. On every plugin enable, if no
 * method is held yet, it asks Methods to look one up and copies it into plugin.Method. When the
 * plug-in that supplied the method is disabled, it clears both Methods and plugin.Method.
 */
package net.lanleno.Rob4001.iAuction;

import net.lanleno.payment.Methods;

import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.event.server.ServerListener;

public class server extends ServerListener {

	private iAuction plugin;
	private Methods Methods = null;

	public server(iAuction plugin) {
		this.plugin = plugin;
		this.Methods = new Methods();
	}

	//--plugin detection
	public void onPluginDisable(PluginDisableEvent event) {
	
		   // Check if the disabled plugin is what we are using
	        if (this.Methods != null && Methods.hasMethod()) {
	            // Only the plug-in stored by setMethod matches, so disabling any other plug-in
	            // leaves the method in place.
	            if(Methods.checkDisabled(event.getPlugin())) {
	            	Methods.reset();
	            	plugin.Method = null;
	            	System.out.println("[" + plugin.info.getName() + "] Payment method was disabled. No longer accepting payments.");
	            }
	        }
	}

	public void onPluginEnable(PluginEnableEvent event) {
        // Check to see if we need a payment method
        if (!Methods.hasMethod() && Methods.setMethod(plugin.getServer().getPluginManager())) {
            //just double-checking
            if (Methods.hasMethod()) {
            	plugin.Method = Methods.getMethod();
            	System.out.println("[" + plugin.info.getName() + "] Payment method found (" + Methods.getMethod().getName() + " version: " + Methods.getMethod().getVersion() + ")");
            }
        }
    }
	
}
