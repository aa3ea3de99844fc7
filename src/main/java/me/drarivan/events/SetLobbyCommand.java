/*
 * Records the sending admin's current world and x/y/z as the lobby in lobby.yml under SLS.path,
 * the data GetLobbyCommand reads back. Alongside the position it writes a fixed set of defaults:
 * edit mode, second inventory, join and quit messages, respawn settings and "Language" set to
 * english. The two branches differ only in whether the file is created first and which
 * confirmation is sent.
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

public class SetLobbyCommand implements CommandExecutor
{ 
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!SLS.isPlayer(sender)){
			return true;
		}
		Player p = (Player) sender;
		
		if (args.length == 0) {
			
			if (p.hasPermission("sls.admin")) {
				
				// The position is taken before any file work, so it is where the player stood when
				// the command ran; yaw and pitch are not saved.
				String world = p.getWorld().getName();
				Double x = p.getLocation().getX();
				Double y = p.getLocation().getY();
				Double z = p.getLocation().getZ();
				
				File file = new File(SLS.path + "lobby.yml");
				
				// On first setup an empty file is created before loading; if creation fails the
				// error is only printed and the method carries on.
				if (!file.exists()) {
				 
					try {
				 
						file.createNewFile();
				 
					} catch (IOException e) {
				 
						e.printStackTrace();
				 
					}
					
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					
					 cfg.set("lobby.x", x);
					 cfg.set("lobby.y", y);
					 cfg.set("lobby.z", z);
					 cfg.set("lobby.world", world);
					 cfg.set("EditMode", true);
					 cfg.set("SecondInv", true);
					 cfg.set("EnableJoinMessage", true);
					 cfg.set("EnableQuitMessage", true);
					 cfg.set("RespawnOnDead", true);
					 cfg.set("RespawnPoint", "lobby");
					 cfg.set("Language", "english");
			 
					try {
				 
						cfg.save(file);
				 
					} catch (IOException e) {
				 
						e.printStackTrace();
				 
					}
					
					if (LanguageFile.checkGermanLanguage()) {
						
						p.sendMessage(LanguageFile.de_setLobby);
					
					} else {
					
						p.sendMessage(LanguageFile.en_setLobby);
					
					}
				
				
				} else {
					
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					 	
					 cfg.set("lobby.x", x);
					 cfg.set("lobby.y", y);
					 cfg.set("lobby.z", z);
					 cfg.set("lobby.world", world);
					 // Setting the lobby again also resets every flag below to these values,
					 // including Language back to english, overwriting a choice made with /sls
					 // german.
					 cfg.set("EditMode", true);
					 cfg.set("SecondInv", true);
					 cfg.set("EnableJoinMessage", true);
					 cfg.set("EnableQuitMessage", true);
					 cfg.set("RespawnOnDead", true);
					 cfg.set("RespawnPoint", "lobby");
					 cfg.set("Language", "english");
					 
			 
					try {
				 
						cfg.save(file);
				 
					} catch (IOException e) {
				 
						e.printStackTrace();
				 
					}
					
					if (LanguageFile.checkGermanLanguage()) {
					
						// The separate message tells the admin that an existing lobby was replaced
						// rather than created.
						p.sendMessage(LanguageFile.de_setLobbyNew);
					
					} else {
						
						p.sendMessage(LanguageFile.en_setLobbyNew);
					
					}
					
				
				}
				
			} else {
			
				SLS.noPerm(p);
			
			}
			
		} else {
			
			// Any argument at all is rejected with the help message, and this happens before the
			// permission check.
			if (LanguageFile.checkGermanLanguage()) {
				
				p.sendMessage(LanguageFile.de_sendHelp);
			
			} else {
			
				p.sendMessage(LanguageFile.en_sendHelp);
			
			}
			
		}
 
	 return true;
 
}
	
}
