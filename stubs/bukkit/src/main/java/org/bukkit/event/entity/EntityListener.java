// Stand-in for Bukkit's EntityListener: the server calls its subclass's handler methods by name.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

public class EntityListener implements Listener {
}
