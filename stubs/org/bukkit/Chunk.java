// Stand-in for a Bukkit chunk: the blocks got in one 16 by 16 column area of a world.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class Chunk {
	final Map<String, Block> blocks = new HashMap<String, Block>();

	public BlockState[] getTileEntities() {
		List<BlockState> states = new ArrayList<BlockState>();
		for (Block b : blocks.values()) {
			if (b.getType() == Material.CHEST) {
				states.add(b.getState());
			}
		}
		return states.toArray(new BlockState[0]);
	}
}
