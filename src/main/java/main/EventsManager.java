/*
 * Registers a new ChestManager listener with the server's plugin manager under the given plugin,
 * so its command handlers start receiving events.
 */
package main;

import main.events.ChestManager;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EventsManager extends JavaPlugin implements Listener {
	public static void registerEvents(Plugin pl) {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new ChestManager(), pl);
	}
}
