// Stand-in for Bukkit's Plugin: what the server enables, and whose tasks it can cancel.
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();
    void onDisable();
}
