// Stand-in for Bukkit's event priorities: the one the plug-in names.
package org.bukkit.event;

public enum EventPriority {
	HIGHEST
}
