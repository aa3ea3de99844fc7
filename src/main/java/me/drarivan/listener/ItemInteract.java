/*
 * Turns clicks with a lobby item into teleports. On any left or right click, the held item's
 * display name is matched against the Name of each ItemList entry in lobbyitems.yml. On a match,
 * the player is sent to the coordinates of that entry's warp in warps.yml. Clicks are ignored
 * quietly when lobbyitems.yml or lobby.yml is missing, while a missing ItemList, a missing
 * warps.yml or an unknown warp, or one whose world is not loaded, is reported through messages.
 */
package me.drarivan.listener;

import java.io.File;
import java.util.List;

import me.drarivan.main.LanguageFile;
import me.drarivan.main.SLS;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ItemInteract implements Listener{
	@EventHandler
	public void onItemInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK ||
				e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK){
			File file = new File(SLS.path + "lobbyitems.yml");
			if(file.exists() == false){
				return;
			}else{
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				File file2 = new File(SLS.path + "lobby.yml");
				if(file2.exists() == false){
					return;
				}else{
					YamlConfiguration lobbycfg = YamlConfiguration.loadConfiguration(file2);
					// This message is sent on every click while ItemList is absent, whatever the
					// player is holding.
					if(lobbycfg.contains("ItemList") == false){
						if(LanguageFile.checkGermanLanguage() == true){
							p.sendMessage(LanguageFile.de_noLobbyItemsSet);
						}else{
							p.sendMessage(LanguageFile.en_noLobbyItemsSet);
						}
					}else{
						List<String> items = lobbycfg.getStringList("ItemList");
						// The loop does not stop after a match, so several entries sharing one
						// Name each trigger a teleport in turn.
						for(String item : items){
							String warp = cfg.getString(item+".Item.Warp");
							String name = cfg.getString(item+".Item.Name");
							
							// skip lobby items that don't match the held item (empty hand or unnamed items included)
							if(p.getItemInHand().hasItemMeta() == false || p.getItemInHand().getItemMeta().hasDisplayName() == false
									|| p.getItemInHand().getItemMeta().getDisplayName().equals(name) == false){
								continue;
							}
								File file3 = new File(SLS.path + "warps.yml");
								if(file3.exists() == false){
									SLS.noWarp(p);
								}else{
									YamlConfiguration warpcfg = YamlConfiguration.loadConfiguration(file3);
									if(warpcfg.contains("Warps." + warp) == true){
										String world = warpcfg.getString("Warps." + warp + ".world");
										// getDouble yields 0.0 for a missing coordinate, so an
										// incomplete entry still teleports, using 0 for that axis.
										Double x = warpcfg.getDouble("Warps." + warp + ".x");
										Double y = warpcfg.getDouble("Warps." + warp + ".y");
										Double z = warpcfg.getDouble("Warps." + warp + ".z");
										Location loc = new Location(Bukkit.getWorld(world), x, y, z);
										// A warp whose world is not loaded is refused like an unknown one.
										if(loc.getWorld() == null){
											SLS.invalidWarp(p);
											continue;
										}
										p.teleport(loc);
										p.sendMessage("§6Du hast " + name + " §6betreten.");
									}else{
										SLS.invalidWarp(p);
									}
								}
							}
						}
					}
				}
			}
		}
	}
