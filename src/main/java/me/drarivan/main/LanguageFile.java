/*
 * Holds every player-facing chat message as a German and English pair of public static strings,
 * plus a helper that decides which of the two to use. Callers check checkGermanLanguage and send
 * the de_ or en_ field that matches, as SLS.noPerm shows. The language setting is read from the
 * plugin's lobby.yml each time the helper is called, so editing the file takes effect on the next
 * message without a reload. The message fields are not final, so any class can replace a text at
 * runtime.
 */
package me.drarivan.main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageFile {

	/**
	 * Each message is a pair that shares one suffix and differs only by the de_ or en_ prefix, and
	 * callers pick between them by that prefix. Most texts start with a § formatting code that the
	 * game client renders rather than shows, so a new text should keep a leading code in the same
	 * style.
	 */
	public static String de_noLobby = "§cLobby nicht vorhanden. Bitte erstelle zuerst eine Lobby mit /setlobby.";
	public static String en_noLobby = "§cLobby doesnt exist. Please set up a lobby at first with /setlobby.";
	
	public static String de_setupLobbyFirst = "§cErstelle zuerst eine Lobby mit /setlobby.";
	public static String en_setupLobbyFirst = "§cAt first create a lobby with /setlobby.";
	
	public static String de_playerNowInLobby = "§6Du bist jetzt in der Lobby";
	public static String en_playerNowInLobby = "§6You are now in the lobby";
	
	public static String de_setLobby = "§6Die Lobby wurde erfolgreich gesetzt.";
	public static String en_setLobby = "§6The lobby is set successful.";
	
	public static String de_setLobbyNew = "§6Die Lobby wurde erfolgreich neu gesetzt.";
	public static String en_setLobbyNew = "§6The new lobby is set successful.";
	
	public static String de_noPermissions = "§cDu hast dafür keine Berechtigung!";
	public static String en_noPermissions = "§cYou have no permissions for that!";
	
	public static String de_onlyPlayers = "§cDieser Befehl ist nur für Spieler.";
	public static String en_onlyPlayers = "§cOnly players can use this command.";
	
	/**
	 * Both variants send the player to /warp list, so the two texts must change together if that
	 * subcommand is renamed.
	 */
	public static String de_invalidWarp = "§cDieser Warp ist ungültig. Benutze /warp list um alle Warps einzusehen.";
	public static String en_invalidWarp = "§cThis warp is not valid. Use /warp list to see all warps.";
	
	public static String de_noWarp = "§cEs gibt keine Warp Punkte. Erstelle diese mit /setwarp <name>.";
	public static String en_noWarp = "§cThere are no warp points yet. Create them with /setwarp <name>.";
	
	public static String de_delWarp = "§6Benutze /delwarp <name> um einen Warp zu entfernen.";
	public static String en_delWarp = "§6Use /delwarp <name> to delete a warp point.";
	
	public static String de_setWarp = "§6Benutze /setwarp <name> um einen Warp zu erstellen.";
	public static String en_setWarp = "§6Use /setwarp <name> to create a warp.";
	
	public static String de_warpAlreadyInUse = "§cDieser Warp Punkt ist schon vergeben.";
	public static String en_warpAlreadyInUse = "§cThat warp point is already in use.";
	
	public static String de_listWarp = "§6Benutze /warp list um alle Warps anzuzeigen.";
	public static String en_listWarp = "§6Use /warp list to show all warps.";
	
	public static String de_playerToWarp = "§6Benutze /warp <name> um zu einem Warp zu gelangen.";
	public static String en_playerToWarp = "§6Use /warp <name> to go to the warp.";
	
	public static String de_itemExists = "§cDas Item ist schon vorhanden.";
	public static String en_itemExists = "§cThere is already a item like that.";
	
	public static String de_delAllItems = "§6Alle Lobby Items erfolgreich entfernt!";
	public static String en_delAllItems = "§6All lobby items successful deleted";
	
	public static String de_validItemId = "§cBitte nur Zahlen ID's für die Item ID angeben.";
	public static String en_validItemId = "§cPlease type only number id's for the item id's.";
	
	public static String de_ItemAdded = "§6Du hast das neue Item hinzugefügt!";
	public static String en_ItemAdded = "§6You have add the new Item!";
	
	/**
	 * Only the usage line differs here, because the argument order <name> <id> <warp> <pos> is the
	 * same in both languages.
	 */
	public static String de_createItemUse = "§6Benutze /createitem <name> <id> <warp> <pos>";
	public static String en_createItemUse = "§6Use /createitem <name> <id> <warp> <pos>";
	
	public static String de_delActiveItem = "§6Benutze /delactiveitem um das Lobby Item in der Hand zu entfernen.";
	public static String en_delActiveItem = "§6Use /delactiveitem to delete the lobby item in hand.";
	
	public static String de_dellAllItemsPerm = "§6Benutze /delallitems um alle Lobby Items zu entfernen!";
	public static String en_dellAllItemsPerm = "§6Use /delallitems to delete all lobby items!";
	
	public static String de_noLobbyItem = "§cDas ist kein Lobby Item.";
	public static String en_noLobbyItem = "§cThat's no lobby item.";
	
	public static String de_noItemsDefined = "§cEs sind keine Items definiert.";
	public static String en_noItemsDefined = "§cThere are no items defined";
	
	public static String de_noLobbyItemsSet = "§cEs wurden noch keine Lobby Items erstellt! Benutze dafür /createitem.";
	public static String en_noLobbyItemsSet = "§cThere aren't any lobby items created! Use /createitem.";
	
	public static String de_disabledEditMode = "§cEdit-Mode ist deaktiviert!";
	public static String en_disabledEditMode = "§cEdit-Mode is deactivated!";
	
	public static String de_disabledSecondInv = "§cDas Feature Second Inventory ist deaktiviert!";
	public static String en_disabledSecondInv = "§cThe feature Second Inventory is deactivated!";
	
	public static String de_changeSettings = "§6Ändere dies unter /settings";
	public static String en_changeSettings = "§6Change this at /settings";
	
	public static String de_useSettings = "§6Benutze /settings um auf die Einstellungen zuzugreifen!";
	public static String en_useSettings = "§6Use /settings to go to the settings!";
	
	public static String de_createInvUse = "§6Benutze /createinv <invname> <itemname> <size> um ein neues Item Inventar zu erstellen.";
	public static String en_createInvUse = "§6Use /createinv <invname> <itemname> <size> to create a new inventory.";
	
	public static String de_checkInvSize = "§cVerwende für die Inventar-Größe nur Zahlen!";
	public static String en_checkInvSize = "§cUse for the inventroy-size only numbers.";
	
	/**
	 * 54 is the size of a six-row chest inventory of nine slots per row, so the texts state the
	 * largest size the game allows.
	 */
	public static String de_invMax54 = "§cDas Inventar kann nur eine max. Größe von 54 Slots betragen!";
	public static String en_invMax54 = "§cThe inventory can only be up to 54 slots!";
	
	public static String de_invAlreadyExists = "§cDieses Inventar existiert bereits!";
	public static String en_invAlreadyExists = "§cThere is already a inventory like that.";
	
	public static String de_checkInventorySize = "§cDas Inventar hat eine ungültige Inventar Größe!";
	public static String en_checkInventorySize = "§cThe inventory has an invalid size.";
	
	public static String de_playerAlreadyInTeam = "§cDieser Spieler ist bereits im Team.";
	public static String en_playerAlreadyInTeam = "§cThat player is already in the team.";
	
	public static String de_noTeamMemberDefined = "§cEs ist kein Team Mitglied eingetragen!";
	public static String en_noTeamMemberDefined = "§cThere's no team member listed.";
	
	public static String de_playerNotInTeam = "§cDieser Spieler ist nicht im Team.";
	public static String en_playerNotInTeam = "§cThat player isn't in the team.";
	
	public static String de_teamMemberAddUse = "§6Benutze /member add <name> um ein Team Mitglied hinzuzufügen.";
	public static String en_teamMemberAddUse = "§6Use /member add <name> to add a team member.";
	
	public static String de_teamMemberDelUse = "§6Benutze /member del <name> um ein Team Mitglied zu entfernen.";
	public static String en_teamMemberDelUse = "§6Use /member del <name> to delete a team member.";
	
	/**
	 * Unlike the other pairs, the two variants name different commands: /hilfe in German and /help
	 * in English.
	 */
	public static String de_sendHelp = "§c§l! §7Gib /hilfe für alle Befehle ein.";
	public static String en_sendHelp = "§c§l! §7Type /help for all Commands.";
	
	/**
	 * Returns true only when the Language key of lobby.yml holds exactly "german". The file is
	 * loaded again on every call, so each message sent costs one disk read and parse. The path is
	 * relative to the server's working directory and is written out here instead of being built
	 * from SLS.path.
	 */
	public static boolean checkGermanLanguage() {
		File file = new File("plugins/SimpleLobbySystem/lobby.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String language = cfg.getString("Language");
		// The constant comes first so that a null from getString, when the key is absent, yields
		// false instead of throwing. The match is case-sensitive, so "German" or "de" also select
		// English, which makes English the default for any other value.
		if("german".equals(language)) {
			return true;
		}else {
			return false;
		}
	
	}
	
}
