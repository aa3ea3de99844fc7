/*
 * Implements the /sls command: a single argument 1 to 4 shows that page of a fixed help listing,
 * "german" or "english" writes the "Language" key into the existing lobby.yml, and anything else
 * prints a usage hint. sendHelp picks the German or English page text through
 * LanguageFile.checkGermanLanguage() and frames each page with an "(n/4)" header and footer. The
 * language can only be switched once a lobby file exists, because the file is checked first and
 * never created here.
 */
package me.drarivan.events;

import java.io.File;
import java.io.IOException;

import me.drarivan.main.LanguageFile;
import me.drarivan.main.SLS;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The page numbers joined by colons are inserted into the hint, giving "/sls <1:2:3:4>".
		String usage = "1:2:3:4";
		
		if(!SLS.isPlayer(sender)){
			return true;
		}
		Player p = (Player) sender;
		
		if (args.length == 1) {
			
			// Page numbers are compared as strings, so "01" or "5" does not match and falls
			// through to the hint.
			if (args[0].equalsIgnoreCase("1")) {
			
				sendHelp(p, 1);
				
			} else if (args[0].equalsIgnoreCase("2")) {
				
				sendHelp(p, 2);
				
			} else if (args[0].equalsIgnoreCase("3")) {
				
				sendHelp(p, 3);
				
			} else if (args[0].equalsIgnoreCase("4")) {
				
				sendHelp(p, 4);
				
			} else if (args[0].equalsIgnoreCase("german")) {
				
				// This uses a fixed relative path rather than SLS.path; when that file is absent
				// nothing is written and the sender gets the no-lobby message.
				if (checkFile("plugins/SimpleLobbySystem/lobby.yml")) {
				
					File file = new File("plugins/SimpleLobbySystem/lobby.yml");
					// Loading and then saving rewrites the whole file with only "Language"
					// changed, so the lobby coordinates and flags already in it are carried over.
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					cfg.set("Language", "german");
					
					try {
					
						cfg.save(file);
					
					} catch (IOException e) {
					
						e.printStackTrace();
					
					}
					
					// The confirmation is sent even when save threw, since the exception is only
					// printed.
					p.sendMessage("§6Du hast die Sprache erfolgreich auf Deutsch gesetzt.");
				
				} else {
				
					p.sendMessage(LanguageFile.de_noLobby);
				
				}
				
			} else if (args[0].equalsIgnoreCase("english")) {
				
				if (checkFile("plugins/SimpleLobbySystem/lobby.yml")) {
				
					File file = new File("plugins/SimpleLobbySystem/lobby.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					cfg.set("Language", "english");
					
					try {
					
						cfg.save(file);
					
					} catch (IOException e) {
					
						e.printStackTrace();
					
					}
					
					p.sendMessage("§6You have set the language successful to english.");
				
				} else {
				
					p.sendMessage(LanguageFile.en_noLobby);
				
				}
				
			} else {
				
				// The hint text is German regardless of the selected language.
				p.sendMessage("§6Benutze /sls <" + usage + "> um alle Befehle anzeigen zu lassen");
				
			}
			
		} else {
			
			p.sendMessage("§6Benutze /sls <" + usage + "> um alle Befehle anzeigen zu lassen");
			
		}
 
	 return true;
 
	}

	/**
	 * Returns whether the path, resolved against the server's working directory, exists; it
	 * creates nothing and has no side effects.
	 */
	public boolean checkFile(String filepath) {
	
		File file = new File(filepath);
	
		if (file.exists()) {
		
			return true;
		
		} else {
		
			return false;
		
		}
	
	}

/**
 * site is unboxed for each comparison, so it must not be null; values outside 1 to 4 send nothing,
 * and every caller here passes 1 to 4.
 */
public void sendHelp(Player p, Integer site) {
		
		// Total page count shown in every header and footer; adding a page means raising this and
		// adding a branch in both languages.
		int seitenzahl = 4;
		// Colour prefixes mark each command's status and match the legend on page 4: working, beta
		// and still in progress.
		String activeFunction = "§2";
		String betaFunction = "§6";
		String onWorkFunction = "§c";
		
		if (LanguageFile.checkGermanLanguage()) {
			
			if (site == 1) {
				
				p.sendMessage("§7============= (1/" + seitenzahl + ") ===============");
				p.sendMessage(activeFunction + "/setlobby - Setzt eine Lobby");
				p.sendMessage(activeFunction + "/lobby - Teleport zur Lobby");
				p.sendMessage(activeFunction + "/team - Zeigt das Team an");
				p.sendMessage(activeFunction + "/member add - Fügt ein Team Mitglied ein");
				p.sendMessage(activeFunction + "/member del - Entfernt ein Team Mitglied");
				p.sendMessage("§7============= (1/" + seitenzahl + ") ===============");
				
			} else if (site == 2) {
				
				p.sendMessage("§7============= (2/" + seitenzahl + ") ===============");
				p.sendMessage(activeFunction + "/setwarp - Setzt einen Warp Punkt");
				p.sendMessage(activeFunction + "/delwarp - Entfernt einen Warp Punkt");
				p.sendMessage(activeFunction + "/warp - Teleport zu einem Warp Punkt");
				p.sendMessage(activeFunction + "/createitem - Erstellt ein Lobby Item");
				p.sendMessage(activeFunction + "/delallitems - Entfernt alle Lobby Items");
				p.sendMessage("§7============= (2/" + seitenzahl + ") ===============");
				
			} else if (site == 3) {
				
				p.sendMessage("§7============= (3/" + seitenzahl + ") ===============");
				p.sendMessage(betaFunction + "/settings - Öffnet Setting Menü");
				p.sendMessage(onWorkFunction + "/createinv - Erstellt ein Item Inventar");
				p.sendMessage(onWorkFunction + "/delactiveitem - Entfernt Item in Hand");
				p.sendMessage(activeFunction + "/sls <german|english> - Ändert die Sprache");
				// The blank line pads page 3 to five body lines, the same height as pages 1 and 2.
				p.sendMessage(" ");
				p.sendMessage("§7============= (3/" + seitenzahl + ") ===============");
				
			} else if (site == 4) {
				
				p.sendMessage("§7============= (4/" + seitenzahl + ") ===============");
				p.sendMessage("§6Legende:");
				p.sendMessage("§2Funktioniert §8| §6Beta Funktion §8| §cWird noch bearbeitet");
				p.sendMessage("§6Bald verfügbar:");
				p.sendMessage("§6- Secondary Inventar auf Items setzen");
				p.sendMessage("§6- Beliebige Item Bearbeitung");
				p.sendMessage("§7============= (4/" + seitenzahl + ") ===============");
				
			}
				
		} else {
			
			if (site == 1) {
			
				p.sendMessage("§7============= (1/" + seitenzahl + ") ===============");
				p.sendMessage(activeFunction + "/setlobby - Set a lobby");
				p.sendMessage(activeFunction + "/lobby - Teleport to lobby");
				p.sendMessage(activeFunction + "/team - Shows the team");
				p.sendMessage(activeFunction + "/member add - Add a team member");
				p.sendMessage(activeFunction + "/member del - Delete a team member");
				p.sendMessage("§7============= (1/" + seitenzahl + ") ===============");
			
			} else if (site == 2) {
			
				p.sendMessage("§7============= (2/" + seitenzahl + ") ===============");
				p.sendMessage(activeFunction + "/setwarp - Set a warp point");
				p.sendMessage(activeFunction + "/delwarp - Delete a warp point");
				p.sendMessage(activeFunction + "/warp - Teleport to a warp point");
				p.sendMessage(activeFunction + "/createitem - Create a lobby item");
				p.sendMessage(activeFunction + "/delallitems - Delete all lobby items");
				p.sendMessage("§7============= (2/" + seitenzahl + ") ===============");
			
			} else if (site == 3) {
			
				p.sendMessage("§7============= (3/" + seitenzahl + ") ===============");
				p.sendMessage(betaFunction + "/settings - Opens the settings");
				p.sendMessage(onWorkFunction + "/createinv - Create an item inventory");
				p.sendMessage(onWorkFunction + "/delactiveitem - Delete lobby item in hand");
				p.sendMessage(activeFunction + "/sls <german|english> - Change the language");
				p.sendMessage(" ");
				p.sendMessage("§7============= (3/" + seitenzahl + ") ===============");
			
			} else if (site == 4) {
				
				p.sendMessage("§7============= (4/" + seitenzahl + ") ===============");
				p.sendMessage("§6Legend:");
				p.sendMessage("§2Active §8| §6Beta Funktion §8| §cOn work");
				p.sendMessage("§6Soon:");
				p.sendMessage("§6- Secondary Inventory on Items");
				p.sendMessage("§6- Any item editing");
				p.sendMessage("§7============= (4/" + seitenzahl + ") ===============");
				
			}
				
		}
		
	}
	
}
