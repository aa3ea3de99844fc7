/*
 * Handles the no-argument command that removes the lobby item the admin is holding. The display
 * name of the held stack is looked up in the ItemList of lobby.yml. On a match the name is removed
 * from that list and its whole section is deleted from lobbyitems.yml; anything else ends in a
 * localized message.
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
import org.bukkit.inventory.ItemStack;

public class DelActiveLobbyItem implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args)
	{
		if (!SLS.isPlayer(sender))
		{
			return true;
		}

		final Player p = (Player) sender;

		if (args.length == 0)
		{
			if (p.hasPermission("sls.admin"))
			{
				final File file = new File(SLS.path + "lobby.yml");

				if (!file.exists())
				{
					SLS.noLobby(p);
				}
				else
				{
					final YamlConfiguration lobbycfg = YamlConfiguration
							.loadConfiguration(file);
					// getStringList gives an empty list when ItemList is missing, so any held item
					// then counts as no lobby item.
					final List<String> items = lobbycfg.getStringList("ItemList");

					// an empty hand has no item meta
					ItemStack hand = p.getItemInHand();

					// hasItemMeta is checked before getItemMeta is used, so only stacks carrying
					// meta are compared by display name.
					if (hand != null && hand.hasItemMeta()
							&& items.contains(hand.getItemMeta()
									.getDisplayName()))
					{
						String name = p.getItemInHand().getItemMeta()
								.getDisplayName();
						// Removes the first matching entry; lobby.yml is saved before
						// lobbyitems.yml is read, so the ItemList entry is gone even if the second
						// file or the section is missing.
						items.remove(name);
						lobbycfg.set("ItemList", items);

						try
						{
							lobbycfg.save(file);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}

						final File file2 = new File(SLS.path + "lobbyitems.yml");

						if (!file2.exists())
						{
							if (LanguageFile.checkGermanLanguage())
							{

								p.sendMessage(LanguageFile.de_noLobbyItemsSet);
							}
							else
							{
								p.sendMessage(LanguageFile.en_noLobbyItemsSet);
							}
						}
						else
						{

							YamlConfiguration itemscfg = YamlConfiguration
									.loadConfiguration(file2);

							if (itemscfg.contains(name))
							{
								// Setting the top-level key to null drops the item's whole
								// section, including ID, Pos, Name and Warp.
								itemscfg.set(name, null);
								try
								{
									itemscfg.save(file2);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
							else
							{
								if (LanguageFile.checkGermanLanguage())
								{

									p.sendMessage(LanguageFile.de_noLobbyItem);
								}
								else
								{
									p.sendMessage(LanguageFile.en_noLobbyItem);
								}
							}
						}
					}
					else
					{
						if (LanguageFile.checkGermanLanguage())
						{

							p.sendMessage(LanguageFile.de_noLobbyItem);
						}
						else
						{
							p.sendMessage(LanguageFile.en_noLobbyItem);
						}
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

				p.sendMessage(LanguageFile.de_delActiveItem);
			}
			else
			{
				p.sendMessage(LanguageFile.en_delActiveItem);
			}
		}
		return true;
	}

}
