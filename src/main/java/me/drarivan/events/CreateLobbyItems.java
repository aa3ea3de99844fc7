/*
 * Handles the command that turns a warp into a clickable lobby item for an admin while lobby edit
 * mode is on. It first checks the argument count, the permission, edit mode, and that the warp is
 * listed in the WarpList of lobby.yml. It then records the item name in the ItemList of lobby.yml,
 * stores id, slot, name and warp under that name in lobbyitems.yml, and puts the built item into
 * the player's inventory. lobbyItem builds the stack and translateColor turns & color codes into
 * Bukkit's § form; every rejection ends in a localized message and the command returns true.
 */
package me.drarivan.events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.drarivan.main.LanguageFile;
import me.drarivan.main.SLS;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateLobbyItems implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args)
	{
		if (!SLS.isPlayer(sender))
		{
			return true;
		}

		final Player p = (Player) sender;

		// Expects exactly four arguments in this order: item name, numeric material id, warp name
		// and numeric inventory slot.
		if (args.length == 4)
		{
			if (p.hasPermission("sls.admin"))
			{

				File check = new File(SLS.path + "lobby.yml");
				final YamlConfiguration cfgcheck = YamlConfiguration
						.loadConfiguration(check);

				// A missing lobby.yml loads as an empty configuration, so EditMode reads as false
				// and the edit-mode message is sent.
				if (cfgcheck.getBoolean("EditMode"))
				{

					final String warp = args[2];
					final File file = new File(SLS.path + "lobby.yml");

					if (!file.exists())
					{
						SLS.noLobby(p);
					}
					else
					{
						final YamlConfiguration cfg = YamlConfiguration
								.loadConfiguration(file);

						if (cfg.contains("WarpList"))
						{

							List<String> warps = cfg.getStringList("WarpList");

							if (warps.contains(warp))
							{

								String name = args[0];

								List<String> itemlist = cfg
										.getStringList("ItemList");

								// Item names are unique: an existing ItemList entry stops the
								// command before any file is touched.
								if (itemlist.contains(name))
								{
									// ItemList contains item name [true]:
									if (LanguageFile.checkGermanLanguage())
									{
										p.sendMessage(LanguageFile.de_itemExists);
									}
									else
									{
										p.sendMessage(LanguageFile.en_itemExists);
									}
								}
								else
								{
									// ItemList doesn't contain item name [false]:
									try
									{
										// Placing the item here parses args[1] and args[3] first,
										// so a non-numeric id or slot, an id that names no item
										// (none, or air without meta) or a slot outside the
										// inventory returns at the catch before any file is
										// written; the later calls on the same values then cannot
										// fail.
										Inventory inv = p.getInventory();
										inv.setItem(Integer.parseInt(args[3]),
												lobbyItem(name, Integer
														.parseInt(args[1])));

									}
									catch (IllegalArgumentException | NullPointerException
											| IndexOutOfBoundsException nfe)
									{
										if (LanguageFile.checkGermanLanguage())
										{
											p.sendMessage(LanguageFile.de_validItemId);
										}
										else
										{
											p.sendMessage(LanguageFile.en_validItemId);
										}
										return true;
									}

									File file2 = new File(SLS.path
											+ "lobbyitems.yml");

									if (!file2.exists())
									{
										try
										{
											file2.createNewFile();
										}
										catch (IOException e)
										{
											e.printStackTrace();
										}
									}

									// Without an ItemList key the list starts with just this name;
									// otherwise the name is appended, e.g. [Spawn] becomes [Spawn,
									// Shop] for the name Shop.
									if (!cfg.contains("ItemList"))
									{
										cfg.set("ItemList", new String[] { name });
										try
										{
											cfg.save(file);
										}
										catch (IOException e)
										{
											e.printStackTrace();
										}
									}
									else
									{
										List<String> items = cfg
												.getStringList("ItemList");
										items.add(name);
										cfg.set("ItemList", items);

										try
										{
											cfg.save(file);
										}
										catch (IOException e)
										{
											e.printStackTrace();
										}
									}

									final YamlConfiguration cfger = YamlConfiguration
											.loadConfiguration(file2);

									// Each item gets its own section keyed by its raw name, e.g.
									// Shop.Item.ID, Shop.Item.Pos, Shop.Item.Name and
									// Shop.Item.Warp.
									cfger.set(name + ".Item.ID",
											Integer.parseInt(args[1]));
									cfger.set(name + ".Item.Pos",
											Integer.parseInt(args[3]));
									cfger.set(name + ".Item.Name", name);
									cfger.set(name + ".Item.Warp", warp);

									try
									{
										cfger.save(file2);
									}
									catch (IOException e)
									{
										e.printStackTrace();
									}

									ItemStack items = lobbyItem(name,
											Integer.parseInt(args[1]));

									// Clearing first leaves the new item as the only thing in the
									// inventory, sitting in the chosen slot.
									p.getInventory().clear();
									p.getInventory().setItem(
											Integer.parseInt(args[3]), items);

									// Writes the changed inventory to the player's saved data.
									p.saveData();

									if (LanguageFile.checkGermanLanguage())
									{
										p.sendMessage(LanguageFile.de_ItemAdded);
									}
									else
									{
										p.sendMessage(LanguageFile.en_ItemAdded);
									}
								}
							}
							else
							{
								SLS.invalidWarp(p);
							}

						}
						else
						{
							SLS.noWarp(p);
						}
					}

				}
				else
				{

					if (LanguageFile.checkGermanLanguage())
					{
						p.sendMessage(LanguageFile.de_disabledEditMode);
						p.sendMessage(LanguageFile.de_changeSettings);
					}
					else
					{
						p.sendMessage(LanguageFile.en_disabledEditMode);
						p.sendMessage(LanguageFile.en_changeSettings);
					}
				}
			}
			else
			{
				SLS.noPerm(p);
			}
		}
		else
		{
			if (LanguageFile.checkGermanLanguage())
			{
				p.sendMessage(LanguageFile.de_createItemUse);
			}
			else
			{
				p.sendMessage(LanguageFile.en_createItemUse);
			}
		}

		return true;
	}

	/**
	 * Builds the stack from a numeric material id, with the color-translated text as display name
	 * and three fixed lore lines.
	 */
	public ItemStack lobbyItem(String text, Integer id)
	{
		String name = translateColor(text);

		ItemStack item = new ItemStack(Material.getMaterial(id)); // id
																	// designed
																	// by player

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

	/**
	 * Turns every & into the § prefix Bukkit uses for color codes, e.g. &aShop becomes §aShop; &
	 * has no special meaning as a regex, so each one is replaced.
	 */
	public String translateColor(String m)
	{
		return m.replaceAll("&", "§");
	}
}
