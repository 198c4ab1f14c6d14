/*
 * Handles entity events. It records where a player died inside a fixed rectangle, for PlayerL's
 * respawn handler to use. It also keeps hunger at 5 or more, and cancels painting breaks caused by
 * entities and every creature spawn it receives.
 */
package com.evterex.dstc;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.painting.PaintingBreakEvent;

public class EntityL extends EntityListener {

    public void onEntityDeath(EntityDeathEvent event) {
        if (event.getEntity() instanceof Player) {
            Player p = (Player) event.getEntity();
            int px = p.getLocation().getBlockX();
            int pz = p.getLocation().getBlockZ();
            // Only deaths with block x in -700..0 and z in -600..1200 are stored, so x=-400, z=810
            // counts and x=5 does not. The clone keeps the stored position fixed after the player
            // object moves on.
            if (px <= 0 && px >= -700 && pz <= 1200 && pz >= -600) {
                TurtleChase.gotoSpawn.put(p.getName(), p.getLocation().clone());
            }
        }
    }

    public void onFoodLevelChange(FoodLevelChangeEvent event) {
        // Any drop below 5 ends at exactly 5, so a change to 3 becomes 5; values of 5 and up pass
        // unchanged.
        if (event.getFoodLevel()<5) {
            event.setFoodLevel(5);
        }
    }
    
    public void onPaintingBreak(PaintingBreakEvent event) {
        if (event.getCause().equals(PaintingBreakEvent.RemoveCause.ENTITY)) {
            event.setCancelled(true);
        }
    }
    
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Cancelled whatever the creature or cause.
        event.setCancelled(true);
    }
}
