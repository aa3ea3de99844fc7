/*
 * Serves as the plugin's entry point: on enable it starts metrics, then wires every command
 * executor and event listener to the server. It also holds static state shared across the plugin's
 * classes and small helpers that send a localized error message to a player. Each helper asks
 * LanguageFile which language is set at the moment of the call.
 */
package me.drarivan.main;

import java.io.IOException;
import java.util.ArrayList;

import me.drarivan.events.CreateLobbyItems;
import me.drarivan.events.CreateSecondInventory;
import me.drarivan.events.DelActiveLobbyItem;
import me.drarivan.events.DelWarpCommand;
import me.drarivan.events.DeleteAllLobbyItems;
import me.drarivan.events.EditTeamMembers;
import me.drarivan.events.GetLobbyCommand;
import me.drarivan.events.GetTeamInformation;
import me.drarivan.events.GetWarpCommand;
import me.drarivan.events.MainCommand;
import me.drarivan.events.OpenSettingMenue;
import me.drarivan.events.SetLobbyCommand;
import me.drarivan.events.SetWarpCommand;
import me.drarivan.listener.ItemInteract;
import me.drarivan.listener.PlayerChat;
import me.drarivan.listener.PlayerJoin;
import me.drarivan.listener.PlayerQuit;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SLS extends JavaPlugin {
	
	
	/**
	 * Keeps the trailing slash, so callers can append a file name directly to get a path inside
	 * the plugin folder.
	 */
	public static String path = "plugins/SimpleLobbySystem/";
	
	/**
	 * These shared lists and the two name fields below are static, so every class sees one copy
	 * for the life of the server. Nothing in this class reads or writes them.
	 */
	public static ArrayList<String> editjoinmsg = new ArrayList<String>();
	public static ArrayList<String> editquitmsg = new ArrayList<String>();
	public static ArrayList<String> editdeadsettings = new ArrayList<String>();
	
	public static String playerjoinname;
	public static String playerquitname;
	
	
	public void onEnable() {
		
		//Metrics starten
		try {
		    // A failure to start metrics only prints the stack trace, and enabling carries on with
		    // registration.
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		   e.printStackTrace();
		}
		
		// Listeners are registered before commands, and each console line below is printed only
		// after its step has completed.
		registerEvents();
		System.out.println("[SimpleLobbySystem] Events registered");
		registerCmds();
		System.out.println("[SimpleLobbySystem] Commands registered");
		System.out.println("[SimpleLobbySystem] developed by plugindev");
		System.out.println("[SimpleLobbySystem] minecraft server hosted by plugindev");
		System.out.println("[SimpleLobbySystem] you can find the plugins at plugindev.example");
		System.out.println("[SimpleLobbySystem] aktiviert");
	}
	
	/**
	 * Each of these helpers reads lobby.yml through checkGermanLanguage on every call, then sends
	 * the text for that language to the given player.
	 */
	public static void noPerm(Player pl) {
		if(LanguageFile.checkGermanLanguage()) {
			pl.sendMessage(LanguageFile.de_noPermissions);
		}else {
			pl.sendMessage(LanguageFile.en_noPermissions);
		}
	}
	
	/**
	 * True for a player; any other sender, such as the server's console, is told that the command
	 * is for players only.
	 */
	public static boolean isPlayer(CommandSender sender) {
		if(sender instanceof Player) {
			return true;
		}
		if(LanguageFile.checkGermanLanguage()) {
			sender.sendMessage(LanguageFile.de_onlyPlayers);
		}else {
			sender.sendMessage(LanguageFile.en_onlyPlayers);
		}
		return false;
	}
	
	public static void invalidWarp(Player pl) {
		if(LanguageFile.checkGermanLanguage()) {
			pl.sendMessage(LanguageFile.de_invalidWarp);
		}else {
			pl.sendMessage(LanguageFile.en_invalidWarp);
		}
	}
	
	public static void noLobby(Player pl) {
		if(LanguageFile.checkGermanLanguage()) {
			pl.sendMessage(LanguageFile.de_noLobby);
		}else {
			pl.sendMessage(LanguageFile.en_noLobby);
		}
	}
	
	public static void noWarp(Player pl) {
		if(LanguageFile.checkGermanLanguage()) {
			pl.sendMessage(LanguageFile.de_noWarp);
		}else {
			pl.sendMessage(LanguageFile.en_noWarp);
		}
	}
	
	/**
	 * Bukkit's getCommand returns null for a name that is not declared in the plugin's descriptor,
	 * and the setExecutor call on that null would throw. This would abort the rest of the
	 * registration.
	 */
	public void registerCmds() {
		//commands
		getCommand("setlobby").setExecutor(new SetLobbyCommand());
		getCommand("lobby").setExecutor(new GetLobbyCommand());
		getCommand("team").setExecutor(new GetTeamInformation());
		getCommand("member").setExecutor(new EditTeamMembers());
		getCommand("createitem").setExecutor(new CreateLobbyItems());
		getCommand("setwarp").setExecutor(new SetWarpCommand());
		getCommand("delallitems").setExecutor(new DeleteAllLobbyItems());
		getCommand("sls").setExecutor(new MainCommand());
		getCommand("warp").setExecutor(new GetWarpCommand());
		getCommand("delwarp").setExecutor(new DelWarpCommand());
		getCommand("delactiveitem").setExecutor(new DelActiveLobbyItem());
		// This executor is a different instance from the OpenSettingMenue listener registered in
		// registerEvents, so fields set while handling the command are not seen by its event
		// handlers.
		getCommand("settings").setExecutor(new OpenSettingMenue());
		getCommand("createinv").setExecutor(new CreateSecondInventory());
	}
	
	public void registerEvents() {
		//events
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new PlayerQuit(), this);
		pm.registerEvents(new ItemInteract(), this);
		// The same class is registered here as a listener and in registerCmds as an executor, so
		// it handles both the /settings command and events.
		pm.registerEvents(new OpenSettingMenue(), this);
		pm.registerEvents(new PlayerChat(), this);
	}
	
}
