// Stand-in for a Bukkit listener: a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
