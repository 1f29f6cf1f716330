// Stand-in for a Bukkit plug-in: what registers listeners.
package org.bukkit.plugin;

public interface Plugin {
}
