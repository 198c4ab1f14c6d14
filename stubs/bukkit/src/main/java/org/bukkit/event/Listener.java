// Stand-in for Bukkit's Listener: what a plugin registers for events.
package org.bukkit.event;

public interface Listener {
}
