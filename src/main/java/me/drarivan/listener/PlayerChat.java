/*
 * Captures the next chat message from a player waiting in one of the SLS edit sets and stores it
 * in lobby.yml instead of broadcasting it. The three sets map to JoinMessage, QuitMessage and
 * RespawnPoint. They are checked in that order, so a player listed in several only sets the join
 * message with that message. After saving, the whole matching set is cleared, not just this
 * player's entry.
 */
package me.drarivan.listener;

import java.io.File;
import java.io.IOException;

import me.drarivan.main.SLS;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

	@EventHandler
	public void onPlayerChat(final AsyncPlayerChatEvent e){
		if(e.getPlayer() instanceof Player){
			Player p = e.getPlayer();
			if(SLS.editjoinmsg.contains(p.getName()) == true){
				// Ampersand colour codes become section-sign codes before saving, so "&6Hi" is
				// stored as "§6Hi".
				e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
				String joinmsg = e.getMessage();
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				cfg.set("JoinMessage", joinmsg);	
				try {
					cfg.save(file);
					p.sendMessage("§6Die neue Join Message : " + joinmsg + " §6wurde erfolgreich gespeichert!");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				// Cancelling keeps the typed text out of public chat.
				e.setCancelled(true);
				SLS.editjoinmsg.clear();
			}else if(SLS.editquitmsg.contains(p.getName()) == true){	
			e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
			String quitmsg = e.getMessage();
			File file = new File("plugins/SimpleLobbySystem/lobby.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			cfg.set("QuitMessage", quitmsg);	
			try {
				cfg.save(file);
				p.sendMessage("§6Die neue Quit Message : " + quitmsg + " §6wurde erfolgreich gespeichert!");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			e.setCancelled(true);
			SLS.editquitmsg.clear();
			}else if(SLS.editdeadsettings.contains(p.getName()) == true){
				e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
				String newrespawn = e.getMessage();
				File file = new File("plugins/SimpleLobbySystem/lobby.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// Stored without a leading slash; the confirmation adds one only for display.
				cfg.set("RespawnPoint", newrespawn);
				try {
					cfg.save(file);
					p.sendMessage("§6Der neue Respawn Cmd : /" + newrespawn + " §6wurde erfolgreich gespeichert!");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				e.setCancelled(true);
				SLS.editdeadsettings.clear();
			}		
		}
	}
}
