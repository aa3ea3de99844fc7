/*
 * On quit, when EnableQuitMessage is true and QuitMessage is set in lobby.yml, the default quit
 * message is suppressed. The stored message is broadcast instead, with %p replaced by the leaving
 * player's name, which is first kept in the shared SLS.playerquitname field.
 */
package me.drarivan.listener;

import java.io.File;

import me.drarivan.main.SLS;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener{

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e){
		if(e.getPlayer() instanceof Player){
			Player p = e.getPlayer();
			SLS.playerquitname = p.getName();
			File file = new File(SLS.path + "lobby.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			if(cfg.getBoolean("EnableQuitMessage") == true){
				if(cfg.getString("QuitMessage") != null){
					e.setQuitMessage(null);
					Bukkit.getServer().broadcastMessage(cfg.getString("QuitMessage").replace("%p", SLS.playerquitname));
				}
			}
		}
	}
}
