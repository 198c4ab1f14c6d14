/*
 * Keeps the weather calm by cancelling events: each lightning strike is cancelled outright, and a
 * weather or thunder change is cancelled only when it would start rain or thunder, so changes back
 * to clear pass.
 */
package com.evterex.dstc;

import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.event.weather.WeatherListener;

public class WeatherL extends WeatherListener {

    public void onWeatherChange(WeatherChangeEvent event) {
        // The sky stays clear: a change to rain is cancelled.
        if (event.toWeatherState()) {
            event.setCancelled(true);
        }
    }

    public void onLightningStrike(LightningStrikeEvent event) {
        event.setCancelled(true);
    }

    public void onThunderChange(ThunderChangeEvent event) {
        if (event.toThunderState()) {
            event.setCancelled(true);
        }
    }
}
