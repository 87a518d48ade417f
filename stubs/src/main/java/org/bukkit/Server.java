// Stand-in for the Minecraft server, with a console in main().
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.ensifera.animosity.craftirc.CraftIRC;

import cosine.boseconomy.BOSEconomy;

public class Server {

	private PluginManager pluginManager = new PluginManager();
	private Map<String, Player> players = new HashMap<String, Player>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void broadcastMessage(String message) {
		// Prints to standard output with colour codes stripped, unlike Bukkit, which sends the
		// message to players.
		System.out.println(message.replaceAll("\u00a7.", ""));
	}

	public Player getPlayer(String name) {
		// An unknown name creates a new player here, unlike Bukkit, which gives null for a player
		// not online.
		if (!players.containsKey(name)) {
			players.put(name, new Player(name));
		}
		return players.get(name);
	}

	private JavaPlugin enable(JavaPlugin plugin, String name, String version) {
		plugin.initialize(this, new PluginDescriptionFile(name, version));
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		Map<String, String> yml = new HashMap<String, String>();
		for (String line; (line = in.readLine()) != null;) {
			String[] pair = line.split(":", 2);
			// An indented "  name:" line becomes the key "/name", so a console line like "alice
			// /auction ..." is routed to the plugin.
			yml.put((line.matches("  \\w+:") ? "/" : "") + pair[0].trim(), pair[1].trim());
		}
		BOSEconomy economy = new BOSEconomy();
		server.enable(economy, "BOSEconomy", "1.0");
		server.enable(new CraftIRC(), "CraftIRC", "1.0");
		JavaPlugin plugin = server.enable((JavaPlugin) Class.forName(yml.get("main")).newInstance(), yml.get("name"), yml.get("version"));
		in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] word = line.trim().split(" +");
			try {
				if (word.length > 1 && yml.containsKey(word[1])) {
					if (!plugin.onCommand(server.getPlayer(word[0]), new Command(), word[1].substring(1), Arrays.copyOfRange(word, 2, word.length))) {
						System.out.println(yml.get("usage").replace("/<command>", word[1]));
					}
				} else if (word[0].equals("give")) {
					String[] item = (word[2] + ":0").split(":");
					server.getPlayer(word[1]).getInventory().addItem(new ItemStack(Material.getMaterial(Integer.parseInt(item[0])), Integer.parseInt(word[3]), (short) 0, Byte.valueOf(item[1])));
				} else if (word[0].equals("money")) {
					economy.addPlayerMoney(word[1], Integer.parseInt(word[2]), false);
				} else if (word[0].equals("look")) {
					for (int i = 0; i < 36; i++) {
						ItemStack item = server.getPlayer(word[1]).getInventory().getItem(i);
						if (item != null) {
							System.out.println(word[1] + " has " + item.getAmount() + " x " + item.getType() + ":" + item.getData());
						}
					}
					System.out.println(word[1] + " has " + economy.getPlayerMoney(word[1]) + " money");
				} else if (word[0].equals("disable")) {
					server.pluginManager.disablePlugin((JavaPlugin) server.pluginManager.getPlugin(word[1]));
				} else {
					System.out.println("Unknown command.");
				}
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
		server.pluginManager.disablePlugins();
	}
}
