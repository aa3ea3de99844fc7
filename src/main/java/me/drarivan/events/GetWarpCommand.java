/*
 * Serves a one-argument warp command: "list" prints the "WarpList" string list read from
 * lobby.yml, and any other word is taken as a warp name looked up under "Warps.<name>" in
 * warps.yml, whose world and x/y/z form the teleport target. Missing files or entries are reported
 * through SLS.noLobby, SLS.noWarp or SLS.invalidWarp, and other argument counts get the usage
 * lines.
 */
package me.drarivan.events;

import java.io.File;
import java.util.List;

import me.drarivan.main.LanguageFile;
import me.drarivan.main.SLS;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class GetWarpCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!SLS.isPlayer(sender)){
			return true;
		}
		Player p = (Player) sender;
		
		if (args.length == 1) {
			
			// "list" is matched before the name lookup, so a warp named list in any case cannot be
			// reached through this command.
			if (args[0].equalsIgnoreCase("list")) {
			
				File file = new File(SLS.path + "lobby.yml");
				
				if (!file.exists()) {
				
					SLS.noLobby(p);
				
				} else {
				
					YamlConfiguration lobbycfg = YamlConfiguration.loadConfiguration(file);
					
					if (lobbycfg.contains("WarpList")) {
					
						List<String> warps = lobbycfg.getStringList("WarpList");
			 
					 	// The list is concatenated through its toString, so the player sees
					 	// bracketed, comma-separated names such as "[spawn, shop]".
					 	p.sendMessage("§6Warps: §7" + warps);
					 	
					} else {
					
						SLS.noWarp(p);
					
					}
				
				}
			
			} else {
			
				String name = args[0];

				File file = new File(SLS.path + "warps.yml");
				
				if (!file.exists()) {
				
					SLS.noWarp(p);
				
				} else {
				
					YamlConfiguration warpscfg = YamlConfiguration.loadConfiguration(file);
					
					// The name is used as typed, so the lookup is case-sensitive and a name
					// containing a dot addresses a nested path.
					if (warpscfg.contains("Warps." + name)) {
					
						String world = warpscfg.getString("Warps." + name + ".world");
						Double x = warpscfg.getDouble("Warps." + name + ".x");
						Double y = warpscfg.getDouble("Warps." + name + ".y");
						Double z = warpscfg.getDouble("Warps." + name + ".z");
					 
					 	Location loc = new Location(Bukkit.getWorld(world), x, y, z);
					 
					 	// A warp whose world is not loaded is refused like an unknown one.
					 	if (loc.getWorld() == null) {
					 		SLS.invalidWarp(p);
					 		return true;
					 	}
					 
					 	p.teleport(loc);
					 	// This confirmation is the same German text whatever language is chosen.
					 	p.sendMessage("§6Du wurdest zu §7" + name + " §6teleportiert.");
					
					} else {
					
						SLS.invalidWarp(p);
					
					}
				
				}
			
			}
			
		} else 
			
			if (LanguageFile.checkGermanLanguage()) {
			
				p.sendMessage(LanguageFile.de_listWarp);
				p.sendMessage(LanguageFile.de_playerToWarp);
			
			} else {
			
				p.sendMessage(LanguageFile.en_listWarp);
				p.sendMessage(LanguageFile.en_playerToWarp);
			
			}
 
	 return true;
 
}
	
}
