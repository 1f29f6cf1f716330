/*
 * Intercepts chat commands typed by server operators before the server handles them, and acts on
 * two of them. "/chest <n>" places n chests, each at a location from
 * ChestsManager.getRandomLocation, rolls each item independently into each chest, and broadcasts
 * each chest's rounded coordinates. "/feast" builds an enchanting table with twelve chests around
 * the player, then calls ChestUtils.fillChests, which fills every chest in the loaded chunks of
 * the first world. Both handlers receive every command event, so each one filters on its own
 * command name and cancels only the commands it handles.
 */
package main.events;

import java.text.DecimalFormat;
import java.util.Random;

import main.ChestsManager;
import main.utils.ChestUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestManager implements Listener{
	
	
	/**
	 * Runs at the highest priority alongside onFeast. Splitting on single spaces means "/chest  5"
	 * (two spaces) yields three tokens and gets the usage message.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public static void onChest(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();
		String[] args = msg.split(" ");
		// Commands from non-operators are left untouched and pass through to the server as usual.
		if (p.isOp()) {
			if (args[0].equalsIgnoreCase("/chest")) {
				// Only "/chest <n>" with exactly one argument spawns chests; any other argument
				// count, or an amount that is not a number, gets the usage message.
				if (args.length == 2) {
					int amount;
					try {
						amount = Integer.parseInt(args[1]);
					} catch (NumberFormatException ex) {
						p.sendMessage(ChatColor.RED + "/chest <amount>");
						e.setCancelled(true);
						return;
					}
					// Runs amount times, once per chest; an amount of zero or less spawns nothing.
					for (int i = 1; i < amount+1; i = i + 1) {
				        // Whatever block stood at this location is replaced by the chest.
				        Location loc = ChestsManager.getRandomLocation();
						Random r = new Random();
						Block block = loc.getBlock();
						loc.getBlock().setType(Material.CHEST);
						// The state is read after setType, so the cast to Chest matches the
						// block's new type.
						Chest chest = (Chest) block.getState();
						Inventory inv = chest.getInventory();
						// Each roll passes when it is at or below its threshold, so the chance is
						// (threshold + 1) / bound. Iron: values 0 to 2 of 50 gives 3/50, or 6%.
						// Diamonds: 2/90, about 2.2%. Heal: 2/20, or 10%. Steak and arrows: 4/50,
						// or 8%. The rolls are independent, so a chest may end up empty.
						Integer chanceIron = r.nextInt(50);
						Integer chanceGold = r.nextInt(50);
						Integer chanceDiams = r.nextInt(90);
						Integer chanceChestplateIron = r.nextInt(100);
						Integer chanceLeggingsIron = r.nextInt(100);
						Integer chanceBow = r.nextInt(90);
						Integer chanceStonesword = r.nextInt(50);
						Integer chanceApple = r.nextInt(50);
						Integer chanceHeal = r.nextInt(20);
						Integer chanceSpeed = r.nextInt(20);
						Integer chanceSteak = r.nextInt(50);
						Integer chanceArrow = r.nextInt(50);
						if (chanceIron <= 2) {
							ItemStack iron = new ItemStack(Material.IRON_INGOT, 1);
							inv.addItem(iron);
						}
						if (chanceGold <= 2) {
							ItemStack gold = new ItemStack(Material.GOLD_INGOT, 1);
							inv.addItem(gold);
						}
						if (chanceDiams <= 1) {
							ItemStack diams = new ItemStack(Material.DIAMOND, 1);
							inv.addItem(diams);
						}
						if (chanceChestplateIron <= 2) {
							ItemStack chestplateIron = new ItemStack(Material.IRON_CHESTPLATE, 1);
							chestplateIron.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
							inv.addItem(chestplateIron);
						}
						if (chanceLeggingsIron <= 2) {
							ItemStack leggingsIron = new ItemStack(Material.IRON_LEGGINGS, 1);
							leggingsIron.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
							inv.addItem(leggingsIron);
						}
						if (chanceBow <= 2) {
							ItemStack bow = new ItemStack(Material.BOW, 1);
							bow.addEnchantment(Enchantment.ARROW_DAMAGE, 1);
							inv.addItem(bow);
						}
						if (chanceStonesword <= 2) {
							ItemStack stonesword = new ItemStack(Material.STONE_SWORD, 1);
							stonesword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
							inv.addItem(stonesword);
						}
						if (chanceApple <= 2) {
							ItemStack apple = new ItemStack(Material.GOLDEN_APPLE, 1);
							inv.addItem(apple);
						}
						if (chanceHeal <= 1) {
							// The potion's data value is passed as a short damage value.
							ItemStack heal = new ItemStack(Material.POTION, 1, (short)16421);
							inv.addItem(heal);
						}
						if (chanceSpeed <= 1) {
							ItemStack speed = new ItemStack(Material.POTION, 1, (short)16482);
							inv.addItem(speed);
						}
						if (chanceSteak <= 3) {
							ItemStack steak = new ItemStack(Material.COOKED_BEEF, 1);
							inv.addItem(steak);
						}
						if (chanceArrow <= 3) {
							ItemStack arrow = new ItemStack(Material.ARROW, 1);
							inv.addItem(arrow);
						}
						// The "#" pattern prints coordinates with no decimals, so an x of 104.7
						// shows as "105".
						DecimalFormat df = new DecimalFormat("#");
        	    		// The broadcast sits inside the loop, so "/chest 3" sends three messages,
        	    		// one per chest.
        	    		Bukkit.getServer().broadcastMessage("§2A chest have been spawned. (" + df.format(loc.getX()) + ", " + df.format(loc.getY()) + ", " + df.format(loc.getZ()) + ")");
				}
					// Leaving here means the usage message below is only reached on a wrong
					// argument count; cancelling keeps the server from handling the command too.
					e.setCancelled(true);
					return;
			}
			p.sendMessage(ChatColor.RED + "/chest <amount>");
			e.setCancelled(true);
			}
		}
	}
	/**
	 * Matches any message whose first token is "/feast", and any extra arguments are ignored.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public static void onFeast(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();
		String[] args = msg.split(" ");
		if (p.isOp()) {
			if (args[0].equalsIgnoreCase("/feast")) {
				// The layout is centred on the block at the player's feet, and that block becomes
				// the enchanting table.
				Location loc = p.getLocation();
				Block block = loc.getBlock();
				Block base = loc.getBlock();
				base.setType(Material.ENCHANTMENT_TABLE);
				// Chests sit two blocks out in each cardinal direction (4 chests) and one and two
				// blocks out along each diagonal (8 chests), giving 12 in all, each replacing
				// whatever block was there.
				block = base.getRelative(BlockFace.NORTH).getRelative(BlockFace.NORTH);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.SOUTH).getRelative(BlockFace.SOUTH);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.WEST).getRelative(BlockFace.WEST);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.EAST).getRelative(BlockFace.EAST);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.NORTH_WEST);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.NORTH_WEST).getRelative(BlockFace.NORTH_WEST);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.NORTH_EAST);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.NORTH_EAST).getRelative(BlockFace.NORTH_EAST);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.SOUTH_WEST);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.SOUTH_WEST).getRelative(BlockFace.SOUTH_WEST);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.SOUTH_EAST);
				block.setType(Material.CHEST);
				block = base.getRelative(BlockFace.SOUTH_EAST).getRelative(BlockFace.SOUTH_EAST);
				block.setType(Material.CHEST);
				// This fills every chest in the world's loaded chunks, not only these twelve, so
				// it has to run after the chests are placed for them to receive loot.
				ChestUtils.fillChests();
				DecimalFormat df = new DecimalFormat("#");
        	    Bukkit.getServer().broadcastMessage("§cA feast have been spawned. (" + df.format(loc.getX()) + ", " + df.format(loc.getY()) + ", " + df.format(loc.getZ()) + ")");
				// Only commands that reach this branch are cancelled, so other commands continue
				// to the server unchanged.
				e.setCancelled(true);
			}
		}
	}
}
