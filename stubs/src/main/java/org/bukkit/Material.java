/*
 * Stand-in for Bukkit's legacy Material enum (1.8 to 1.12): AIR and the materials the plugin
 * names or builds from numeric ids, each with its legacy id.
 */
package org.bukkit;

public enum Material {
	AIR(0), BEDROCK(7), TNT(46), TORCH(50), CHEST(54), REDSTONE_TORCH_ON(76), THIN_GLASS(102),
	REDSTONE_BLOCK(152), DIAMOND_AXE(279), WOOD_DOOR(324), LAVA_BUCKET(327), PAPER(339),
	INK_SACK(351), BOOK_AND_QUILL(386), WRITTEN_BOOK(387), EMPTY_MAP(395);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** null for an id that names no material. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
