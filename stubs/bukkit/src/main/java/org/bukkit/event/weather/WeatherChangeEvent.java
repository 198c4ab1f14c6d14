// Stand-in for Bukkit's WeatherChangeEvent: true is a change to rain.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
    private final boolean to;

    public WeatherChangeEvent(boolean to) {
        super(Type.WEATHER_CHANGE);
        this.to = to;
    }

    public boolean toWeatherState() { return to; }
}
