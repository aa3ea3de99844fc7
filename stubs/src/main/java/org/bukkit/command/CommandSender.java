/* Stand-in for Bukkit's command sender; the plugin casts every sender to Player. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
