/* Stand-in for Bukkit's listener marker interface. */
package org.bukkit.event;

public interface Listener {
}
