// Stand-in for a Bukkit block state: what stands at a block.
package org.bukkit.block;

public class BlockState {
}
