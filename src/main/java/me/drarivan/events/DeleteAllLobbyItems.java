/*
 * Handles the no-argument command that deletes every lobby item while edit mode is on. It removes
 * the ItemList key from lobby.yml and then deletes lobbyitems.yml, sending a localized reply at
 * each stop.
 */
package me.drarivan.events;

import java.io.File;
import java.io.IOException;

import me.drarivan.main.LanguageFile;
import me.drarivan.main.SLS;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DeleteAllLobbyItems implements CommandExecutor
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

				// A missing lobby.yml loads as an empty configuration, so EditMode reads as false
				// and the edit-mode message is sent.
				File check = new File(SLS.path + "lobby.yml");
				final YamlConfiguration cfgcheck = YamlConfiguration
						.loadConfiguration(check);

				if (cfgcheck.getBoolean("EditMode"))
				{

					File file2 = new File(SLS.path + "lobbyitems.yml");
					File file = new File(SLS.path + "lobby.yml");

					if (!file.exists())
					{
						SLS.noLobby(p);

					}
					else
					{

						final YamlConfiguration cfg = YamlConfiguration
								.loadConfiguration(file);

						// Without an ItemList key nothing is changed, and lobbyitems.yml stays
						// even if it exists.
						if (cfg.contains("ItemList"))
						{

							// Setting null removes the key, so lobby.yml is saved without any
							// ItemList.
							cfg.set("ItemList", null);

							try
							{
								cfg.save(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}

							// The confirmation goes out before lobbyitems.yml is handled; when
							// that file is absent the same message is sent a second time.
							if (LanguageFile.checkGermanLanguage())
							{
								p.sendMessage(LanguageFile.de_delAllItems);
							}
							else
							{
								p.sendMessage(LanguageFile.en_delAllItems);
							}

							if (file2.exists())
							{
								file2.delete();
							}
							else
							{
								if (LanguageFile.checkGermanLanguage())
								{
									p.sendMessage(LanguageFile.de_delAllItems);
								}
								else
								{
									p.sendMessage(LanguageFile.en_delAllItems);
								}

							}
						}
						else
						{

							if (LanguageFile.checkGermanLanguage())
							{
								p.sendMessage(LanguageFile.de_noItemsDefined);
							}
							else
							{
								p.sendMessage(LanguageFile.en_noItemsDefined);
							}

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
				p.sendMessage(LanguageFile.de_dellAllItemsPerm);
			}
			else
			{
				p.sendMessage(LanguageFile.en_dellAllItemsPerm);
			}
		}
		return true;
	}

}
