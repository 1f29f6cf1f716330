// Stand-in for Bukkit's block faces: one step along x and z, north being -z.
package org.bukkit.block;

public enum BlockFace {
	NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0),
	NORTH_WEST(-1, -1), NORTH_EAST(1, -1), SOUTH_WEST(-1, 1), SOUTH_EAST(1, 1);

	final int x, z;

	BlockFace(int x, int z) {
		this.x = x;
		this.z = z;
	}
}
