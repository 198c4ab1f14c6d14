// Stand-in for Bukkit's LightningStrikeEvent.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, it carries no world or lightning strike.
 */
public class LightningStrikeEvent extends Event {
    public LightningStrikeEvent() { super(Type.LIGHTNING_STRIKE); }
}
