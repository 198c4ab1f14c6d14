// Stand-in for Bukkit's scheduler: tasks run on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private static class Task {
        final Plugin plugin;
        final Runnable task;
        final long period;
        long next;

        Task(Plugin plugin, Runnable task, long next, long period) {
            this.plugin = plugin;
            this.task = task;
            this.next = next;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;
    private int lastId;
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return scheduleSyncRepeatingTask(plugin, task, delay, -1); }

    // A negative period runs the task once.
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(plugin, task, currentTick + delay, period));
        // Unlike Bukkit's, the returned id names no task here, since tasks can be cancelled only
        // by plugin.
        return ++lastId;
    }

    public void cancelTasks(Plugin plugin) { tasks.removeIf(t -> t.plugin == plugin); }

    // Runs every task due on the next tick.
    public void tick() {
        // Tasks run only when something calls tick, not on each server tick by themselves as in
        // Bukkit.
        currentTick++;
        for (Task t : new ArrayList<Task>(tasks)) {
            if (t.next <= currentTick) {
                t.task.run();
                if (t.period < 0) { tasks.remove(t); } else {
                    t.next += t.period;
                }
            }
        }
    }
}
