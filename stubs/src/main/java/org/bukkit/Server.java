/*
 * Stand-in for the Bukkit server: the online players, the plugin's declared commands and the
 * plugin manager. What the server shows is printed to standard output.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	/** Online players only; the name matches without regard to case. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void addPlayer(Player player) {
		players.put(player.getName().toLowerCase(), player);
	}

	public void removePlayer(Player player) {
		players.remove(player.getName().toLowerCase());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void addCommand(PluginCommand command) {
		commands.put(command.getName().toLowerCase(), command);
	}

	/** A line such as "/warp list" typed by a player or the console; a failing executor does not stop the server. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0];
		PluginCommand command = getPluginCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			System.out.println("[server] An internal error occurred while performing /" + label + ": " + e);
		}
	}
}
