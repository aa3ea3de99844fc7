/*
 * Teleports the sending player to the lobby position stored in lobby.yml under SLS.path, built
 * from the "lobby.world" name and the "lobby.x/y/z" values that SetLobbyCommand writes, then
 * confirms in the selected language. Any argument makes it send the help message instead, and a
 * missing file is reported through SLS.noLobby.
 */
package me.drarivan.events;

import java.io.File;

import me.drarivan.main.LanguageFile;
import me.drarivan.main.SLS;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class GetLobbyCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!SLS.isPlayer(sender)){
			return true;
		}
		Player p = (Player) sender;
		
		if (args.length == 0) {
			
			File file = new File(SLS.path + "lobby.yml");
			
			if (!file.exists()) {
			
				SLS.noLobby(p);
			
			} else {
			
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				String world = cfg.getString("lobby.world");
				Double x = cfg.getDouble("lobby.x");
				Double y = cfg.getDouble("lobby.y");
				Double z = cfg.getDouble("lobby.z");
			 
			 	// Only world and coordinates are stored, so the Location is built without yaw or
			 	// pitch and the player keeps the default facing.
			 	Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			 
			 	// A lobby whose world is not loaded counts as no lobby.
			 	if (loc.getWorld() == null) {
			 		SLS.noLobby(p);
			 		return true;
			 	}
			 
			 	p.teleport(loc);
			 	
			 	if (LanguageFile.checkGermanLanguage()) {
					
					p.sendMessage(LanguageFile.de_playerNowInLobby);
				
				} else {
				
					p.sendMessage(LanguageFile.en_playerNowInLobby);
				
				}
				
			
			}
			
		} else 
			
			if (LanguageFile.checkGermanLanguage()) {
			
				p.sendMessage(LanguageFile.de_sendHelp);
			
			} else {
			
				p.sendMessage(LanguageFile.en_sendHelp);
			
			}
 
	 return true;
 
}
	
}
