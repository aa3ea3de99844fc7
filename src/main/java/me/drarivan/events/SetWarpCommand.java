/*
 * Handles the set-warp command. An admin giving exactly one argument has their current world name
 * and x, y, z saved under Warps.<name> in warps.yml, and the name is then appended to WarpList in
 * lobby.yml. When warps.yml is missing it is created and written without a duplicate check;
 * otherwise an existing Warps.<name> entry stops the command with a localized message. The warp
 * stays saved even when lobby.yml is missing, and SLS.noLobby then replaces the confirmation.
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

public class SetWarpCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!SLS.isPlayer(sender)){
			return true;
		}
		Player p = (Player) sender;
		// Any other argument count, including zero, falls through to the localized usage text at
		// the end.
		if(args.length == 1){
			if(p.hasPermission("sls.admin") == true){
				String name = args[0];
				File file = new File(SLS.path + "warps.yml");
				// A freshly created file holds no warps, so this branch skips the duplicate check
				// done in the else branch.
				if(file.exists() == false){
					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					String world = p.getWorld().getName();
					Double x = p.getLocation().getX();
					Double y = p.getLocation().getY();
					Double z = p.getLocation().getZ();
					// Keys use dots as path separators, so the name "spawn" yields Warps.spawn.x,
					// Warps.spawn.y, Warps.spawn.z and Warps.spawn.world; a name that itself
					// contains a dot nests one level deeper.
					cfg.set("Warps." + name + ".x", x);
					cfg.set("Warps." + name + ".y", y);
					cfg.set("Warps." + name + ".z", z);
					cfg.set("Warps." + name + ".world", world);
					try {
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					File file2 = new File(SLS.path + "lobby.yml");
					if(file2.exists() == false){
						SLS.noLobby(p);
					}else{
						YamlConfiguration cfger = YamlConfiguration.loadConfiguration(file2);
						if(cfger.contains("WarpList") == true){
							// The existing list is read, extended and written back; the name is
							// appended even if WarpList already holds it.
							List<String> warps = cfger.getStringList("WarpList");
							warps.add(name);
							cfger.set("WarpList", warps);
							try {
								cfger.save(file2);
							} catch (IOException e) {
								e.printStackTrace();
							}
							p.sendMessage("§6Der Warp §7" + name + " §6wurde erfolgreich gesetzt.");
						}else{
							// With no WarpList yet, a one-element array starts it, and it is saved
							// as a YAML list that getStringList reads back later.
							cfger.set("WarpList", new String[] { name });
							try {
								cfger.save(file2);
							} catch (IOException e) {
								e.printStackTrace();
							}
							p.sendMessage("§6Der Warp §7" + name + " §6wurde erfolgreich gesetzt.");
						}	
					}	
				}else{
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					// Only an exact key match counts as taken, and nothing is written in that
					// case.
					if(cfg.contains("Warps." + name) == true){
						if(LanguageFile.checkGermanLanguage() == true){
							p.sendMessage(LanguageFile.de_warpAlreadyInUse);
						}else{
							p.sendMessage(LanguageFile.en_warpAlreadyInUse);
						}
					}else{
						String world = p.getWorld().getName();
						Double x = p.getLocation().getX();
						Double y = p.getLocation().getY();
						Double z = p.getLocation().getZ();
						cfg.set("Warps." + name + ".x", x);
						cfg.set("Warps." + name + ".y", y);
						cfg.set("Warps." + name + ".z", z);
						cfg.set("Warps." + name + ".world", world);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						File file2 = new File(SLS.path + "lobby.yml");
						if(file2.exists() == false){
							SLS.noLobby(p);
						}else{
							YamlConfiguration cfger = YamlConfiguration.loadConfiguration(file2);
							if(cfger.contains("WarpList") == true){
								List<String> warps = cfger.getStringList("WarpList");
								warps.add(name);
								cfger.set("WarpList", warps);
								try {
									cfger.save(file2);
								} catch (IOException e) {
									e.printStackTrace();
								}
								p.sendMessage("§6Der Warp §7" + name + " §6wurde erfolgreich gesetzt.");
							}else{
								cfger.set("WarpList", new String[] { name });
								try {
									cfger.save(file2);
								} catch (IOException e) {
									e.printStackTrace();
								}
								p.sendMessage("§6Der Warp §7" + name + " §6wurde erfolgreich gesetzt.");
							}	
						}
					}
				}
			}else{
				SLS.noPerm(p);
			}
		}else{
			if(LanguageFile.checkGermanLanguage() == true){
				p.sendMessage(LanguageFile.de_setWarp);
			}else{
				p.sendMessage(LanguageFile.en_setWarp);
			}
		}
		// Returning true in every path keeps Bukkit from printing the command's usage line.
		return true;
	}
}
