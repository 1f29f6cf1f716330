// Stand-in for Bukkit's potion types: the ones the plug-in names, with the game's data value of each.
package org.bukkit.potion;

public enum PotionType {
	REGEN(1), SPEED(2), POISON(4), INSTANT_HEAL(5);

	final int data;

	PotionType(int data) {
		this.data = data;
	}
}
