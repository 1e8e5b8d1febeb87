// Stand-in for the Minecraft server (Bukkit 1.16.5 API): the tick-driven task scheduler.
package org.bukkit.craftbukkit.v1_16_R3.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class CraftScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<Task>();
    private int nextId = 1;
    private long currentTick;

    private final class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final long period;
        long nextRun;
        boolean cancelled;

        Task(int id, Plugin owner, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.owner = owner;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        public int getTaskId() {
            return id;
        }
    }

    private synchronized BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        if (!plugin.isEnabled()) throw new IllegalStateException("Plugin attempted to register task while disabled");
        Task task = new Task(nextId++, plugin, runnable, currentTick + Math.max(delay, 1), period);
        tasks.add(task);
        return task;
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(period, 1));
    }

    public synchronized void cancelTask(int taskId) {
        for (Task task : new ArrayList<Task>(tasks)) {
            if (task.id == taskId) cancel(task);
        }
    }

    public synchronized void cancelTasks(Plugin plugin) {
        for (Task task : new ArrayList<Task>(tasks)) {
            if (task.owner == plugin) cancel(task);
        }
    }

    private void cancel(Task task) {
        task.cancelled = true;
        tasks.remove(task);
    }

    /**
     * Due tasks run only when something calls this, and on the calling thread; in CraftBukkit the
     * server's main loop advances the scheduler every tick.
     */
    public void tick() {
        List<Task> due;
        synchronized (this) {
            currentTick++;
            due = new ArrayList<Task>(tasks);
        }
        for (Task task : due) {
            synchronized (this) {
                if (task.cancelled || task.nextRun > currentTick) continue;
                if (task.period > 0) task.nextRun = currentTick + task.period;
                else tasks.remove(task);
            }
            try {
                task.runnable.run();
            } catch (Throwable ex) {
                Bukkit.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.owner.getDescription().getFullName() + " generated an exception", ex);
            }
        }
    }
}
