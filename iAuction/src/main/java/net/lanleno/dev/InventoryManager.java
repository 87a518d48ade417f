/*
 * Counts and removes items in a player's inventory by matching type and data, regardless of how
 * they are split into stacks. contains sums the matching stacks across all slots, and remove takes
 * the amount from the slots in order.
 */
package net.lanleno.dev;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class InventoryManager {

	private PlayerInventory inventory;

	public InventoryManager(Player player) {
		inventory = player.getInventory();
	}

	private boolean same(ItemStack stack, ItemStack item) {
		return stack != null && stack.getType() == item.getType() && stack.getData() == item.getData();
	}

	public boolean contains(ItemStack item) {
		int count = 0;
		for (int i = 0; i < inventory.getSize(); i++) {
			if (same(inventory.getItem(i), item)) {
				count += inventory.getItem(i).getAmount();
			}
		}
		return count >= item.getAmount();
	}

	public void remove(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < inventory.getSize() && left > 0; i++) {
			ItemStack stack = inventory.getItem(i);
			if (same(stack, item)) {
				left -= stack.getAmount();
				// For example, removing 10 from stacks of 4 and 9 clears the 4 (left 6), then sets
				// the 9 to 3 (left -3) and stops.
				if (left >= 0) {
					inventory.setItem(i, null);
				} else {
					stack.setAmount(-left);
				}
			}
		}
	}

	public void addItem(ItemStack item) {
		inventory.addItem(item);
	}
}
