/*
 * On join, the default join message is optionally replaced with the configured one, and the
 * player's inventory is then filled with the lobby items listed in lobby.yml. Each ItemList entry
 * names a section in lobbyitems.yml whose ID, Pos and Name are passed to lobbyItem, and the built
 * item is placed in that slot.
 */
package me.drarivan.listener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drarivan.main.SLS;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoin implements Listener{
@EventHandler
	public void onJoin(PlayerJoinEvent e){
	Player p = e.getPlayer();
	// The name is kept in a shared static field on SLS, which the broadcast below reads back.
	SLS.playerjoinname = p.getName();
	File file3 = new File(SLS.path + "lobby.yml");
	YamlConfiguration cfg3 = YamlConfiguration.loadConfiguration(file3);
	if(cfg3.getBoolean("EnableJoinMessage") == true){
		if(cfg3.getString("JoinMessage") != null){
			e.setJoinMessage(null);
			// %p becomes the player's name, so "%p joined" gives "Player1 joined" for a player
			// named Player1.
			Bukkit.getServer().broadcastMessage(cfg3.getString("JoinMessage").replace("%p", SLS.playerjoinname));
		}
	}
	File file = new File(SLS.path + "lobbyitems.yml");
	File file2 = new File(SLS.path + "lobby.yml");
		if(file.exists() == false){
		}else{
			YamlConfiguration cfger = YamlConfiguration.loadConfiguration(file);
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file2);
			List<String> names = new ArrayList<String>(cfg.getStringList("ItemList"));
			for(String item : names){
				// getInt yields 0 for a missing key, so an incomplete entry uses slot 0.
				Integer id = cfger.getInt(item + ".Item.ID");
				Integer pos = cfger.getInt(item + ".Item.Pos");
				String name = cfger.getString(item + ".Item.Name");
				// An entry without a name, or whose id names no item (none, or air), is skipped.
				if(name == null || Material.getMaterial(id) == null || Material.getMaterial(id) == Material.AIR){
					continue;
				}
				ItemStack items = lobbyItem(name,id);
				p.getInventory().setItem(pos, items);
				p.saveData();
			}	
		}
	}
	
	public ItemStack lobbyItem(String text, Integer id){
		String name = translateColor(text);
		ItemStack item = new ItemStack(Material.getMaterial(id));
		ItemMeta itemmeta = item.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§6Rechtsklick -> Join");
		lore.add("        §6oder       ");
		lore.add("§6Linksklick -> Join");
		itemmeta.setLore(lore);
		itemmeta.setDisplayName(name);
		item.setItemMeta(itemmeta);
		return item;
	}
	
	public String translateColor(String m){
	    // replaceAll swaps every ampersand, so "&6Lobby" becomes "§6Lobby" and a plain "A & B"
	    // becomes "A § B".
	    return m.replaceAll("&", "§");
	}
}
