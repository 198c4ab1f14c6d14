// Stand-in for Bukkit's PluginManager: keeps the registered listeners and fires events to them.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<Event.Type, List<Listener>> listeners = new EnumMap<Event.Type, List<Listener>>(Event.Type.class);

    public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
        listeners.computeIfAbsent(type, t -> new ArrayList<Listener>()).add(listener);
    }

    // Calls the method that the event's type names on each listener registered for that type.
    public <T extends Event> T callEvent(T event) {
        for (Listener listener : listeners.getOrDefault(event.getType(), new ArrayList<Listener>())) {
            try {
                listener.getClass().getMethod(event.getType().method, event.getClass()).invoke(listener, event);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return event;
    }
}
