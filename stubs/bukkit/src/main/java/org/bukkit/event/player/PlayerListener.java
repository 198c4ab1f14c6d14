// Stand-in for Bukkit's PlayerListener: the server calls its subclass's handler methods by name.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
}
