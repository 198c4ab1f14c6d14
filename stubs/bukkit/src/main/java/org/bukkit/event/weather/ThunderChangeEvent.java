// Stand-in for Bukkit's ThunderChangeEvent: true is a change to thunder.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class ThunderChangeEvent extends Event {
    private final boolean to;

    public ThunderChangeEvent(boolean to) {
        super(Type.THUNDER_CHANGE);
        this.to = to;
    }

    public boolean toThunderState() { return to; }
}
