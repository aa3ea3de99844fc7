/* Stand-in for Bukkit's plugin type, which registerEvents and the metrics client take. */
package org.bukkit.plugin;

public interface Plugin {
}
