/* Stand-in for a Bukkit inventory: a titled row of slots, where an empty slot reads as AIR. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot] == null ? new ItemStack(Material.AIR) : items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Each stack takes the first empty slot; stacks that find none are left out. */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			for (int slot = 0; slot < items.length; slot++) {
				if (items[slot] == null || items[slot].getType() == Material.AIR) {
					items[slot] = stack;
					break;
				}
			}
		}
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
