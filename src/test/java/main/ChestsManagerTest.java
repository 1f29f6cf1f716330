/*
 * Tests the plug-in end to end through the stub server: each test starts a fresh server, which
 * loads the main class that plugin.yml names and enables it. It sends command events as a player
 * would, and reads back what was printed, the blocks set in the world and the chests' contents.
 * Broadcasts and player messages both go to standard output, so the test redirects it into a
 * buffer before each test and restores it after.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChestsManagerTest {
	/**
	 * Collects all printed lines; stdout keeps the real stream so restore() can put it back even
	 * when a test fails.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private World world;
	private Player op;

	@Before
	public void start() throws Exception {
		// Server.start replaces Bukkit's static server each time, so handlers registered by an
		// earlier test are not in this plugin manager and the world is empty flat ground.
		world = Server.start().getWorlds().get(0);
		// (10, 64, -20) is ground level, because getHighestBlockYAt gives 64 where nothing has
		// been placed.
		op = new Player(new Location(world, 10, 64, -20), true);
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/**
	 * Delivers the command the way Server.main does and returns the event, so callers can check
	 * whether a handler cancelled it.
	 */
	private PlayerCommandPreprocessEvent type(Player player, String command) {
		PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(player, command);
		Bukkit.getPluginManager().callEvent(e);
		return e;
	}

	private String[] printed() {
		// Splitting an empty string would give one empty line, so empty output is mapped to zero
		// lines.
		return out.toString().isEmpty() ? new String[0] : out.toString().split(System.lineSeparator());
	}

	private static List<Chest> chests(World world) {
		List<Chest> chests = new ArrayList<Chest>();
		// Only chunks already touched by getBlockAt are loaded, and the stub's getTileEntities
		// yields chest states only, which is what makes the cast hold.
		for (Chunk chunk : world.getLoadedChunks()) {
			for (BlockState state : chunk.getTileEntities()) {
				chests.add((Chest) state);
			}
		}
		return chests;
	}

	private static List<Material> items(List<Chest> chests) {
		List<Material> items = new ArrayList<Material>();
		for (Chest chest : chests) {
			for (ItemStack item : chest.getInventory().getContents()) {
				// Empty slots are null and are skipped.
				if (item != null) {
					items.add(item.getType());
				}
			}
		}
		return items;
	}

	@Test
	public void loadedPluginHandlesCommands() {
		type(op, "/feast");
		assertEquals(Material.ENCHANTMENT_TABLE, world.getBlockAt(10, 64, -20).getType());
	}

	@Test
	public void chestSpawnsAmountOfChestsOnTheGroundWithTheirLoot() {
		type(op, "/chest 30");
		String[] lines = printed();
		assertEquals(30, lines.length);
		for (String line : lines) {
			assertTrue(line, line.matches("§2A chest have been spawned\\. \\(-?\\d+, \\d+, -?\\d+\\)"));
			String[] xyz = line.replaceAll(".*\\((.*)\\)", "$1").split(", ");
			int x = Integer.parseInt(xyz[0]), y = Integer.parseInt(xyz[1]), z = Integer.parseInt(xyz[2]);
			assertEquals(Material.CHEST, world.getBlockAt(x, y, z).getType());
			// A chest above ground must sit on another chest. For example, two random picks at the
			// same x and z give one chest at 64 and a second at 65.
			assertTrue(y == 64 || world.getBlockAt(x, y - 1, z).getType() == Material.CHEST);
		}
		Set<Material> loot = EnumSet.of(Material.IRON_INGOT, Material.GOLD_INGOT, Material.DIAMOND, Material.IRON_CHESTPLATE,
				Material.IRON_LEGGINGS, Material.BOW, Material.STONE_SWORD, Material.GOLDEN_APPLE, Material.POTION,
				Material.COOKED_BEEF, Material.ARROW);
		List<Material> items = items(chests(world));
		assertFalse(items.isEmpty());
		assertTrue(items.toString(), loot.containsAll(items));
	}

	@Test
	public void chestWithoutOneAmountGetsTheUsageAndIsCancelled() {
		// "/Chest" has no amount and "/chest 1 2" has two, so each one prints the usage once.
		for (String command : Arrays.asList("/Chest", "/chest 1 2")) {
			assertTrue(type(op, command).isCancelled());
		}
		assertEquals(Arrays.asList("§c/chest <amount>", "§c/chest <amount>"), Arrays.asList(printed()));
		assertTrue(chests(world).isEmpty());
	}

	@Test
	public void feastBuildsAroundThePlayerAndFillsTheFirstWorldsChests() {
		// Five chests stacked at (100, 64..68, 100) exist before /feast, so the test can check
		// that chests outside the feast get filled too.
		for (int y = 64; y < 69; y++) {
			world.getBlockAt(100, y, 100).setType(Material.CHEST);
		}
		World second = new World();
		Bukkit.getWorlds().add(second);
		second.getBlockAt(0, 64, 0).setType(Material.CHEST);

		type(op, "/feast");
		assertEquals(Material.ENCHANTMENT_TABLE, world.getBlockAt(10, 64, -20).getType());
		// Offsets from the player: four at distance 2 along the axes and eight on the diagonals at
		// distances 1 and 2.
		int[][] places = {{0, -2}, {0, 2}, {-2, 0}, {2, 0}, {-1, -1}, {-2, -2}, {1, -1}, {2, -2}, {-1, 1}, {-2, 2}, {1, 1}, {2, 2}};
		for (int[] place : places) {
			assertEquals(Material.CHEST, world.getBlockAt(10 + place[0], 64, -20 + place[1]).getType());
		}
		assertEquals(Arrays.asList("§cA feast have been spawned. (10, 64, -20)"), Arrays.asList(printed()));
		// fillChests' list: every material but AIR, CHEST and the four that only /chest gives.
		Set<Material> loot = EnumSet.complementOf(EnumSet.of(Material.AIR, Material.CHEST, Material.IRON_INGOT,
				Material.GOLD_INGOT, Material.DIAMOND, Material.GOLDEN_APPLE));
		assertTrue(loot.containsAll(items(chests(world))));
		List<Chest> earlier = new ArrayList<Chest>();
		for (int y = 64; y < 69; y++) {
			earlier.add((Chest) world.getBlockAt(100, y, 100).getState());
		}
		assertFalse(items(earlier).isEmpty());
		// Only the first world's chests are filled, so the second world's chest stays empty.
		assertTrue(items(chests(second)).isEmpty());
	}

	@Test
	public void commandsOfOtherPlayersPassUntouched() {
		// Same spot as op, but not an operator.
		Player player = new Player(new Location(world, 10, 64, -20), false);
		for (String command : Arrays.asList("/chest 3", "/feast")) {
			assertFalse(type(player, command).isCancelled());
		}
		assertEquals(0, printed().length);
		// AIR shows /feast built nothing, and the empty chest list shows /chest spawned nothing.
		assertEquals(Material.AIR, world.getBlockAt(10, 64, -20).getType());
		assertTrue(chests(world).isEmpty());
	}
}
