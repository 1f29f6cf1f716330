// Stand-in for a Bukkit player: where it stands, whether it is an operator, and its chat printed.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player {
	private final Location location;
	private boolean op;

	public Player(Location location, boolean op) {
		this.location = location;
		this.op = op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Location getLocation() {
		return location;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
