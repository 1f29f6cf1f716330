package main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: registers the command handlers and picks where /chest puts its chests.
 */
public class ChestsManager extends JavaPlugin {
	@Override
	public void onEnable() {
		EventsManager.registerEvents(this);
	}

	/**
	 * A random place on the ground of the first world, x and z each within 500 blocks of 0.
	 */
	public static Location getRandomLocation() {
		Random r = new Random();
		World world = Bukkit.getWorlds().get(0);
		int x = r.nextInt(1001) - 500;
		int z = r.nextInt(1001) - 500;
		return new Location(world, x, world.getHighestBlockYAt(x, z), z);
	}
}
