// Stand-in for a Bukkit event: what the plugin manager hands to the handlers.
package org.bukkit.event;

public abstract class Event {
}
