// Stand-in for Bukkit's enchantments: the ones the plug-in names.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, ARROW_DAMAGE, DAMAGE_ALL
}
