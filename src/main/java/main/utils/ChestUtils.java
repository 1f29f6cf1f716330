/*
 * Puts random loot into every chest tile entity in the currently loaded chunks of the server's
 * first world. For each chest it draws 3 to 7 times. Each draw picks a random slot, a random stack
 * size and an item type, then writes that item into the slot and replaces whatever the slot held
 * before.
 */
package main.utils;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class ChestUtils {
	public static void fillChests() {
		// Only the first world in the server's list is scanned, and chests in chunks that are not
		// loaded are never touched.
		for (Chunk chunk : Bukkit.getWorlds().get(0).getLoadedChunks()) {
			for (BlockState ent : chunk.getTileEntities()) {
		         if (ent instanceof Chest) {
		        	 Inventory inv = ((Chest) ent).getInventory();
					Random r = new Random();
					// nextInt(5) yields 0 to 4, so each chest gets 3 to 7 draws.
					int ItemsAmount = r.nextInt(5) + 3;
					for (int i = 1; i < ItemsAmount+1; i = i + 1) {
						// The slot is drawn from 0 to 26, matching a single chest's 27 slots. When
						// two draws land on the same slot, the later item overwrites the earlier
						// one, so a chest can hold fewer items than it had draws.
						int slot = r.nextInt(27);
						// Gives a stack size of 1 to 32. It is used only by the stackable types,
						// such as beef, snowballs, wood, arrows, TNT and stone.
						int amount = r.nextInt(32) + 1;
						// itemtype spans 0 to 27; 0 matches no branch and leaves the chosen slot as
						// it was.
						int itemtype = r.nextInt(28);
						if (itemtype == 1) inv.setItem(slot, new ItemStack(Material.COOKED_BEEF, amount));
						if (itemtype == 2) inv.setItem(slot, new ItemStack(Material.STONE_SWORD));
						if (itemtype == 3) inv.setItem(slot, new ItemStack(Material.IRON_CHESTPLATE));
						if (itemtype == 4) inv.setItem(slot, new ItemStack(Material.SNOW_BALL, amount));
						if (itemtype == 5) inv.setItem(slot, new ItemStack(Material.IRON_BOOTS));
						if (itemtype == 6) inv.setItem(slot, new ItemStack(Material.DIAMOND_HELMET));
						if (itemtype == 7) inv.setItem(slot, new ItemStack(Material.IRON_LEGGINGS));
						if (itemtype == 8) inv.setItem(slot, new ItemStack(Material.DIAMOND_PICKAXE));
						if (itemtype == 9) inv.setItem(slot, new ItemStack(Material.WOOD, amount));
						if (itemtype == 10) inv.setItem(slot, new ItemStack(Material.EXP_BOTTLE, amount));
						if (itemtype == 11) inv.setItem(slot, new ItemStack(Material.ENCHANTMENT_TABLE));
						if (itemtype == 12) {
							ItemStack bow = new ItemStack(Material.BOW);
							bow.addEnchantment(Enchantment.ARROW_DAMAGE, 1);
							inv.setItem(slot, bow);

						}
						if (itemtype == 13) inv.setItem(slot, new ItemStack(Material.ARROW, amount));
						if (itemtype == 14) inv.setItem(slot, new ItemStack(Material.WATER_BUCKET));
						// Lava buckets come from both 15 and 18, so each draw picks one with a 2
						// in 28 chance, twice that of most other items.
						if (itemtype == 15) inv.setItem(slot, new ItemStack(Material.LAVA_BUCKET));
						if (itemtype == 21) inv.setItem(slot, new ItemStack(Material.ENDER_PEARL));
						if (itemtype == 16) {
							ItemStack s = new ItemStack(Material.IRON_SWORD);
							s.addEnchantment(Enchantment.DAMAGE_ALL, 1);
							inv.setItem(slot, s);
						}
						if (itemtype == 17) {
							ItemStack s = new ItemStack(Material.DIAMOND_SWORD);
							s.addEnchantment(Enchantment.DAMAGE_ALL, 1);
							inv.setItem(slot, s);
						}
						if (itemtype == 18) inv.setItem(slot, new ItemStack(Material.LAVA_BUCKET));
						if (itemtype == 19) inv.setItem(slot, new ItemStack(Material.FISHING_ROD));
						if (itemtype == 20) inv.setItem(slot, new ItemStack(Material.TNT, amount));
						if (itemtype == 22) {
							// The potions are built as splash potions of level 1 and placed as a
							// single item.
							Potion speed = new Potion(PotionType.SPEED, 1, true);
							inv.setItem(slot, speed.toItemStack(1));
						}
						if (itemtype == 23) {
							Potion potion = new Potion(PotionType.POISON, 1, true);
							inv.setItem(slot, potion.toItemStack(1));
						}
						if (itemtype == 24) {
							Potion potion = new Potion(PotionType.INSTANT_HEAL, 1, true);
							inv.setItem(slot, potion.toItemStack(1));
						}
						if (itemtype == 25) {
							Potion potion = new Potion(PotionType.REGEN, 1, true);
							inv.setItem(slot, potion.toItemStack(1));
						}
						if (itemtype == 26) inv.setItem(slot, new ItemStack(Material.FLINT_AND_STEEL));
						if (itemtype == 27) inv.setItem(slot, new ItemStack(Material.STONE, amount));
					}
				}
			}
		}
	}
}
