// Stand-in for Bukkit's plug-in base class: the server enables it once it is created.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable() {
	}
}
