/*
 * Handles the team-membership command: with exactly two arguments, a sender holding sls.admin can
 * add or remove a player name in the "Team Mitglieder" string list of team.yml under SLS.path.
 * Each change loads the YAML file, edits the list, sets it back and saves, then tells the sender.
 * Any other argument count or subcommand gets the add/del usage lines, picked through
 * LanguageFile.checkGermanLanguage().
 */
package me.drarivan.events;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.drarivan.main.LanguageFile;
import me.drarivan.main.SLS;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class EditTeamMembers implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!SLS.isPlayer(sender)){
			return true;
		}
		Player p = (Player) sender;
		
		// The argument count is checked before the permission, so a caller without sls.admin who
		// gives the wrong count sees the usage lines rather than the no-permission message.
		if (args.length == 2) {
		
			if (p.hasPermission("sls.admin")) {
			
				// The subcommand is matched ignoring case ("ADD" and "Add" both work), but the
				// player name in args[1] is stored exactly as typed.
				if (args[0].equalsIgnoreCase("add")) {
				
					String player = args[1];
					
					File file = new File(SLS.path + "team.yml");
					
					// When team.yml does not exist yet it is created first; the new list starts
					// empty, so this path needs no duplicate check.
					if (!file.exists()) {
					
						try {
						
							file.createNewFile();
						
						} catch (IOException e) {
						
							e.printStackTrace();
						
						}
						
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						
						// getStringList yields an empty list when the key is absent, so the first
						// add produces a one-element list, e.g. ["Steve"].
						List<String> member = cfg.getStringList("Team Mitglieder");
						member.add(player);
						cfg.set("Team Mitglieder", member);
						
						try {
					
							cfg.save(file);
					
						} catch (IOException e) {
					
							e.printStackTrace();
					
						}
						
						p.sendMessage("§6Der Spieler §7" + player + " §6wurde zum Team hinzugefügt!");
					
					} else {
					
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					
						// The membership test is case-sensitive: "Steve" already listed does not
						// stop "steve" from being added as a second entry.
						if (!cfg.getStringList("Team Mitglieder").contains(player)) {
						
							List<String> member = cfg.getStringList("Team Mitglieder");
							member.add(player);
							cfg.set("Team Mitglieder", member);
							
							try {
		
								cfg.save(file);
		
							} catch (IOException e) {
		
								e.printStackTrace();
		
							}
							
							p.sendMessage("§6Der Spieler §7" + player + " §6wurde zum Team hinzugefügt!");
							
						} else
							
							if (LanguageFile.checkGermanLanguage()) {
							
								p.sendMessage(LanguageFile.de_playerAlreadyInTeam);
							
							} else {
							
								p.sendMessage(LanguageFile.en_playerAlreadyInTeam);
							
							}
						
					}
				
				} else if (args[0].equalsIgnoreCase("del")) {
				
					String player = args[1];
					
					File file = new File(SLS.path + "team.yml");
					
					// Without team.yml nobody can be removed, so the sender only gets the
					// no-team-member notice and no file is created.
					if (!file.exists()) {
					
						if (LanguageFile.checkGermanLanguage()) {
						
							p.sendMessage(LanguageFile.de_noTeamMemberDefined);
						
						} else {
						
							p.sendMessage(LanguageFile.en_noTeamMemberDefined);
						
						}
					
					} else {
					
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						
						if (cfg.getStringList("Team Mitglieder").contains(player)) {
						
							List<String> member = cfg.getStringList("Team Mitglieder");
							// remove(Object) drops the first equal entry; the contains check above
							// guarantees there is one.
							member.remove(player);
							cfg.set("Team Mitglieder", member);
							
							try {
		
								cfg.save(file);
	
							} catch (IOException e) {
		
								e.printStackTrace();
		
							}
							
							p.sendMessage("§6Der Spieler §7" + player + " §6wurde aus dem Team entfernt!");
						
						} else
							
							if (LanguageFile.checkGermanLanguage()) {
							
								p.sendMessage(LanguageFile.de_playerNotInTeam);
							
							} else {
							
								p.sendMessage(LanguageFile.en_playerNotInTeam);
							
							}
						
						
					}
				
				} else
				
					if (LanguageFile.checkGermanLanguage()) {
						
						// Any first argument other than add or del lands here and gets the usage
						// lines.
						p.sendMessage(LanguageFile.de_teamMemberAddUse);
						p.sendMessage(LanguageFile.de_teamMemberDelUse);
					
					} else {
					
						p.sendMessage(LanguageFile.en_teamMemberAddUse);
						p.sendMessage(LanguageFile.en_teamMemberDelUse);
					
					}
				
			} else {
			
				SLS.noPerm(p);
			
			}
			
		} else
		
			if (LanguageFile.checkGermanLanguage()) {
			
				p.sendMessage(LanguageFile.de_teamMemberAddUse);
				p.sendMessage(LanguageFile.de_teamMemberDelUse);
			
			} else {
			
				p.sendMessage(LanguageFile.en_teamMemberAddUse);
				p.sendMessage(LanguageFile.en_teamMemberDelUse);
			
			}
		
		// Returns true on every path, so Bukkit never prints the command's registered usage text
		// on its own.
		return true;
		
	}

}
