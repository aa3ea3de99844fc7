/*
 * Tests the settings chest opened by /settings, the item-list and further-settings chests reached
 * from it, the chat editors that capture a player's next chat line, and the join and quit
 * broadcasts. A click is typed as "Steve slot N", which the console turns into an
 * InventoryClickEvent on the open chest, and each chest is checked through its printed slot lines.
 * After a click the tests reread lobby.yml, so a toggle must be saved at once as well as redrawn.
 * startServer clears the static editor sets before each test.
 */
package me.drarivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.drarivan.main.LanguageFile;

import org.junit.jupiter.api.Test;

/** The settings chests, the chat editors, and the join and quit messages. */
class MenusTest extends PluginTest {

	private void withLobbyItem() {
		adminWithLobby();
		// Adds the warp spawn at the lobby position and the lobby item Spawn in slot 0.
		run("Steve /setwarp spawn", "Steve /createitem Spawn 339 spawn 0");
	}

	@Test
	void settingsOpensTheChestOnlyForAdminsWithALobby() {
		run("join Steve", "op Steve");
		// Without a lobby, the reply is a fixed English line followed by the command's usage.
		assertEquals("[Steve] §cAt first create a lobby with /setlobby.\n[Steve] /settings\n", run("Steve /settings"));
		run("Steve /setlobby");
		String out = run("Steve /settings");
		assertTrue(out.startsWith("[Steve] opens chest \"Einstellungen\" (27 slots)\n"));
		assertTrue(out.contains("  slot 9: EMPTY_MAP \"Items\" [§4NO-ITEMS]\n"));
		assertTrue(out.contains("  slot 13: BEDROCK \"Edit-Mode\" [§4NO-ITEMS]\n"));
		assertTrue(out.contains("  slot 15: DIAMOND_AXE \"Weitere Einstellungen\" [Gehe zu...]\n"));
		// An argument gives en_useSettings, and a non-op gets en_noPermissions, each followed by
		// the usage line.
		assertEquals("[Steve] " + LanguageFile.en_useSettings + "\n[Steve] /settings\n", run("Steve /settings x"));
		run("join Alex");
		assertEquals("[Alex] " + LanguageFile.en_noPermissions + "\n[Alex] /settings\n", run("Alex /settings"));
	}

	@Test
	void settingsClicksChangeLobbyYmlAndRedrawTheirSlot() {
		withLobbyItem();
		run("Steve /settings");
		// SecondInv defaults to true, so the first click turns it off and redraws slot 11, and the
		// second click turns it back on.
		assertTrue(run("Steve slot 11").contains("  slot 11: CHEST \"Secondary Inv\" [§cDEAKTIVIERT]\n"));
		assertFalse(yml("lobby.yml").getBoolean("SecondInv"));
		assertTrue(run("Steve slot 11").contains("[§2AKTIVIERT]"));
		assertTrue(run("Steve slot 13").contains("  slot 13: WRITTEN_BOOK \"Edit-Mode\" [§cDEAKTIVIERT]\n"));
		assertFalse(yml("lobby.yml").getBoolean("EditMode"));
		// With edit mode off, the reset in slot 17 is refused and lobbyitems.yml remains.
		String refused = run("Steve slot 17");
		assertTrue(refused.startsWith("[Steve] " + LanguageFile.en_disabledEditMode + "\n"));
		assertTrue(exists("lobbyitems.yml"));
		assertTrue(run("Steve slot 13").contains("  slot 13: BOOK_AND_QUILL \"Edit-Mode\" [§2AKTIVIERT]\n"));
		// With edit mode on, the reset deletes every item and redraws slot 9 as having none.
		String reset = run("Steve slot 17");
		assertTrue(reset.startsWith("[Steve] " + LanguageFile.en_delAllItems + "\n"));
		assertTrue(reset.contains("  slot 9: EMPTY_MAP \"Items\" [§4NO-ITEMS]\n"));
		assertFalse(exists("lobbyitems.yml"));
		assertFalse(yml("lobby.yml").contains("ItemList"));
	}

	@Test
	void itemListShowsTheLobbyItemsAndLeadsBack() {
		withLobbyItem();
		run("Steve /settings");
		String list = run("Steve slot 9");
		// The item list shows the lobby items from slot 0 onward, and the door in slot 26 leads
		// back to the settings chest.
		assertTrue(list.startsWith("[Steve] opens chest \"Alle Lobbyitems\" (27 slots)\n  slot 0: PAPER \"Spawn\" [ ]\n"));
		assertTrue(list.contains("  slot 26: WOOD_DOOR \"Zurück\" [zu Settings]\n"));
		assertTrue(run("Steve slot 26").startsWith("[Steve] opens chest \"Einstellungen\""));
	}

	@Test
	void furtherSettingsToggleTheirKeys() {
		adminWithLobby();
		run("Steve /settings");
		String out = run("Steve slot 15");
		assertTrue(out.startsWith("[Steve] opens chest \"Weitere Einstellungen\" (18 slots)\n"));
		// JoinMessage has not been set yet, so its slot shows null, and RespawnPoint lobby is
		// shown as the command /lobby.
		assertTrue(out.contains("  slot 0: TORCH \"§2JoinMessage\" [Click to Edit: null]\n"));
		assertTrue(out.contains("  slot 2: TNT \"§6On dead\" [Click to Edit: Respawn at /lobby]\n"));
		String[] keys = { "EnableJoinMessage", "EnableQuitMessage", "RespawnOnDead" };
		String[] labels = { "Join Message", "Quit Message", "Respawn On Dead" };
		// keys and labels are parallel arrays, and entry i belongs to slot 9 plus i.
		for (int i = 0; i < 3; i++) {
			String slot = "  slot " + (9 + i) + ": INK_SACK";
			// The switches default to true, so the first click disables and shows data 8, and the
			// second enables and shows data 10.
			assertTrue(run("Steve slot " + (9 + i)).contains(slot + ":8 \"§c" + labels[i] + " Disabled\" [Click to Enable]\n"));
			assertFalse(yml("lobby.yml").getBoolean(keys[i]), keys[i]);
			assertTrue(run("Steve slot " + (9 + i)).contains(slot + ":10 \"§2" + labels[i] + " Enabled\" [Click to Disable]\n"));
			assertTrue(yml("lobby.yml").getBoolean(keys[i]), keys[i]);
		}
		assertTrue(run("Steve slot 17").startsWith("[Steve] opens chest \"Einstellungen\""));
		// A click outside the window has no item and prints nothing.
		assertEquals("", run("Steve slot outside"));
	}

	@Test
	void editorsStoreTheNextChatLineInsteadOfSayingIt() {
		adminWithLobby();
		run("Steve /settings", "Steve slot 15");
		assertEquals("[Steve] §6Gebe jetzt die neue JoinMessage ein:\n", run("Steve slot 0"));
		// The next chat line is stored rather than broadcast, with each & code turned into §.
		assertEquals("[Steve] §6Die neue Join Message : §6Hi §lall §6wurde erfolgreich gespeichert!\n", run("Steve &6Hi &lall"));
		assertEquals("§6Hi §lall", yml("lobby.yml").getString("JoinMessage"));
		// The editor takes one line only, so the following chat is broadcast as usual.
		assertEquals("[broadcast] <Steve> hello\n", run("Steve hello"));
		run("Steve /settings", "Steve slot 15");
		assertTrue(run("Steve slot 0").startsWith("[Steve] §6Die aktuelle JoinMessage ist: §f§6Hi §lall\n"));
		run("Steve &aWelcome %p");
		run("Steve /settings", "Steve slot 15", "Steve slot 1", "Steve Bye %p");
		assertEquals("Bye %p", yml("lobby.yml").getString("QuitMessage"));
		run("Steve /settings", "Steve slot 15");
		// The respawn command is entered and stored without the slash and is shown with one.
		assertEquals("[Steve] §6Der aktuelle Respawn Cmd ist: §f/lobby\n[Steve] §6Gib jetzt den neuen Cmd ohne / an:\n", run("Steve slot 2"));
		assertEquals("[Steve] §6Der neue Respawn Cmd : /spawn §6wurde erfolgreich gespeichert!\n", run("Steve spawn"));
		assertEquals("spawn", yml("lobby.yml").getString("RespawnPoint"));
	}

	@Test
	void joinAndQuitBroadcastTheStoredMessagesAndJoinGivesTheLobbyItems() {
		withLobbyItem();
		// With enabled messages but none stored, the server's default texts pass through.
		assertEquals("[broadcast] §eAlex joined the game\n", run("join Alex"));
		assertEquals("[broadcast] §eAlex left the game\n", run("quit Alex"));
		run("Steve /settings", "Steve slot 15", "Steve slot 0", "Steve &aWelcome %p");
		run("Steve /settings", "Steve slot 15", "Steve slot 1", "Steve Bye %p");
		// %p becomes the joining player's name, and the join also gives Alex the lobby item in
		// slot 0.
		assertEquals("[broadcast] §aWelcome Alex\n", run("join Alex"));
		assertEquals("Spawn", org.bukkit.Bukkit.getPlayer("Alex").getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals("[broadcast] Bye Alex\n", run("quit Alex"));
		// Slots 9 and 10 switch join and quit messages off, so the defaults return.
		run("Steve /settings", "Steve slot 15", "Steve slot 9", "Steve slot 10");
		assertEquals("[broadcast] §eAlex joined the game\n", run("join Alex"));
		assertEquals("[broadcast] §eAlex left the game\n", run("quit Alex"));
	}
}
