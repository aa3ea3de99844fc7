/*
 * Stand-in for the metrics client that SLS starts. There is no statistics server here, so it
 * sends nothing and says so once.
 */
package me.drarivan.main;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

	public Metrics(Plugin plugin) throws IOException {
	}

	public void start() {
		System.out.println("[Metrics] no statistics server here: nothing is sent");
	}
}
