/*
 * Stand-in for the Bukkit API's static entry point (no Bukkit API can be had here): it hands
 * calls on to the one Server the console sets, and builds chest inventories.
 */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	/** Every world name stands for a loaded world; no world is ever unloaded here. */
	public static World getWorld(String name) {
		return name == null ? null : new World(name);
	}

	/** The host accepts whole rows of nine, up to six rows. */
	public static Inventory createInventory(Object holder, int size, String title) {
		if (size <= 0 || size > 54 || size % 9 != 0) {
			throw new IllegalArgumentException("Chest size must be a multiple of 9 up to 54, not " + size);
		}
		return new Inventory(size, title);
	}
}
