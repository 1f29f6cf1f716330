// Stand-in for a Bukkit inventory: a chest's 27 slots.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots = new ItemStack[27];

	/**
	 * Unlike Bukkit, a full inventory drops the item silently and equal stacks are never merged.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = item;
				return;
			}
		}
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}
}
