/*
 * Given no arguments, reads the team roster from team.yml under SLS.path and tells the calling
 * player which listed members are online; any arguments get a usage hint instead. Only players get
 * a reply.
 */
package me.drarivan.events;

import java.io.File;
import java.util.List;

import me.drarivan.main.SLS;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class GetTeamInformation implements CommandExecutor{

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Non-player senders get no reply, and returning true keeps Bukkit from printing usage.
		if(!SLS.isPlayer(sender)){
			return true;
		}
		Player p = (Player) sender;
		
		
		if(args.length == 0) {
			
			
			File file = new File(SLS.path + "team.yml");
			if(file.exists()) {
				
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				// A missing key yields an empty list, so only the header is sent.
				List<String> teamplayer = cfg.getStringList("Team Mitglieder");
				
				
				
				
					// The blank lines push earlier chat out of view before the header.
					p.sendMessage("\n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n \n §c================ Team ================");
					p.sendMessage(" ");
					for(String player : teamplayer) {
						
						// This only finds players who are online now, so null is reported as
						// offline using the stored name.
						Player pl = Bukkit.getPlayer(player);
						
						if(pl != null) {
							
							p.sendMessage("§7Das Team Mitglied: §6" + pl.getName() + " §7ist §2§lONLINE");
							
							
							
							
						}else {
							p.sendMessage("§7Das Team Mitglied: §6" + player + " §7ist §c§lOFFLINE");
							
						}
						p.sendMessage(" ");
						
					}
				
				
				
				return true;
			}else {
				
				
					p.sendMessage("§cEs ist noch kein Team eingetragen!");
				
			}
			
			
			
		}else {
			
			p.sendMessage("§c§l! §7Gib /sls <1:2:3> für alle Befehle ein.");
			
		}
		
		
		
		
		
		// Every path returns true, so Bukkit never echoes the command's usage text.
		return true;
	}

}
