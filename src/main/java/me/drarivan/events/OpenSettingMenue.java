/*
 * Implements the admin settings GUI for the lobby. A command opens a 27-slot settings chest, and
 * one click listener handles clicks in it, in an item-list chest and in an 18-slot
 * further-settings chest. The three inventories are static, so every player views and changes the
 * same instances, and the listener tells them apart only by title. A click flips or clears a key
 * in lobby.yml, or deletes lobbyitems.yml, and then the listener rebuilds the affected slot from
 * the file and closes and reopens the inventory to show it. Labels, lore and icons are derived by
 * reading the YAML files again on each build, so state lives in the files on disk.
 */
package me.drarivan.events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.drarivan.main.LanguageFile;
import me.drarivan.main.SLS;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Registered both as the command executor and as an event listener; it has no instance fields, so
 * its methods depend only on the static inventories and the YAML files.
 */
public class OpenSettingMenue implements CommandExecutor, Listener {
	
	//Setting Menue
	public static Inventory menue = Bukkit.createInventory(null, 27, "Einstellungen");
	/**
	 * Rebuilt from the ItemList key each time it opens; slot 26 always holds the back button.
	 */
	public static Inventory itemlist = Bukkit.createInventory(null, 27, "Alle Lobbyitems");
	/**
	 * Two rows of nine: slots 0-7 hold editors and placeholders, slots 9-16 hold toggles and
	 * placeholders, and slot 17 holds the back button; slot 8 is never filled.
	 */
	public static Inventory secsettings = Bukkit.createInventory(null, 18, "Weitere Einstellungen");
	
	//Open Setting-Menu
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any sender that is no Player, such as the console, is told so before the cast.
		if(!SLS.isPlayer(sender)){
			return true;
		}
		Player p = (Player) sender;
		// The menu takes no arguments; any argument at all gets the usage hint instead.
		if(args.length == 0){
			if(p.hasPermission("sls.admin")){
				// The menu is refused until lobby.yml exists, since the toggles read and write
				// that file.
				if(checkFile("plugins/SimpleLobbySystem/lobby.yml")){
					createSettingMenue(p);
					// Only this path returns true; every false return also makes Bukkit send the
					// usage message registered for the command.
					return true;
				} else {
					p.sendMessage("§cAt first create a lobby with /setlobby.");
				} 
			} else {
				if(LanguageFile.checkGermanLanguage()){
					p.sendMessage(LanguageFile.de_noPermissions);
				} else {
					p.sendMessage(LanguageFile.en_noPermissions);
				} 
			} 
		} else {
			if(LanguageFile.checkGermanLanguage()){
				p.sendMessage(LanguageFile.de_useSettings);
			} else {
				p.sendMessage(LanguageFile.en_useSettings);
			} 
		} 
		return false;
	}
	
	//Event - Item
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		Player clicker = (Player) e.getWhoClicked();
		ItemStack clicked = e.getCurrentItem();
		// A click outside the window has no current item and changes nothing here.
		if(clicked == null){
			return;
		}
		Inventory inv = e.getInventory();
		// Snapshot of lobby.yml taken before any branch writes to it; the LAVA_BUCKET branch reads
		// EditMode from this copy, so it sees the value from before the click.
		File check = new File(SLS.path+"lobby.yml");
		FileConfiguration cfgcheck = YamlConfiguration.loadConfiguration(check);
		
		//Setting-Menu
		if (inv.getName().equals(menue.getName())) {
			// Item types here correspond to icons built in createSettingMenue; clicks on any other
			// item fall to the final else and are only cancelled.
			if (clicked.getType() == Material.PAPER) {
				e.setCancelled(true);
				clicker.closeInventory();
				openListInventory(clicker);
			} else if (clicked.getType() == Material.BOOK_AND_QUILL) {
				e.setCancelled(true);
				// EditMode is written to lobby.yml first, so the rebuilt slot 13 below reads the
				// new value; reversing these steps would redraw the old state.
				setEditMode();
				// Closing and reopening redraws the changed slot for the clicker.
				clicker.closeInventory();
				menue.setItem(13, createSettingItemById("Edit-Mode", getItemMetaByEditModeEnable(), this.getItemIdByEditModeEnable()));
				clicker.openInventory(menue);
			} else if (clicked.getType() == Material.CHEST) {
				e.setCancelled(true);
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// A missing SecondInv key reads as false, so successive clicks go absent -> true
				// -> false -> true.
				if (cfg.getBoolean("SecondInv") != true) {
					cfg.set("SecondInv", true);
				} else {
					cfg.set("SecondInv", false);
				}
				try {
					// On an IOException the stack trace is printed and the menu is still
					// refreshed, now from the unchanged file.
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				clicker.closeInventory();
				// Slot 11 keeps the fixed icon id 54; only its lore changes with the SecondInv
				// value.
				menue.setItem(11, createSettingItemById("Secondary Inv", this.getItemMetaBySecondInvEnable(), 54));
				clicker.openInventory(menue);
			} else if (clicked.getType() == Material.DIAMOND_AXE) {
				e.setCancelled(true);
				openSecSettingMenue(clicker);
			} else if (clicked.getType() == Material.WRITTEN_BOOK) {
				e.setCancelled(true);
				// Handled exactly like BOOK_AND_QUILL; slot 13's icon id varies with EditMode and
				// with whether lobbyitems.yml exists (see getItemIdByEditModeEnable).
				setEditMode();
				clicker.closeInventory();
				menue.setItem(13, createSettingItemById("Edit-Mode", getItemMetaByEditModeEnable(), this.getItemIdByEditModeEnable()));
				clicker.openInventory(menue);
			} else if (clicked.getType() == Material.LAVA_BUCKET) {
				e.setCancelled(true);
				// The reset runs only when EditMode was true before this click; otherwise the
				// player is told to change the setting first.
				if(cfgcheck.getBoolean("EditMode") == true){
					File file = new File(SLS.path+"lobbyitems.yml");
					File file2 = new File(SLS.path+"lobby.yml");
					// If lobby.yml is gone, SLS.noLobby is called and nothing is changed.
					if(!file2.exists()){
						SLS.noLobby(clicker);
					} else {
						FileConfiguration lobbycfg = YamlConfiguration.loadConfiguration(file2);
						// The key is cleared first and the file deleted second; the no-items
						// message is sent when the key is missing, and also after a reset when the
						// key existed but lobbyitems.yml did not.
						if(lobbycfg.contains("ItemList")){
							lobbycfg.set("ItemList", null);
							try {
								lobbycfg.save(file2);
							} catch (IOException er) {
								er.printStackTrace();
							}
							if(LanguageFile.checkGermanLanguage()){
								clicker.sendMessage(LanguageFile.de_delAllItems);
							} else {
								clicker.sendMessage(LanguageFile.en_delAllItems);
							}
							if(file.exists()){
								file.delete();
							} else {
								if(LanguageFile.checkGermanLanguage()){
									clicker.sendMessage(LanguageFile.de_noItemsDefined);
								} else {
									clicker.sendMessage(LanguageFile.en_noItemsDefined);
								}
							} 
						}  else {
							if(LanguageFile.checkGermanLanguage()){
								clicker.sendMessage(LanguageFile.de_noItemsDefined);
							} else {
								clicker.sendMessage(LanguageFile.en_noItemsDefined);
							}
						} 
					} 
				} else {
					if(LanguageFile.checkGermanLanguage()){
						clicker.sendMessage(LanguageFile.de_disabledEditMode);
						clicker.sendMessage(LanguageFile.de_changeSettings);
					} else {
						clicker.sendMessage(LanguageFile.en_disabledEditMode);
						clicker.sendMessage(LanguageFile.en_changeSettings);
					} 
				} 
				// Slots 9 and 13 are rebuilt even when nothing was reset; after a reset
				// lobbyitems.yml is gone, so both builders return the §4NO-ITEMS label.
				clicker.closeInventory();
				menue.setItem(9, createSettingItemById("Items", this.getItemMetaByItemEnable(), this.getItemIdByItemEnable()));
				menue.setItem(13, createSettingItemById("Edit-Mode", getItemMetaByEditModeEnable(), this.getItemIdByEditModeEnable()));
				clicker.openInventory(menue);
			} else {
				// Cancelling every other click keeps the menu's items from being taken or moved.
				e.setCancelled(true);
			} 
			
		//List-Menu	
		} else if (inv.getName().equals(itemlist.getName())) {
			// WOOD_DOOR (id 324) is what the back button in slot 26 is built with, so this match
			// returns to the settings menu.
			if (clicked.getType() == Material.WOOD_DOOR) {
				e.setCancelled(true);
				clicker.closeInventory();
				clicker.openInventory(menue);
			} else {
				e.setCancelled(true);
			} 
		} else if (inv.getName().equals(secsettings.getName())) {
			// Cancelled up front, so every click in this menu is blocked whichever branch, if any,
			// matches.
			e.setCancelled(true);
			// Toggles are matched by material plus exact display name, the name constant first so
			// that an unnamed item matches none, and the branch depends on the state the button
			// showed: clicking "§2Join Message Enabled" stores false, and the rebuilt button then
			// reads "§cJoin Message Disabled".
			if (clicked.getType() == Material.INK_SACK && "§2Join Message Enabled".equals(clicked.getItemMeta().getDisplayName())) {
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				cfg.set("EnableJoinMessage", false);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				clicker.closeInventory();
				// The rebuilt slot reads the file just saved; checkEnableJoinMessage returns the
				// same as checkEnableEvent with the EnableJoinMessage key used in the other
				// branches.
				secsettings.setItem(9, createSettingItemByMaterial(changeEnableModeEvent("plugins/SimpleLobbySystem/lobby.yml", "§cJoin Message Disabled", "§2Join Message Enabled", "EnableJoinMessage"), changeEnableModeMetaEvent("plugins/SimpleLobbySystem/lobby.yml", "Click to Disable", "Click to Enable", "EnableJoinMessage"), "INK_SACK", checkEnableJoinMessage()));
				clicker.openInventory(secsettings);
			} else if (clicked.getType() == Material.INK_SACK && "§2Quit Message Enabled".equals(clicked.getItemMeta().getDisplayName())) {
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				cfg.set("EnableQuitMessage", false);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				clicker.closeInventory();
				secsettings.setItem(10, createSettingItemByMaterial(changeEnableModeEvent("plugins/SimpleLobbySystem/lobby.yml", "§cQuit Message Disabled", "§2Quit Message Enabled", "EnableQuitMessage"), changeEnableModeMetaEvent("plugins/SimpleLobbySystem/lobby.yml", "Click to Disable", "Click to Enable", "EnableQuitMessage"), "INK_SACK", checkEnableEvent("plugins/SimpleLobbySystem/lobby.yml", "EnableQuitMessage")));
				clicker.openInventory(secsettings);
			} else if (clicked.getType() == Material.INK_SACK && "§cJoin Message Disabled".equals(clicked.getItemMeta().getDisplayName())) {
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				cfg.set("EnableJoinMessage", true);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				clicker.closeInventory();
				secsettings.setItem(9, createSettingItemByMaterial(changeEnableModeEvent("plugins/SimpleLobbySystem/lobby.yml", "§cJoin Message Disabled", "§2Join Message Enabled", "EnableJoinMessage"), changeEnableModeMetaEvent("plugins/SimpleLobbySystem/lobby.yml", "Click to Disable", "Click to Enable", "EnableJoinMessage"), "INK_SACK", checkEnableEvent("plugins/SimpleLobbySystem/lobby.yml", "EnableJoinMessage")));
				clicker.openInventory(secsettings);
			} else if (clicked.getType() == Material.INK_SACK && "§cQuit Message Disabled".equals(clicked.getItemMeta().getDisplayName())) {
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				cfg.set("EnableQuitMessage", true);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				clicker.closeInventory();
				secsettings.setItem(10, createSettingItemByMaterial(changeEnableModeEvent("plugins/SimpleLobbySystem/lobby.yml", "§cQuit Message Disabled", "§2Quit Message Enabled", "EnableQuitMessage"), changeEnableModeMetaEvent("plugins/SimpleLobbySystem/lobby.yml", "Click to Disable", "Click to Enable", "EnableQuitMessage"), "INK_SACK", checkEnableEvent("plugins/SimpleLobbySystem/lobby.yml", "EnableQuitMessage")));
				clicker.openInventory(secsettings);
				
			} else if (clicked.getType() == Material.WOOD_DOOR) {
				clicker.closeInventory();
				clicker.openInventory(menue);
			
			} else if (clicked.getType() == Material.TORCH && "§2JoinMessage".equals(clicked.getItemMeta().getDisplayName())) {
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// Read only to show the current text; the new text is not read here.
				String oldjoinmessage = cfg.getString("JoinMessage");
				clicker.closeInventory();
				// Adding the clicker's name to SLS.editjoinmsg marks the player as entering a new
				// join message.
				SLS.editjoinmsg.add(clicker.getName());
				if(oldjoinmessage != null){
					// A null message is not shown, but the prompt is always sent.
					clicker.sendMessage("§6Die aktuelle JoinMessage ist: §f" + oldjoinmessage);
				} clicker.sendMessage("§6Gebe jetzt die neue JoinMessage ein:");
			} else if (clicked.getType() == Material.REDSTONE_TORCH_ON && "§cQuitMessage".equals(clicked.getItemMeta().getDisplayName())) {
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				String oldquitmessage = cfg.getString("QuitMessage");
				clicker.closeInventory();
				// Same pattern as the join message, using SLS.editquitmsg.
				SLS.editquitmsg.add(clicker.getName());
				if(oldquitmessage != null){
					clicker.sendMessage("§6Die aktuelle QuitMessage ist: §f" + oldquitmessage);
				} clicker.sendMessage("§6Gebe jetzt die neue QuitMessage ein:");
				
			} else if (clicked.getType() == Material.INK_SACK && "§cRespawn On Dead Disabled".equals(clicked.getItemMeta().getDisplayName())) {
				// Same toggle pattern as the join and quit buttons, here for the RespawnOnDead key
				// in slot 11.
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				cfg.set("RespawnOnDead", true);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				clicker.closeInventory();
				secsettings.setItem(11, createSettingItemByMaterial(changeEnableModeEvent("plugins/SimpleLobbySystem/lobby.yml", "§cRespawn On Dead Disabled", "§2Respawn On Dead Enabled", "RespawnOnDead"), changeEnableModeMetaEvent("plugins/SimpleLobbySystem/lobby.yml", "Click to Disable", "Click to Enable", "RespawnOnDead"), "INK_SACK", checkEnableEvent("plugins/SimpleLobbySystem/lobby.yml", "RespawnOnDead")));
				clicker.openInventory(secsettings);
			} else if (clicked.getType() == Material.INK_SACK && "§2Respawn On Dead Enabled".equals(clicked.getItemMeta().getDisplayName())) {
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				cfg.set("RespawnOnDead", false);
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				clicker.closeInventory();
				secsettings.setItem(11, createSettingItemByMaterial(changeEnableModeEvent("plugins/SimpleLobbySystem/lobby.yml", "§cRespawn On Dead Disabled", "§2Respawn On Dead Enabled", "RespawnOnDead"), changeEnableModeMetaEvent("plugins/SimpleLobbySystem/lobby.yml", "Click to Disable", "Click to Enable", "RespawnOnDead"), "INK_SACK", checkEnableEvent("plugins/SimpleLobbySystem/lobby.yml", "RespawnOnDead")));
				clicker.openInventory(secsettings);
			
			} else if (clicked.getType() == Material.TNT && "§6On dead".equals(clicked.getItemMeta().getDisplayName())) {
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// RespawnPoint holds a command without its leading slash; the prompt adds the
				// slash back for display.
				String oldrespawn = cfg.getString("RespawnPoint");
				clicker.closeInventory();
				// Marks the player in SLS.editdeadsettings, like the join and quit editors.
				SLS.editdeadsettings.add(clicker.getName());
				if(oldrespawn != null){
					clicker.sendMessage("§6Der aktuelle Respawn Cmd ist: §f/" + oldrespawn);
				} clicker.sendMessage("§6Gib jetzt den neuen Cmd ohne / an:");
			} 
		}
	}
	
	//Open List-Menu
	@SuppressWarnings({ "deprecation" })
	public void openListInventory(Player player){
		// Does nothing when lobby.yml is missing, so a PAPER click then only closes the menu.
		if(checkFile("plugins/SimpleLobbySystem/lobby.yml")){
			// The inventory is static and shared, so it is cleared before refilling; otherwise
			// entries from the last opening would remain.
			itemlist.clear();
			File file = new File("plugins/SimpleLobbySystem/lobby.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// getStringList yields an empty list when the key is absent, so the menu then shows
			// only the back button.
			List<String> items = cfg.getStringList("ItemList");
			for(String item: items){
				// addItem fills the first free slots in order: three names land in slots 0-2. A
				// 27th name would take slot 26 and be replaced by the back button, and addItem
				// returns any further names without showing them.
				itemlist.addItem(createItemByName(item));
				
			} itemlist.setItem(26, createSettingItemById("Zurück", "zu Settings", 324));
			player.openInventory(itemlist);
		}
	}
	
	//Open SecondSetting-Menue
	@SuppressWarnings("deprecation")
	public void openSecSettingMenue(Player player){
		String edit = "Click to Edit: ";
		String respawn = "Respawn at /";
		String onwork = "§bOn Work";
		
		// Without lobby.yml nothing is built, and the clicker keeps the settings menu open because
		// the close below is skipped.
		if(checkFile("plugins/SimpleLobbySystem/lobby.yml")){
			File file = new File(SLS.path+"lobby.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// getString returns null for absent keys, and the concatenation below then shows lore
			// such as "Click to Edit: null".
			String joinmsg = cfg.getString("JoinMessage");
			String quitmsg = cfg.getString("QuitMessage");
			String respawnpoint = cfg.getString("RespawnPoint");
			
			player.closeInventory();
			
			// These names already carry § codes, and translateColor only rewrites &, so they pass
			// through unchanged; the click handler matches these exact names.
			secsettings.setItem(0, createSettingItemById("§2JoinMessage", edit + joinmsg, 50));
			secsettings.setItem(1, createSettingItemById("§cQuitMessage", edit + quitmsg, 76));
			secsettings.setItem(2, createSettingItemById("§6On dead", edit + respawn + respawnpoint, 46));
			
			// Slots 3-7 hold identical placeholder items with id 102; the click handler has no
			// branch for them.
			secsettings.setItem(3, createSettingItemById(onwork, edit, 102));
			secsettings.setItem(4, createSettingItemById(onwork, edit, 102));
			secsettings.setItem(5, createSettingItemById(onwork, edit, 102));
			secsettings.setItem(6, createSettingItemById(onwork, edit, 102));
			secsettings.setItem(7, createSettingItemById(onwork, edit, 102));
			
			// Each toggle takes three reads of lobby.yml: the name and the lore from the current
			// state, and the enable flag that sets the item's data value in
			// createSettingItemByMaterial.
			secsettings.setItem(9, createSettingItemByMaterial(changeEnableModeEvent("plugins/SimpleLobbySystem/lobby.yml", "§cJoin Message Disabled", "§2Join Message Enabled", "EnableJoinMessage"), changeEnableModeMetaEvent("plugins/SimpleLobbySystem/lobby.yml", "Click to Disable", "Click to Enable", "EnableJoinMessage"), "INK_SACK", checkEnableEvent("plugins/SimpleLobbySystem/lobby.yml", "EnableJoinMessage")));
			secsettings.setItem(10, createSettingItemByMaterial(changeEnableModeEvent("plugins/SimpleLobbySystem/lobby.yml", "§cQuit Message Disabled", "§2Quit Message Enabled", "EnableQuitMessage"), changeEnableModeMetaEvent("plugins/SimpleLobbySystem/lobby.yml", "Click to Disable", "Click to Enable", "EnableQuitMessage"), "INK_SACK", checkEnableEvent("plugins/SimpleLobbySystem/lobby.yml", "EnableQuitMessage")));
			secsettings.setItem(11, createSettingItemByMaterial(changeEnableModeEvent("plugins/SimpleLobbySystem/lobby.yml", "§cRespawn On Dead Disabled", "§2Respawn On Dead Enabled", "RespawnOnDead"), changeEnableModeMetaEvent("plugins/SimpleLobbySystem/lobby.yml", "Click to Disable", "Click to Enable", "RespawnOnDead"), "INK_SACK", checkEnableEvent("plugins/SimpleLobbySystem/lobby.yml", "RespawnOnDead")));

			// Slots 12-16 are fixed placeholders always built with enable false; no branch matches
			// the name "Disabled", so clicks on them are only cancelled.
			secsettings.setItem(12, createSettingItemByMaterial("Disabled", null, "INK_SACK", false));
			secsettings.setItem(13, createSettingItemByMaterial("Disabled", null, "INK_SACK", false));
			secsettings.setItem(14, createSettingItemByMaterial("Disabled", null, "INK_SACK", false));
			secsettings.setItem(15, createSettingItemByMaterial("Disabled", null, "INK_SACK", false));
			secsettings.setItem(16, createSettingItemByMaterial("Disabled", null, "INK_SACK", false));
			
			secsettings.setItem(17, createSettingItemById("Zurück", "zu Settings", 324));
			player.openInventory(secsettings);
		}
	}
	
	/**
	 * Returns the label for the current state: enabledmsg only when the file exists and the key is
	 * true; a missing file, a missing key or false gives disabledmsg.
	 */
	public String changeEnableModeEvent(String filepath, String disabledmsg, String enabledmsg, String configboolean){
		if(!checkFile(filepath)){
			return disabledmsg;
		} else {
			File file = new File(filepath);
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean(configboolean) == true){
				return enabledmsg;
			} 
		} 
			return disabledmsg;
	}
	
	/**
	 * Returns the action lore, the opposite of the state: with the key true it returns disabledmsg
	 * ("Click to Disable"), otherwise enabledmsg. A missing file counts as disabled, so the lore
	 * offers to enable.
	 */
	public String changeEnableModeMetaEvent(String filepath, String disabledmsg, String enabledmsg, String configboolean){
		if(!checkFile(filepath)){
			return enabledmsg;
		} else {
			File file = new File(filepath);
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean(configboolean) == true){
				return disabledmsg;
			} else {
				return enabledmsg;
			} 
		}
	}
	
	/**
	 * True only when the file exists and the key is true; absent keys read as false.
	 */
	public boolean checkEnableEvent(String filepath, String configboolean){
		if(!checkFile(filepath)){
			return false;
		} else {
			File file = new File(filepath);
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean(configboolean) == true){
				return true;
			} 
		} 
			return false;
	}
	
	//Create Setting-Menue
	public void createSettingMenue(Player player){
		// The static menu is reused: each call overwrites these five slots with fresh state, and
		// the other slots are never set.
		menue.setItem(9, createSettingItemById("Items", getItemMetaByItemEnable(), this.getItemIdByItemEnable()));
		menue.setItem(11, createSettingItemById("Secondary Inv", getItemMetaBySecondInvEnable(), 54));
		menue.setItem(13, createSettingItemById("Edit-Mode", getItemMetaByEditModeEnable(), this.getItemIdByEditModeEnable()));
			
		// Slot 15 (id 279) leads to the further settings and slot 17 (id 327) is the reset; the
		// listener matches them by material.
		menue.setItem(15, createSettingItemById("Weitere Einstellungen", "Gehe zu...", 279));
		menue.setItem(17, createSettingItemById("Reset", "Setzt alles Zurück", 327));
		player.openInventory(menue);
	}
	
	/**
	 * The item-file check comes first: without lobbyitems.yml the label is §4NO-ITEMS whatever
	 * EditMode holds, and only after that is EditMode read from lobby.yml.
	 */
	public String getItemMetaByEditModeEnable(){
		if(!checkFile("plugins/SimpleLobbySystem/lobbyitems.yml")){
			return "§4NO-ITEMS";
		} else {
			File file = new File("plugins/SimpleLobbySystem/lobby.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean("EditMode") == true){
				return "§2AKTIVIERT";
			} else {
				return "§cDEAKTIVIERT";
			} 
		} 
	}
	
	/**
	 * Same shape as getItemMetaByEditModeEnable but for the SecondInv key; it too depends on
	 * lobbyitems.yml existing.
	 */
	public String getItemMetaBySecondInvEnable(){
		if(!checkFile("plugins/SimpleLobbySystem/lobbyitems.yml")){
			return "§4NO-ITEMS";
		} else {
			File file = new File("plugins/SimpleLobbySystem/lobby.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean("SecondInv") == true){
				return "§2AKTIVIERT";
			} else {
				return "§cDEAKTIVIERT";
			} 
		}
	}
	
	public String getItemMetaByItemEnable(){
		if(!checkFile("plugins/SimpleLobbySystem/lobbyitems.yml")){
			return "§4NO-ITEMS";
		} else {
			return "Aktuelle Lobby Items";
		} 
	}
	
	/**
	 * The icon id depends only on whether lobbyitems.yml exists: 395 without it, 339 with it.
	 */
	public Integer getItemIdByItemEnable(){
		if(!checkFile("plugins/SimpleLobbySystem/lobbyitems.yml")){
			return 395;
		} else {
			return 339;
		} 
	}
	
	/**
	 * Three-way icon choice: 7 without lobbyitems.yml, otherwise 386 when EditMode is true and 387
	 * when it is false.
	 */
	public Integer getItemIdByEditModeEnable(){
		if(!checkFile("plugins/SimpleLobbySystem/lobbyitems.yml")){
			return 7;
		} else {
			File file = new File("plugins/SimpleLobbySystem/lobby.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean("EditMode") == true){
				return 386;
			} else {
				return 387;
			} 
		} 
	}
	
	/**
	 * Flips EditMode in lobby.yml, and a missing key counts as false and becomes true. Without the
	 * file nothing is written, so callers that refresh slot 13 then show the unchanged state.
	 */
	public void setEditMode(){
		if(checkFile("plugins/SimpleLobbySystem/lobby.yml")){
			File file = new File("plugins/SimpleLobbySystem/lobby.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean("EditMode") == true){
				cfg.set("EditMode", false);
			} else {
				cfg.set("EditMode", true);
			} 
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			} 
		} 
	}
	
	/**
	 * Builds a display item from a numeric id with one lore line; & codes in the name become §
	 * codes, and the lore is used as given.
	 */
	public ItemStack createSettingItemById(String text, String info, Integer id){
		String name = translateColor(text);
		@SuppressWarnings("deprecation")
		ItemStack item = new ItemStack(Material.getMaterial(id));
		ItemMeta itemmeta = item.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(info);
		itemmeta.setLore(lore);
		itemmeta.setDisplayName(name);
		item.setItemMeta(itemmeta);
		return item;
	}
	
	public ItemStack createSettingItemByMaterial(String text, String info, String material, Boolean enable){
		String name = translateColor(text);
		// Both branches build the same item and differ only in the data value: 10 when enable is
		// true, 8 otherwise. Material.valueOf throws IllegalArgumentException for a name that is
		// not a Material constant.
		if(enable == true){
			ItemStack item = new ItemStack(Material.valueOf(material), 1, (short) 10);
			ItemMeta itemmeta = item.getItemMeta();
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(info);
			itemmeta.setLore(lore);
			itemmeta.setDisplayName(name);
			item.setItemMeta(itemmeta);
			return item;
		} else {
			ItemStack item = new ItemStack(Material.valueOf(material), 1, (short) 8);
			ItemMeta itemmeta = item.getItemMeta();
			ArrayList<String> lore = new ArrayList<String>();
			lore.add(info);
			itemmeta.setLore(lore);
			itemmeta.setDisplayName(name);
			item.setItemMeta(itemmeta);
			return item;
		}
		
	}
	
	/**
	 * Same result as checkEnableEvent with the hard-coded lobby.yml path and the EnableJoinMessage
	 * key.
	 */
	public boolean checkEnableJoinMessage(){
		if(!checkFile("plugins/SimpleLobbySystem/lobby.yml")){
			return false;
		} else {
			File file = new File("plugins/SimpleLobbySystem/lobby.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean("EnableJoinMessage") == true){
				return true;
			} 
		} return false;
	}
	
	/**
	 * Same result as checkEnableEvent with the hard-coded lobby.yml path and the EnableQuitMessage
	 * key.
	 */
	public boolean checkEnableQuitMessage(){
		if(!checkFile("plugins/SimpleLobbySystem/lobby.yml")){
			return false;
		} else {
			File file = new File("plugins/SimpleLobbySystem/lobby.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean("EnableQuitMessage") == true){
				return true;
			} 
		} return false;
	}
	
	//Check File
	public boolean checkFile(String filepath) {
		// Relative paths resolve against the process working directory; only existence is tested,
		// so a directory at the path also counts.
		File file = new File(filepath);
		if(file.exists()) {
			return true;
		}
		return false;
	}
	
	//Create GUI-Item From File
		@SuppressWarnings({ "deprecation" })
		public ItemStack createItemByName(String name){
			// Each call reloads lobbyitems.yml, so filling the list menu reads the file once per
			// entry.
			if(checkFile("plugins/SimpleLobbySystem/lobbyitems.yml")){
				File file = new File("plugins/SimpleLobbySystem/lobbyitems.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// The id is looked up under <name>.Item.ID, so the name Spawn reads Spawn.Item.ID;
				// getInt gives 0 when the key is absent.
				Integer id = cfg.getInt(name+".Item.ID");
				ItemStack item = new ItemStack(Material.getMaterial(id));
				ItemMeta itemmeta = item.getItemMeta();
				ArrayList<String> lore = new ArrayList<String>();
				lore.add(" ");
				itemmeta.setLore(lore);
				itemmeta.setDisplayName(name);
				item.setItemMeta(itemmeta);
				return item;
			} else {
				// Without lobbyitems.yml every ItemList entry becomes this same placeholder, so
				// the list shows one placeholder per name.
				ItemStack item = new ItemStack(Material.REDSTONE_BLOCK);
				ItemMeta itemmeta = item.getItemMeta();
				ArrayList<String> lore = new ArrayList<String>();
				lore.add("Es existieren keine Lobby Items");
				itemmeta.setLore(lore);
				itemmeta.setDisplayName("No Lobby Items");
				item.setItemMeta(itemmeta);
				return item;
			}
				
		}
		
		//Translate & color codes
		public String translateColor(String m){
			// replaceAll takes a regex, but & has no special meaning there, so every & is
			// replaced: "&2Hi" becomes "§2Hi".
			return m.replaceAll("&", "§");
		}
}
