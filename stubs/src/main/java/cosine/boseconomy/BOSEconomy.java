// Stand-in for the economy plug-in BOSEconomy.
package cosine.boseconomy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BOSEconomy extends JavaPlugin {

	private Map<String, Integer> money = new HashMap<String, Integer>();

	public int getPlayerMoney(String name) {
		return money.containsKey(name) ? money.get(name) : 0;
	}

	/**
	 * Ignores mustBeOnline; BOSEconomy can refuse offline players.
	 */
	public boolean addPlayerMoney(String name, int amount, boolean mustBeOnline) {
		money.put(name, getPlayerMoney(name) + amount);
		return true;
	}
}
