// Stand-in for a Bukkit block: a place in its world, with the type set there and, while it is a chest, that chest's inventory.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private Inventory inventory;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		if (type != this.type) {
			inventory = type == Material.CHEST ? new Inventory() : null;
		}
		this.type = type;
	}

	public BlockState getState() {
		return inventory != null ? new Chest(inventory) : new BlockState();
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.x, y, z + face.z);
	}
}
