// Stand-in for Bukkit's plugin manager: registered @EventHandler methods, called with each event of their type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Consumer<Event>> handlers = new ArrayList<Consumer<Event>>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(event -> {
					if (!method.getParameterTypes()[0].isInstance(event)) {
						return;
					}
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + plugin.getClass().getSimpleName());
						(e.getCause() != null ? e.getCause() : e).printStackTrace();
					}
				});
			}
		}
	}

	/**
	 * Handlers run in registration order with priority ignored, unlike Bukkit, which orders them
	 * by EventPriority.
	 */
	public void callEvent(Event event) {
		for (Consumer<Event> handler : handlers) {
			handler.accept(event);
		}
	}
}
