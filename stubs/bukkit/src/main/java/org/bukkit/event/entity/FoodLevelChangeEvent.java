// Stand-in for Bukkit's FoodLevelChangeEvent: the food level an entity is about to get.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
    private int foodLevel;

    public FoodLevelChangeEvent(int foodLevel) {
        super(Type.FOOD_LEVEL_CHANGE);
        this.foodLevel = foodLevel;
    }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
}
