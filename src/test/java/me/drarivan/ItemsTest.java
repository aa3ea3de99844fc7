/*
 * Tests the lobby items that /createitem records in lobby.yml and lobbyitems.yml and places in the
 * player's inventory, their removal by /delallitems and /delactiveitem, and the right-click that
 * teleports to an item's warp. It also tests the chests that /createinv opens and records in
 * inventory.yml. As in the other suites, lines are typed through PluginTest.run and the YAML is
 * read back with yml. The refusal tests walk the checks in the order the commands make them, from
 * argument count to the numeric values.
 */
package me.drarivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import me.drarivan.main.LanguageFile;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Lobby items: creating, deleting, clicking them; and the item inventories of /createinv. */
class ItemsTest extends PluginTest {

	/** Steve, an op with a lobby, has the warp spawn at 10 64 -5 and the lobby item Spawn in slot 2. */
	private void lobbyItem() {
		adminWithLobby();
		// Steve is moved back to 0 0 0 after setting the warp, so a later teleport to 10 64 -5
		// shows in the output.
		run("Steve at 10 64 -5 world", "Steve /setwarp spawn", "Steve at 0 0 0 world");
		// The arguments are the item's name, numeric item ID, warp and inventory slot.
		assertEquals("[Steve] " + LanguageFile.en_ItemAdded + "\n", run("Steve /createitem Spawn 339 spawn 2"));
	}

	private static ItemStack slot(String player, int slot) {
		// Reads the live inventory through Bukkit, which start() points at the console's server.
		return Bukkit.getPlayer(player).getInventory().getItem(slot);
	}

	@Test
	void createItemRecordsTheItemAndPutsItIntoItsSlot() {
		lobbyItem();
		assertEquals(Arrays.asList("Spawn"), yml("lobby.yml").getStringList("ItemList"));
		YamlConfiguration items = yml("lobbyitems.yml");
		assertEquals(339, items.getInt("Spawn.Item.ID"));
		assertEquals(2, items.getInt("Spawn.Item.Pos"));
		assertEquals("spawn", items.getString("Spawn.Item.Warp"));
		// Creating the item also puts it into slot 2 at once, as the type the test expects for ID
		// 339 and named after the item.
		assertEquals(Material.PAPER, slot("Steve", 2).getType());
		assertEquals("Spawn", slot("Steve", 2).getItemMeta().getDisplayName());
	}

	@Test
	void createItemRefusals() {
		run("join Steve", "op Steve");
		// Three arguments instead of four give the usage reply before any other check.
		assertEquals("[Steve] " + LanguageFile.en_createItemUse + "\n", run("Steve /createitem Spawn 339 spawn"));
		String editModeOff = "[Steve] " + LanguageFile.en_disabledEditMode + "\n[Steve] " + LanguageFile.en_changeSettings + "\n";
		// Without lobby.yml, edit mode counts as off, so the edit-mode refusal comes before the
		// warp checks.
		assertEquals(editModeOff, run("Steve /createitem Spawn 339 spawn 0"));
		run("Steve /setlobby");
		// /setlobby turns EditMode on by default, so the next check fails: no warps exist.
		assertEquals("[Steve] " + LanguageFile.en_noWarp + "\n", run("Steve /createitem Spawn 339 spawn 0"));
		run("Steve /setwarp spawn");
		assertEquals("[Steve] " + LanguageFile.en_invalidWarp + "\n", run("Steve /createitem Spawn 339 shop 0"));
		// A non-numeric ID or slot, an ID of 9999 or 0 and slot 99 all give en_validItemId.
		assertEquals("[Steve] " + LanguageFile.en_validItemId + "\n", run("Steve /createitem Spawn paper spawn 0"));
		assertEquals("[Steve] " + LanguageFile.en_validItemId + "\n", run("Steve /createitem Spawn 339 spawn first"));
		assertEquals("[Steve] " + LanguageFile.en_validItemId + "\n", run("Steve /createitem Spawn 9999 spawn 0"));
		assertEquals("[Steve] " + LanguageFile.en_validItemId + "\n", run("Steve /createitem Spawn 0 spawn 0"));
		assertEquals("[Steve] " + LanguageFile.en_validItemId + "\n", run("Steve /createitem Spawn 339 spawn 99"));
		// None of these refusals wrote lobbyitems.yml.
		assertFalse(exists("lobbyitems.yml"));
		run("Steve /createitem Spawn 339 spawn 0");
		// A taken name is refused even with a different ID and slot, and ItemList keeps one entry.
		assertEquals("[Steve] " + LanguageFile.en_itemExists + "\n", run("Steve /createitem Spawn 386 spawn 1"));
		assertEquals(Arrays.asList("Spawn"), yml("lobby.yml").getStringList("ItemList"));
		// Slot 13 of the settings chest switches EditMode off.
		run("Steve /settings", "Steve slot 13");
		assertFalse(yml("lobby.yml").getBoolean("EditMode"));
		assertEquals(editModeOff, run("Steve /createitem Shop 54 spawn 1"));
		run("join Alex");
		assertEquals("[Alex] " + LanguageFile.en_noPermissions + "\n", run("Alex /createitem Shop 54 spawn 1"));
	}

	@Test
	void delAllItemsClearsTheListAndDeletesTheFile() {
		lobbyItem();
		assertEquals("[Steve] " + LanguageFile.en_delAllItems + "\n", run("Steve /delallitems"));
		assertFalse(yml("lobby.yml").contains("ItemList"));
		assertFalse(exists("lobbyitems.yml"));
		assertEquals("[Steve] " + LanguageFile.en_noItemsDefined + "\n", run("Steve /delallitems"));
		// Any argument gives the usage reply en_dellAllItemsPerm.
		assertEquals("[Steve] " + LanguageFile.en_dellAllItemsPerm + "\n", run("Steve /delallitems now"));
		run("Steve /createitem Spawn 339 spawn 2", "Steve /settings", "Steve slot 13");
		// With edit mode off, the deletion is refused and lobbyitems.yml survives.
		assertTrue(run("Steve /delallitems").contains(LanguageFile.en_disabledEditMode));
		assertTrue(exists("lobbyitems.yml"));
	}

	@Test
	void delActiveItemRemovesTheHeldLobbyItem() {
		lobbyItem();
		run("Steve /createitem Shop 54 spawn 3");
		// Slot 0 is empty here. run returns the combined output of both lines, and only the
		// command prints.
		assertEquals("[Steve] " + LanguageFile.en_noLobbyItem + "\n", run("Steve hold 0", "Steve /delactiveitem"));
		// Removing the held item prints nothing. It drops the item from ItemList and from
		// lobbyitems.yml but keeps Spawn.
		assertEquals("", run("Steve hold 3", "Steve /delactiveitem"));
		assertEquals(Arrays.asList("Spawn"), yml("lobby.yml").getStringList("ItemList"));
		assertFalse(yml("lobbyitems.yml").contains("Shop"));
		assertTrue(yml("lobbyitems.yml").contains("Spawn"));
		// An argument gives the usage reply en_delActiveItem.
		assertEquals("[Steve] " + LanguageFile.en_delActiveItem + "\n", run("Steve /delactiveitem x"));
	}

	@Test
	void clickWithALobbyItemTeleportsToItsWarp() {
		lobbyItem();
		// Holding slot 2 and right-clicking teleports to the item's warp and then prints the entry
		// message.
		assertEquals("[Steve] teleported to 10.0 64.0 -5.0 world\n[Steve] §6Du hast Spawn §6betreten.\n",
				run("Steve hold 2", "Steve click"));
		run("Steve /delwarp spawn");
		// The item outlives its warp, and clicking it then answers en_invalidWarp.
		assertEquals("[Steve] " + LanguageFile.en_invalidWarp + "\n", run("Steve click"));
		assertEquals("", run("Steve hold 0", "Steve click"));
		run("Steve /delallitems");
		// After /delallitems, clicking slot 2 prints nothing.
		assertEquals("", run("Steve hold 2", "Steve click"));
	}

	@Test
	void createInvOpensAndRecordsTheInventory() {
		adminWithLobby();
		String out = run("Steve /createinv Games Sword 27");
		// The new chest has the requested title and size, with one placeholder item in slot 0.
		assertEquals("[Steve] opens chest \"Games\" (27 slots)\n  slot 0: PAPER \"Neues Item\" [Klicke zum Hinzufügen]\n", out);
		YamlConfiguration inventories = yml("inventory.yml");
		assertEquals(Arrays.asList("Games"), inventories.getStringList("InvList"));
		assertEquals("Sword", inventories.getString("Games.ItemName"));
		assertEquals(27, inventories.getInt("Games.Size"));
	}

	@Test
	void createInvRefusals() {
		run("join Steve", "op Steve");
		String usage = "[Steve] /createinv <invname> <itemname> <size>\n";
		// Every refusal here ends with the usage line that plugin.yml declares for /createinv.
		assertEquals("[Steve] " + LanguageFile.en_setupLobbyFirst + "\n" + usage, run("Steve /createinv Games Sword 27"));
		run("Steve /setlobby");
		assertEquals("[Steve] " + LanguageFile.en_createInvUse + "\n" + usage, run("Steve /createinv Games 27"));
		// 60 exceeds the 54-slot maximum.
		assertEquals("[Steve] " + LanguageFile.en_invMax54 + "\n" + usage, run("Steve /createinv Games Sword 60"));
		assertEquals("[Steve] " + LanguageFile.en_checkInvSize + "\n" + usage, run("Steve /createinv Games Sword abc"));
		assertFalse(exists("inventory.yml"));
		// 10 is under the maximum but no multiple of 9. It gets its own message without the usage
		// line, and no file is written.
		assertEquals("[Steve] " + LanguageFile.en_checkInventorySize + "\n", run("Steve /createinv Games Sword 10"));
		assertFalse(exists("inventory.yml"));
		run("Steve /createinv Games Sword 18");
		// A taken name is refused even with another item name, and the first entry stays.
		assertTrue(run("Steve /createinv Games Bow 18").endsWith("[Steve] " + LanguageFile.en_invAlreadyExists + "\n"));
		assertEquals("Sword", yml("inventory.yml").getString("Games.ItemName"));
		// Slot 11 of the settings chest switches SecondInv off, which blocks further inventories.
		run("Steve /settings", "Steve slot 11");
		assertEquals("[Steve] " + LanguageFile.en_disabledSecondInv + "\n[Steve] " + LanguageFile.en_changeSettings + "\n" + usage,
				run("Steve /createinv Shop Sword 9"));
		assertEquals(Collections.singletonList("Games"), yml("inventory.yml").getStringList("InvList"));
		run("join Alex");
		assertEquals("[Alex] " + LanguageFile.en_noPermissions + "\n" + usage.replace("Steve", "Alex"),
				run("Alex /createinv Shop Sword 9"));
	}
}
