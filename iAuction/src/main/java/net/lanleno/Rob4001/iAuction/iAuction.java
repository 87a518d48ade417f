/*
 * Runs item auctions on a Bukkit server through the /auction command. onEnable reads max-time,
 * anti-snipe and anti-snipe-time from settings.properties in the data folder, creates the
 * AuctionHandler and registers a server listener for plugin enable and disable events. When
 * CraftIRC is loaded, it also registers an "auction" endpoint with it. The listener sets the
 * public Method field once a payment plug-in appears, and onCommand hands start, bid and info to
 * the handler only while Method is set. onDisable stops an auction that is still running.
 */
package net.lanleno.Rob4001.iAuction;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import net.lanleno.payment.Method;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.ensifera.animosity.craftirc.CraftIRC;

public class iAuction extends JavaPlugin {

	public PluginDescriptionFile info;
	/**
	 * Set and cleared by the server listener; while it is null, every /auction command with
	 * arguments only gets a warning.
	 */
	public Method Method;
	public int maxTime;
	public boolean anti;
	public int antiint;
	public ChatColor tagColor = ChatColor.YELLOW;
	public ChatColor auctionStatusColor = ChatColor.GREEN;
	public ChatColor auctionTimeColor = ChatColor.GOLD;
	public ChatColor infoPrimaryColor = ChatColor.WHITE;
	public ChatColor infoSecondaryColor = ChatColor.AQUA;
	/**
	 * Built once from tagColor when the object is created, so a later change to tagColor does not
	 * change this prefix.
	 */
	public String tag = tagColor + "[iAuction] ";
	private AuctionHandler auction;

	public void onEnable() {
		info = getDescription();
		Properties settings = new Properties();
		// A missing or unreadable file is swallowed by the empty catch, so each setting below
		// falls back to its default.
		try {
			FileInputStream in = new FileInputStream(new File(getDataFolder(), "settings.properties"));
			settings.load(in);
			in.close();
		} catch (Exception e) {
		}
		// The defaults are 0 for max-time, anti-snipe on and 15 for anti-snipe-time; a non-numeric
		// value throws NumberFormatException out of onEnable.
		maxTime = Integer.parseInt(settings.getProperty("max-time", "0"));
		anti = Boolean.parseBoolean(settings.getProperty("anti-snipe", "true"));
		antiint = Integer.parseInt(settings.getProperty("anti-snipe-time", "15"));
		auction = new AuctionHandler(this);
		server listener = new server(this);
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.PLUGIN_ENABLE, listener, Event.Priority.Monitor, this);
		pm.registerEvent(Event.Type.PLUGIN_DISABLE, listener, Event.Priority.Monitor, this);
		if (pm.getPlugin("CraftIRC") != null) {
			((CraftIRC) pm.getPlugin("CraftIRC")).registerEndPoint("auction", new AuctionCraftIRCEP());
		}
	}

	public void onDisable() {
		if (auction.active()) {
			auction.stop();
		}
	}

	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		// The cast expects a player; any other kind of sender throws ClassCastException here.
		Player player = (Player) sender;
		if (args.length == 0) {
			return false;
		}
		// This is checked before the subcommand, so with no payment method even an unknown
		// subcommand gets the warning and returns true.
		if (Method == null) {
			warn(player, "No payment method found.");
		} else if (args[0].equalsIgnoreCase("start")) {
			auction.startChecks(player, args);
		} else if (args[0].equalsIgnoreCase("bid") && (args.length == 2 || args.length == 3)) {
			try {
				if (args.length == 2) {
					auction.bid(player, Integer.valueOf(args[1]));
				} else {
					auction.bid(player, Integer.valueOf(args[1]), Integer.valueOf(args[2]));
				}
			} catch (NumberFormatException e) {
				warn(player, "invalid format.");
			}
		} else if (args[0].equalsIgnoreCase("info")) {
			auction.Info(null, player);
		} else {
			// Returning false makes the server show the command's usage text.
			return false;
		}
		return true;
	}

	public void warn(Player player, String message) {
		player.sendMessage(tag + ChatColor.RED + message);
	}

	public void broadcast(String message) {
		getServer().broadcastMessage(tag + message);
	}
}
