// Stand-in for the Bukkit API: plug-ins by name, and listeners that events go to.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	public final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	public Plugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * The plug-in argument is ignored here, unlike Bukkit, which ties each listener to its
	 * plug-in.
	 */
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public void callEvent(Object event) throws Exception {
		for(Listener listener : listeners) {
			for(Method m : listener.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
			}
		}
	}
}
