/*
 * Builds a lowercase, space-separated material name and appends ":data" when the data byte is
 * non-zero.
 */
package net.lanleno.dev;

import org.bukkit.Material;

public class items {

	public static String getName(int id, byte data) {
		String name = Material.getMaterial(id).name().toLowerCase().replace('_', ' ');
		return data == 0 ? name : name + ":" + data;
	}
}
