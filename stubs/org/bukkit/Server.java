// Stand-in for a Minecraft server: one flat world, the plug-in plugin.yml names, and one player whose commands are read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<World> worlds = new ArrayList<World>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	// Creates the world and the server, then loads the plug-in as a server does: plugin.yml's main class, created and enabled.
	public static Server start() throws Exception {
		Server server = new Server();
		server.worlds.add(new World());
		Bukkit.setServer(server);
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
		return server;
	}

	public static void main(String[] args) throws Exception {
		World world = start().getWorlds().get(0);
		Player player = new Player(new Location(world, 0, world.getHighestBlockYAt(0, 0), 0), true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.equals("op") || line.equals("deop")) {
				player.setOp(line.equals("op"));
			} else {
				PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(player, line);
				Bukkit.getPluginManager().callEvent(e);
				// A command that no handler cancelled goes on to the server, which knows none.
				if (!e.isCancelled()) {
					player.sendMessage("Unknown command: " + line);
				}
			}
		}
	}
}
