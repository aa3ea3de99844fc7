/*
 * Handles the command that creates a named extra inventory: it opens a chest view of the requested
 * size holding one placeholder item and records the inventory in inventory.yml. onCommand checks
 * the argument count, the permission, that lobby.yml exists, that the size is a number no larger
 * than 54 and that SecondInv is enabled in lobby.yml. It then calls createSecondInventory and
 * saveNewInventory, in that order. saveNewInventory appends the name to InvList and stores the
 * item name and size under it, refusing names already listed. Each rejection sends a localized
 * message and returns false.
 */
package me.drarivan.events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.drarivan.main.LanguageFile;
import me.drarivan.main.SLS;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateSecondInventory implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args)
	{

		if (!SLS.isPlayer(sender))
		{
			return true;
		}

		final Player p = (Player) sender;

		// Expects inventory name, item name and size, in that order.
		if (args.length == 3)
		{
			if (p.hasPermission("SLS.admin"))
			{
				// Checks a path relative to the server's working directory rather than one built
				// from SLS.path.
				if (checkFile("plugins/SimpleLobbySystem/lobby.yml"))
				{

					// null when the given size is not a number
					Integer requestedSize = null;
					try
					{
						requestedSize = Integer.valueOf(args[2]);
					}
					catch (NumberFormatException e)
					{
						requestedSize = null;
					}

					// Parsing once up front lets the later Integer.valueOf calls on args[2] run
					// without their own try block.
					if (requestedSize != null)
					{
						// Only an upper bound is checked here; a size Bukkit will not accept, such
						// as one that is not a whole number of rows, surfaces as the exception
						// caught around createSecondInventory.
						if (Integer.valueOf(args[2]) <= 54)
						{

							File lobbyfile = new File(SLS.path + "lobby.yml");
							YamlConfiguration lobbycfg = YamlConfiguration
									.loadConfiguration(lobbyfile);

							if (lobbycfg.getBoolean("SecondInv"))
							{
								String inventoryname = args[0];
								String itemname = args[1];

								Integer inventorysize = Integer
										.valueOf(args[2]);

								try
								{
									createSecondInventory(inventorysize,
											inventoryname, p);
								}
								catch (Exception e)
								{
									if (LanguageFile.checkGermanLanguage())
									{
										p.sendMessage(LanguageFile.de_checkInventorySize);
									}
									else
									{
										p.sendMessage(LanguageFile.en_checkInventorySize);
									}
									return true;
								}

								// Runs only when the view opened, so a rejected size is never
								// recorded.
								saveNewInventory(itemname, inventoryname,
										inventorysize, p);

							}
							else
							{
								if (LanguageFile.checkGermanLanguage())
								{
									p.sendMessage(LanguageFile.de_disabledSecondInv);
									p.sendMessage(LanguageFile.de_changeSettings);
								}
								else
								{
									p.sendMessage(LanguageFile.en_disabledSecondInv);
									p.sendMessage(LanguageFile.en_changeSettings);

								}

								// Returning false also makes Bukkit show the command's usage text.
								return false;
							}
						}
						else
						{
							if (LanguageFile.checkGermanLanguage())
							{
								p.sendMessage(LanguageFile.de_invMax54);
							}
							else
							{
								p.sendMessage(LanguageFile.en_invMax54);
							}

							return false;
						}
					}
					else
					{
						if (LanguageFile.checkGermanLanguage())
						{
							p.sendMessage(LanguageFile.de_checkInvSize);
						}
						else
						{
							p.sendMessage(LanguageFile.en_checkInvSize);
						}

						return false;
					}
				}
				else
				{
					if (LanguageFile.checkGermanLanguage())
					{
						p.sendMessage(LanguageFile.de_setupLobbyFirst);
					}
					else
					{
						p.sendMessage(LanguageFile.en_setupLobbyFirst);

					}

					return false;
				}
			}
			else
			{
				if (LanguageFile.checkGermanLanguage())
				{
					p.sendMessage(LanguageFile.de_noPermissions);
				}
				else
				{
					p.sendMessage(LanguageFile.en_noPermissions);
				}

				return false;
			}
		}
		else
		{
			if (LanguageFile.checkGermanLanguage())
			{
				p.sendMessage(LanguageFile.de_createInvUse);
			}
			else
			{
				p.sendMessage(LanguageFile.en_createInvUse);
			}

			return false;
		}

		// Reached only through the SecondInv branch; every other path has already returned.
		return true;
	}

	public boolean checkFile(String filepath)
	{

		File file = new File(filepath);

		if (file.exists())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * The view has no holder, is titled with the inventory name and gets a placeholder item in
	 * slot 0 before it is opened for the player.
	 */
	public void createSecondInventory(Integer size, String name, Player player)
	{

		Inventory second = Bukkit.createInventory(null, size, name);
		second.setItem(0, createItemById("Neues Item", "Klicke zum Hinzufügen", 339));
		player.openInventory(second);
	}

	/**
	 * Builds a stack from a numeric material id, with a color-translated display name and a single
	 * lore line holding info unchanged.
	 */
	public ItemStack createItemById(String text, String info, Integer id)
	{
		String name = translateColor(text);

		ItemStack item = new ItemStack(Material.getMaterial(id));

		ItemMeta itemmeta = item.getItemMeta();

		ArrayList<String> lore = new ArrayList<String>();
		lore.add(info);

		itemmeta.setLore(lore);
		itemmeta.setDisplayName(name);

		item.setItemMeta(itemmeta);

		return item;
	}

	/**
	 * The configuration is loaded before the existence check; a missing file loads as empty and is
	 * created before saving.
	 */
	public void saveNewInventory(String itemname, String inventoryname,
			Integer inventorysize, Player p)
	{

		File file = new File(SLS.path + "inventory.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		// An existing file is checked for the name first; a listed name leaves the file unchanged
		// and only tells the player.
		if (file.exists())
		{

			// File already exists

			if (cfg.getStringList("InvList").contains(inventoryname))
			{

				// File contains Inventory name
				if (LanguageFile.checkGermanLanguage())
				{
					p.sendMessage(LanguageFile.de_invAlreadyExists);
				}
				else
				{
					p.sendMessage(LanguageFile.en_invAlreadyExists);
				}
			}
			else
			{

				// File doesn't contain Inventory name
				ArrayList<String> invs = new ArrayList<String>();
				// Copying into a new list and appending keeps earlier entries, e.g. InvList
				// [Games] plus Shop gives [Games, Shop], with Shop.ItemName, Shop.Size and no
				// Shop.Items.
				invs.addAll(cfg.getStringList("InvList"));
				invs.add(inventoryname);

				cfg.set("InvList", invs);

				cfg.set(inventoryname + ".ItemName", itemname);
				cfg.set(inventoryname + ".Size", inventorysize);
				// Setting null removes any Items section left under this name.
				cfg.set(inventoryname + ".Items", null);

				try
				{
					cfg.save(file);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{

			// File doesn't exist
			try
			{
				// A failed create is only printed; cfg.save below still tries to write the file.
				file.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			ArrayList<String> invs = new ArrayList<String>();
			invs.add(inventoryname);

			cfg.set("InvList", invs);

			cfg.set(inventoryname + ".ItemName", itemname);
			cfg.set(inventoryname + ".Size", inventorysize);
			cfg.set(inventoryname + ".Items", null);

			try
			{
				cfg.save(file);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same & to § replacement as in CreateLobbyItems.
	 */
	public String translateColor(String m)
	{
		return m.replaceAll("&", "§");
	}
}
