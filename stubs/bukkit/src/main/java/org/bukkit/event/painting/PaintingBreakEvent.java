// Stand-in for Bukkit's PaintingBreakEvent: a painting is about to be removed, for a cause.
package org.bukkit.event.painting;

import org.bukkit.event.Event;

public class PaintingBreakEvent extends Event {

    public enum RemoveCause {
        ENTITY, FIRE, OBSTRUCTION, WATER
    }

    private final RemoveCause cause;

    public PaintingBreakEvent(RemoveCause cause) {
        super(Type.PAINTING_BREAK);
        this.cause = cause;
    }

    public RemoveCause getCause() { return cause; }
}
