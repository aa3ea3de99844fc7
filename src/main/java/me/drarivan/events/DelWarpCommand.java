/*
 * Handles the command that deletes one warp by name. The Warps.<name> entry is removed from
 * warps.yml, then the name is removed from the WarpList of lobby.yml, with replies for missing
 * files, permission and usage.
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

public class DelWarpCommand implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args)
	{
		if (!SLS.isPlayer(sender))
		{
			return true;
		}

		final Player p = (Player) sender;

		if (args.length == 1)
		{
			if (p.hasPermission("sls.admin"))
			{

				final String name = args[0];
				File file = new File(SLS.path + "warps.yml");

				if (!file.exists())
				{

					SLS.noWarp(p);
				}
				else
				{

					YamlConfiguration warpscfg = YamlConfiguration
							.loadConfiguration(file);
					// An unknown warp changes neither file.
					if (warpscfg.contains("Warps." + name))
					{

						warpscfg.set("Warps." + name, null);
						try
						{
							warpscfg.save(file);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}

						File file2 = new File(SLS.path + "lobby.yml");

						if (!file2.exists())
						{
							SLS.noLobby(p);

						}
						else
						{

							YamlConfiguration lobbycfg = YamlConfiguration
									.loadConfiguration(file2);
							List<String> warps = lobbycfg.getStringList("WarpList");
							// List.remove drops only the first occurrence; a name not in WarpList
							// leaves the list as it was, and the file is saved unchanged.
							warps.remove(name);
							lobbycfg.set("WarpList", warps);

							try
							{
								lobbycfg.save(file2);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}

						// Sent whenever the warp was removed from warps.yml, even after the
						// missing-lobby message, and in one fixed language rather than through
						// LanguageFile.
						p.sendMessage("§6Der Warp Punkt §7" + name
								+ " §6wurde entfernt!");
					}
					else
					{
						SLS.invalidWarp(p);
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

				p.sendMessage(LanguageFile.de_delWarp);
			}
			else
			{
				p.sendMessage(LanguageFile.en_delWarp);
			}
		}

		return true;
	}
}
