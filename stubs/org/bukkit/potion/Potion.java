// Stand-in for a Bukkit potion: a type, a level and splash or not, given as POTION with the game's data value.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
	private final PotionType type;
	private final int level;
	private final boolean splash;

	public Potion(PotionType type, int level, boolean splash) {
		this.type = type;
		this.level = level;
		this.splash = splash;
	}

	public ItemStack toItemStack(int amount) {
		return new ItemStack(Material.POTION, amount, (short) (type.data + (level == 2 ? 32 : 0) + (splash ? 16384 : 0)));
	}
}
