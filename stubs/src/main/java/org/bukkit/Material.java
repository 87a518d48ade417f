// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	/**
	 * Only four of Bukkit's many materials exist here.
	 */
	STONE(1), COBBLESTONE(4), WOOL(35), DIAMOND(264);

	private final int id;

	private Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
