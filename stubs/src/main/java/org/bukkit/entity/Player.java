/*
 * Stand-in for a Bukkit player. What the player is told, where the player is teleported and each
 * chest the player opens are printed to standard output. An op has every permission.
 */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	private final String name;
	private final Inventory inventory = new Inventory(36, "container.inventory");
	private boolean op;
	private int heldSlot;
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);
	private Inventory openInventory;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		System.out.println("[" + name + "] teleported to " + location);
		return true;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void setHeldSlot(int slot) {
		heldSlot = slot;
	}

	/** Never null: an empty hand holds AIR. */
	public ItemStack getItemInHand() {
		return inventory.getItem(heldSlot);
	}

	/** The player's data lives only in memory here. */
	public void saveData() {
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[" + name + "] opens chest \"" + inventory.getName() + "\" (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item.getType() != org.bukkit.Material.AIR) {
				System.out.println("  slot " + slot + ": " + item);
			}
		}
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}
}
