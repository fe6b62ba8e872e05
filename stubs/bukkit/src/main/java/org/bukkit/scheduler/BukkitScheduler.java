// Stand-in for Bukkit's scheduler (not its code): a task runs when its delay in ticks is over.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    private static class Task {
        final JavaPlugin plugin;
        final Runnable runnable;
        final long due;

        Task(JavaPlugin plugin, Runnable runnable, long due) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.due = due;
        }
    }

    /** A delay of 0 runs on the next tick. */
    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(new Task(plugin, task, tick + Math.max(1, delay)));
        return tasks.size();
    }

    public void cancelTasks(JavaPlugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /** Moves on one tick and runs the tasks that are due. */
    public void tick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due <= tick && tasks.remove(task)) {
                task.runnable.run();
            }
        }
    }
}
