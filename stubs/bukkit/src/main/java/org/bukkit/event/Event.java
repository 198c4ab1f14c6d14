// Stand-in for Bukkit's old Event: each type names the listener method that handles it.
package org.bukkit.event;

public abstract class Event {

    public enum Type {
        PLAYER_JOIN("onPlayerJoin"), PLAYER_RESPAWN("onPlayerRespawn"), PLAYER_MOVE("onPlayerMove"),
        PLAYER_ITEM_HELD("onItemHeldChange"), ENTITY_DEATH("onEntityDeath"), FOOD_LEVEL_CHANGE("onFoodLevelChange"),
        PAINTING_BREAK("onPaintingBreak"), CREATURE_SPAWN("onCreatureSpawn"), WEATHER_CHANGE("onWeatherChange"),
        LIGHTNING_STRIKE("onLightningStrike"), THUNDER_CHANGE("onThunderChange");
        public final String method;
        Type(String method) { this.method = method; }
    }

    /**
     * Bukkit's Priority also has Lowest, Low, High, Highest and Monitor; this stub has only
     * Normal.
     */
    public enum Priority {
        Normal
    }

    private final Type type;
    private boolean cancelled;
    protected Event(Type type) { this.type = type; }
    public Type getType() { return type; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
