// Stand-in for Bukkit's CreatureSpawnEvent: a creature is about to spawn.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
    public CreatureSpawnEvent() { super(Type.CREATURE_SPAWN); }
}
