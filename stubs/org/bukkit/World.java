// Stand-in for a Bukkit world: flat ground below y 64 and the blocks got from it, kept in the 16 by 16 chunks they load.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<String, Chunk> chunks = new LinkedHashMap<String, Chunk>();

	private Chunk getChunkAt(int x, int z) {
		return chunks.computeIfAbsent((x >> 4) + "," + (z >> 4), key -> new Chunk());
	}

	public Block getBlockAt(int x, int y, int z) {
		return getChunkAt(x, z).blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
	}

	public int getHighestBlockYAt(int x, int z) {
		int y = 64;
		for (Block b : getChunkAt(x, z).blocks.values()) {
			if (b.getX() == x && b.getZ() == z && b.getType() != Material.AIR && b.getY() >= y) {
				y = b.getY() + 1;
			}
		}
		return y;
	}

	public Chunk[] getLoadedChunks() {
		return chunks.values().toArray(new Chunk[0]);
	}
}
