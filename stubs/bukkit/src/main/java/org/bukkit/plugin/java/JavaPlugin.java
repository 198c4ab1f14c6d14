// Stand-in for Bukkit's JavaPlugin: the main class that a plugin's plugin.yml names.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
}
