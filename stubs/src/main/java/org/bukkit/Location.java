/* Stand-in for a Bukkit location: a world and three coordinates. */
package org.bukkit;

/**
 * No yaw or pitch here, unlike Bukkit's Location.
 */
public class Location {

	private final World world;
	private final double x;
	private final double y;
	private final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z + " " + (world == null ? "(no world)" : world.getName());
	}
}
