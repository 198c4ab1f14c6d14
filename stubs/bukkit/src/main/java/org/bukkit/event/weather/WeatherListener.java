// Stand-in for Bukkit's WeatherListener: the server calls its subclass's handler methods by name.
package org.bukkit.event.weather;

import org.bukkit.event.Listener;

public class WeatherListener implements Listener {
}
