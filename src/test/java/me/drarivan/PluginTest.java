package me.drarivan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import me.drarivan.main.SLS;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import console.Console;

/**
 * Starts the plugin as the console does, from an empty plugins/SimpleLobbySystem/ folder, and
 * drives it with the lines a user types; each call returns what the server printed.
 */
public abstract class PluginTest {

	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Console console;
	protected String enableOutput;

	@BeforeEach
	void startServer() throws Exception {
		delete(new File("plugins"));
		SLS.editjoinmsg.clear();
		SLS.editquitmsg.clear();
		SLS.editdeadsettings.clear();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		console = new Console();
		console.start();
		enableOutput = take();
	}

	@AfterEach
	void restoreOut() {
		System.setOut(stdout);
	}

	protected String run(String... lines) {
		for (String line : lines) {
			console.handle(line);
		}
		return take();
	}

	/** Steve joins as op and sets the lobby at 1 64 2 in world. */
	protected void adminWithLobby() {
		run("join Steve", "op Steve", "Steve at 1 64 2 world", "Steve /setlobby");
	}

	protected YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File(SLS.path + name));
	}

	protected static boolean exists(String name) {
		return new File(SLS.path + name).exists();
	}

	private String take() {
		try {
			String text = out.toString(StandardCharsets.UTF_8.name());
			out.reset();
			return text;
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
