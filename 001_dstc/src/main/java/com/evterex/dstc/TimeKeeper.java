/*
 * Holds one world's clock in the 15000 to 21000 window. TurtleChase runs it every 20 ticks, and it
 * resets the time to 15000 whenever the time leaves that window.
 */
package com.evterex.dstc;

public class TimeKeeper implements Runnable {

    private org.bukkit.World maintained;
    public TimeKeeper(org.bukkit.World world) {
        maintained = world;
        maintained.setTime(15000);
    }

    // Keeps the world time within the 15000-21000 range.
    public void run() {
        if (maintained.getTime()>=21000||maintained.getTime()<15000) {
            maintained.setTime(15000);
        }
    }
}
