/*
 * Drives the plugin through PluginTest's console by typing the lines a user would, then checks the
 * exact text each run call returns and the YAML files the commands leave under SLS.path. Each test
 * starts from an empty plugins folder, so files such as lobby.yml exist only once a command writes
 * them. adminWithLobby gives the op Steve a lobby at 1 64 2 in world. Expected replies come from
 * LanguageFile constants or literal strings, and each ends in a newline because every message is
 * printed as its own line.
 */
package me.drarivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import me.drarivan.main.LanguageFile;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Enabling, the help and language command, the lobby, the team and the warps. */
class CommandsTest extends PluginTest {

	/**
	 * Both the registration test and the console test loop over this list, so a command the plugin
	 * declares is checked only once it is listed here.
	 */
	private static final java.util.List<String> COMMANDS = Arrays.asList("setlobby", "lobby", "team", "member",
			"createitem", "setwarp", "delallitems", "sls", "warp", "delwarp", "delactiveitem", "settings", "createinv");

	@Test
	void enableRegistersEveryCommand() {
		// enableOutput holds everything printed while start() read plugin.yml and called onEnable,
		// before any test line ran.
		assertTrue(enableOutput.contains("[Metrics] "));
		// Both messages must be adjacent lines in this order, so events are registered before
		// commands.
		assertTrue(enableOutput.contains("[SimpleLobbySystem] Events registered\n[SimpleLobbySystem] Commands registered"));
		assertTrue(enableOutput.contains("[SimpleLobbySystem] aktiviert"));
		run("join Alex");
		for (String command : COMMANDS) {
			// A command the plugin answers replies to the sender, so its output starts with
			// [Alex]. A [server] line would mean act caught a RuntimeException while handling it.
			String out = run("Alex /" + command);
			assertTrue(out.startsWith("[Alex] "), command + ": " + out);
			assertFalse(out.contains("Unknown command") || out.contains("[server]"), command + ": " + out);
		}
	}

	@Test
	void theConsoleIsToldThatEachCommandIsForPlayers() {
		for (String command : COMMANDS) {
			// A bare "/command" is dispatched as consoleSender, which has every permission but is
			// no player. Each command must therefore answer with exactly the one en_onlyPlayers
			// line.
			assertEquals("[console] " + LanguageFile.en_onlyPlayers + "\n", run("/" + command), command);
		}
	}

	@Test
	void slsShowsHelpPagesAndUsage() {
		run("join Steve");
		String page = run("Steve /sls 3");
		// Page 3 of 4 opens with a header that carries its page number.
		assertTrue(page.startsWith("[Steve] §7============= (3/4) ===============\n"));
		assertTrue(page.contains("[Steve] §2/sls <german|english> - Change the language"));
		String usage = "[Steve] §6Benutze /sls <1:2:3:4> um alle Befehle anzeigen zu lassen\n";
		// A page beyond 4 gets this usage line, and so does more than one argument on the next
		// call.
		assertEquals(usage, run("Steve /sls 5"));
		assertEquals(usage, run("Steve /sls 1 2"));
		// Switching the language needs a lobby. Without one the reply is de_noLobby, and lobby.yml
		// must not be created as a side effect.
		assertEquals("[Steve] " + LanguageFile.de_noLobby + "\n", run("Steve /sls german"));
		assertFalse(exists("lobby.yml"));
	}

	@Test
	void languageSwitchesEveryLocalizedMessage() {
		adminWithLobby();
		assertTrue(run("Steve /sls german").contains("Deutsch"));
		// The language is saved in lobby.yml beside the lobby, and lobby.x keeps the 1.0 from
		// adminWithLobby, so the rewrite keeps the position.
		assertEquals("german", yml("lobby.yml").getString("Language"));
		assertEquals(1.0, yml("lobby.yml").getDouble("lobby.x"));
		assertTrue(run("Steve /lobby").contains("[Steve] " + LanguageFile.de_playerNowInLobby));
		assertTrue(run("Steve /sls 1").contains("[Steve] §2/setlobby - Setzt eine Lobby"));
		run("join Alex");
		// Alex is no op and gets the German refusal, so the language applies to every player, not
		// only to the one who switched it.
		assertTrue(run("Alex /setwarp a").contains(LanguageFile.de_noPermissions));
		assertTrue(run("Steve /sls english").contains("english"));
		assertTrue(run("Steve /lobby").contains("[Steve] " + LanguageFile.en_playerNowInLobby));
		assertTrue(run("Alex /setwarp a").contains(LanguageFile.en_noPermissions));
	}

	@Test
	void setLobbyStoresPositionAndDefaults() {
		run("join Steve", "op Steve", "Steve at 1.5 70 -3 nether");
		// The first /setlobby answers en_setLobby and saves the exact doubles, here 1.5 70 -3 in
		// world nether.
		assertEquals("[Steve] " + LanguageFile.en_setLobby + "\n", run("Steve /setlobby"));
		YamlConfiguration lobby = yml("lobby.yml");
		assertEquals(1.5, lobby.getDouble("lobby.x"));
		assertEquals(70.0, lobby.getDouble("lobby.y"));
		assertEquals(-3.0, lobby.getDouble("lobby.z"));
		assertEquals("nether", lobby.getString("lobby.world"));
		// The first lobby also writes these switches as true, with RespawnPoint lobby and Language
		// english.
		for (String key : Arrays.asList("EditMode", "SecondInv", "EnableJoinMessage", "EnableQuitMessage", "RespawnOnDead")) {
			assertTrue(lobby.getBoolean(key), key);
		}
		assertEquals("lobby", lobby.getString("RespawnPoint"));
		assertEquals("english", lobby.getString("Language"));
		run("Steve /sls german", "Steve at 9 9 9 world");
		// A second /setlobby answers en_setLobbyNew, still the English constant even after the
		// switch to german, and overwrites x with 9.0.
		assertEquals("[Steve] " + LanguageFile.en_setLobbyNew + "\n", run("Steve /setlobby"));
		assertEquals(9.0, yml("lobby.yml").getDouble("lobby.x"));
	}

	@Test
	void setLobbyRefusesArgumentsAndPlayersWithoutPermission() {
		run("join Alex");
		// The argument check comes before the permission check: with an argument even a non-op
		// gets en_sendHelp.
		assertEquals("[Alex] " + LanguageFile.en_sendHelp + "\n", run("Alex /setlobby here"));
		assertEquals("[Alex] " + LanguageFile.en_noPermissions + "\n", run("Alex /setlobby"));
		assertFalse(exists("lobby.yml"));
	}

	@Test
	void lobbyTeleportsToTheStoredLobby() {
		run("join Steve");
		// Before any lobby exists, /lobby answers en_noLobby.
		assertEquals("[Steve] " + LanguageFile.en_noLobby + "\n", run("Steve /lobby"));
		adminWithLobby();
		// Steve is moved away first so that the teleport back is visible in the output.
		run("Steve at 50 10 50 other");
		String out = run("Steve /lobby");
		// The teleport line comes before the confirmation and shows the stored 1 64 2 as doubles.
		assertEquals("[Steve] teleported to 1.0 64.0 2.0 world\n[Steve] " + LanguageFile.en_playerNowInLobby + "\n", out);
		assertEquals("[Steve] " + LanguageFile.en_sendHelp + "\n", run("Steve /lobby x"));
	}

	@Test
	void teamListsMembersOnlineOrOffline() {
		run("join Steve", "op Steve");
		// With no team.yml yet, /team prints a fixed German notice.
		assertEquals("[Steve] §cEs ist noch kein Team eingetragen!\n", run("Steve /team"));
		// Bob never joined, so he is listed OFFLINE while the online Steve is listed ONLINE.
		run("Steve /member add Steve", "Steve /member add Bob");
		String out = run("Steve /team");
		assertTrue(out.contains("§c================ Team ================"));
		assertTrue(out.contains("[Steve] §7Das Team Mitglied: §6Steve §7ist §2§lONLINE"));
		assertTrue(out.contains("[Steve] §7Das Team Mitglied: §6Bob §7ist §c§lOFFLINE"));
		assertTrue(run("Steve /team x").contains("/sls <1:2:3>"));
	}

	@Test
	void memberAddsAndDeletesTeamMembers() {
		run("join Steve", "op Steve");
		// Deleting before any member exists answers en_noTeamMemberDefined, not
		// en_playerNotInTeam.
		assertEquals("[Steve] " + LanguageFile.en_noTeamMemberDefined + "\n", run("Steve /member del Bob"));
		assertTrue(run("Steve /member add Bob").contains("§6Der Spieler §7Bob §6wurde zum Team hinzugefügt!"));
		// The subcommand is matched without regard to case, so ADD works.
		run("Steve /member ADD Ann");
		// Members are kept in the order they were added, under the key "Team Mitglieder".
		assertEquals(Arrays.asList("Bob", "Ann"), yml("team.yml").getStringList("Team Mitglieder"));
		// A duplicate is refused and the list keeps one Bob.
		assertEquals("[Steve] " + LanguageFile.en_playerAlreadyInTeam + "\n", run("Steve /member add Bob"));
		assertTrue(run("Steve /member del Bob").contains("§6Der Spieler §7Bob §6wurde aus dem Team entfernt!"));
		assertEquals(Arrays.asList("Ann"), yml("team.yml").getStringList("Team Mitglieder"));
		assertEquals("[Steve] " + LanguageFile.en_playerNotInTeam + "\n", run("Steve /member del Bob"));
	}

	@Test
	void memberUsageFollowsLanguageAndPermissionComesAfterTheCount() {
		adminWithLobby();
		String english = "[Steve] " + LanguageFile.en_teamMemberAddUse + "\n[Steve] " + LanguageFile.en_teamMemberDelUse + "\n";
		// A wrong argument count and an unknown subcommand both print the same two usage lines.
		assertEquals(english, run("Steve /member add"));
		assertEquals(english, run("Steve /member foo bar"));
		run("Steve /sls german");
		String german = "[Steve] " + LanguageFile.de_teamMemberAddUse + "\n[Steve] " + LanguageFile.de_teamMemberDelUse + "\n";
		assertEquals(german, run("Steve /member"));
		assertEquals(german, run("Steve /member foo bar"));
		run("join Alex");
		// The non-op Alex still gets the usage lines, and only a valid count reaches the
		// permission check.
		assertEquals(german.replace("[Steve]", "[Alex]"), run("Alex /member add"));
		assertEquals("[Alex] " + LanguageFile.de_noPermissions + "\n", run("Alex /member add Alex"));
	}

	@Test
	void setWarpStoresPositionAndRefusesATakenName() {
		adminWithLobby();
		run("Steve at 10 64 -5 world");
		assertEquals("[Steve] §6Der Warp §7spawn §6wurde erfolgreich gesetzt.\n", run("Steve /setwarp spawn"));
		YamlConfiguration warps = yml("warps.yml");
		assertEquals(10.0, warps.getDouble("Warps.spawn.x"));
		assertEquals(-5.0, warps.getDouble("Warps.spawn.z"));
		assertEquals("world", warps.getString("Warps.spawn.world"));
		run("Steve at 0 0 0 world");
		// A taken name is refused, and the stored x stays 10.0 even though Steve has moved to 0 0
		// 0.
		assertEquals("[Steve] " + LanguageFile.en_warpAlreadyInUse + "\n", run("Steve /setwarp spawn"));
		assertEquals(10.0, yml("warps.yml").getDouble("Warps.spawn.x"));
		run("Steve /setwarp shop");
		// Each new warp is also appended to WarpList in lobby.yml, in the order the warps were
		// set.
		assertEquals(Arrays.asList("spawn", "shop"), yml("lobby.yml").getStringList("WarpList"));
		assertEquals("[Steve] " + LanguageFile.en_setWarp + "\n", run("Steve /setwarp"));
	}

	@Test
	void setWarpWithoutLobbyKeepsTheWarp() {
		run("join Steve", "op Steve");
		// The reply is en_noLobby, yet warps.yml still holds the new warp.
		assertEquals("[Steve] " + LanguageFile.en_noLobby + "\n", run("Steve /setwarp spawn"));
		assertTrue(yml("warps.yml").contains("Warps.spawn"));
	}

	@Test
	void warpListsAndTeleports() {
		adminWithLobby();
		// With no warps at all, both list and teleport answer en_noWarp.
		assertEquals("[Steve] " + LanguageFile.en_noWarp + "\n", run("Steve /warp list"));
		assertEquals("[Steve] " + LanguageFile.en_noWarp + "\n", run("Steve /warp spawn"));
		run("Steve at 10 64 -5 world", "Steve /setwarp spawn", "Steve /setwarp shop", "Steve at 0 0 0 world");
		// LIST is matched without regard to case, and the names print in WarpList order.
		assertEquals("[Steve] §6Warps: §7[spawn, shop]\n", run("Steve /warp LIST"));
		assertEquals("[Steve] teleported to 10.0 64.0 -5.0 world\n[Steve] §6Du wurdest zu §7spawn §6teleportiert.\n",
				run("Steve /warp spawn"));
		// Warp names are case-sensitive: Spawn does not find spawn.
		assertEquals("[Steve] " + LanguageFile.en_invalidWarp + "\n", run("Steve /warp Spawn"));
		assertEquals("[Steve] " + LanguageFile.en_listWarp + "\n[Steve] " + LanguageFile.en_playerToWarp + "\n", run("Steve /warp"));
	}

	@Test
	void delWarpRemovesTheWarpFromBothFiles() {
		adminWithLobby();
		// en_noWarp covers the case of no warps at all, and en_invalidWarp an unknown name once
		// warps exist.
		assertEquals("[Steve] " + LanguageFile.en_noWarp + "\n", run("Steve /delwarp spawn"));
		run("Steve /setwarp spawn", "Steve /setwarp shop");
		assertEquals("[Steve] " + LanguageFile.en_invalidWarp + "\n", run("Steve /delwarp nope"));
		assertEquals("[Steve] §6Der Warp Punkt §7spawn §6wurde entfernt!\n", run("Steve /delwarp spawn"));
		// Deleting removes the warp's section from warps.yml and its name from WarpList, and
		// leaves shop in both.
		assertFalse(yml("warps.yml").contains("Warps.spawn"));
		assertTrue(yml("warps.yml").contains("Warps.shop"));
		assertEquals(Arrays.asList("shop"), yml("lobby.yml").getStringList("WarpList"));
		assertEquals("[Steve] " + LanguageFile.en_delWarp + "\n", run("Steve /delwarp"));
		run("join Alex");
		assertEquals("[Alex] " + LanguageFile.en_noPermissions + "\n", run("Alex /delwarp shop"));
	}
}
