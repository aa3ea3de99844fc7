/*
 * Stand-in for the server's console, not part of the plugin: it plays the server's part. It reads
 * plugin.yml from the classpath, creates the main class, declares its commands and enables it,
 * then takes lines such as "join Steve", "op Steve", "Steve /setlobby", "Steve hello" (chat),
 * "Steve hold 0", "Steve click", "Steve slot 13", "Steve slot outside", "Steve at 10 64 -5 world"
 * and "quit Steve"; a bare "/setlobby" is the console's own command. "stop" or the end of input
 * ends it.
 */
package console;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {

	private final Server server = new Server();
	private final Set<String> ops = new HashSet<String>();
	/** The server's console: a sender that is no player and has every permission. */
	private final CommandSender consoleSender = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console();
		console.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			console.handle(line);
		}
	}

	/** The server is set before the plugin's classes load. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Bukkit.setServer(server);
		Map<String, Object> description;
		try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
			description = (Map<String, Object>) new Yaml().load(in);
		}
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			server.addCommand(new PluginCommand(command.getKey(), usage == null ? null : usage.toString()));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		System.out.println("[server] Enabling " + description.get("name") + " v" + description.get("version"));
		plugin.onEnable();
	}

	/** One line typed at the console. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+", 2);
		String rest = words.length > 1 ? words[1].trim() : "";
		if (words[0].isEmpty()) {
			return;
		} else if (words[0].startsWith("/")) {
			server.dispatchCommand(consoleSender, line.trim().substring(1));
		} else if (rest.isEmpty() && (words[0].equals("join") || words[0].equals("op") || words[0].equals("quit"))) {
			System.out.println("[server] " + words[0] + " needs a name: " + words[0] + " NAME");
		} else if (words[0].equals("join")) {
			Player player = new Player(rest);
			player.setOp(ops.contains(rest.toLowerCase()));
			server.addPlayer(player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + rest + " joined the game");
			server.getPluginManager().callEvent(event);
			broadcast(event.getJoinMessage());
		} else if (words[0].equals("op")) {
			ops.add(rest.toLowerCase());
			Player player = server.getPlayer(rest);
			if (player != null) {
				player.setOp(true);
			}
			System.out.println("[server] Made " + rest + " a server operator");
		} else if (words[0].equals("quit")) {
			Player player = server.getPlayer(rest);
			if (player != null) {
				server.removePlayer(player);
				PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + rest + " left the game");
				server.getPluginManager().callEvent(event);
				broadcast(event.getQuitMessage());
			} else {
				System.out.println("[server] " + rest + " is not online");
			}
		} else if (server.getPlayer(words[0]) == null) {
			System.out.println("[server] " + words[0] + " is not online; try: join " + words[0]);
		} else {
			act(server.getPlayer(words[0]), rest);
		}
	}

	private void act(Player player, String rest) {
		String[] words = rest.split("\\s+");
		try {
			if (rest.startsWith("/")) {
				server.dispatchCommand(player, rest.substring(1));
			} else if (words[0].equals("hold") && words.length == 2) {
				player.setHeldSlot(Integer.parseInt(words[1]));
			} else if (rest.equals("click")) {
				server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			} else if (words[0].equals("slot") && words.length == 2) {
				if (player.getOpenInventory() == null) {
					System.out.println("[server] " + player.getName() + " has no chest open");
				} else {
					server.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(),
							clicked(player, words[1])));
				}
			} else if (words[0].equals("at") && words.length == 5) {
				player.teleport(new Location(Bukkit.getWorld(words[4]), Double.parseDouble(words[1]),
						Double.parseDouble(words[2]), Double.parseDouble(words[3])));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest);
				server.getPluginManager().callEvent(event);
				if (!event.isCancelled()) {
					broadcast("<" + player.getName() + "> " + event.getMessage());
				}
			}
		} catch (RuntimeException e) {
			System.out.println("[server] Cannot do \"" + rest + "\": " + e);
		}
	}

	/**
	 * The item in a raw slot of the open view: the chest's slots first, then the player's own
	 * inventory from its slot 0; a click outside the window has no item.
	 */
	private ItemStack clicked(Player player, String slot) {
		if (slot.equals("outside")) {
			return null;
		}
		Inventory chest = player.getOpenInventory();
		int raw = Integer.parseInt(slot);
		return raw < chest.getSize() ? chest.getItem(raw) : player.getInventory().getItem(raw - chest.getSize());
	}

	private void broadcast(String message) {
		if (message != null) {
			server.broadcastMessage(message);
		}
	}
}
