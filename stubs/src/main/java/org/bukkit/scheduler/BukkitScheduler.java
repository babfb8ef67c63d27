// Stand-in for the Bukkit API, not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the server's ticks, 20 a second; the server advances it one tick at a time. */
public class BukkitScheduler {

  private record Task(Runnable runnable, long due, long period) {
  }

  private final List<Task> tasks = new ArrayList<>();
  private long currentTick;
  private int lastId;

  /** Runs the task once, delay ticks from now. */
  public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
    return schedule(task, delay, 0);
  }

  /** A period of 0 runs the task once. */
  int schedule(Runnable task, long delay, long period) {
    tasks.add(new Task(task, currentTick + delay, period));
    return ++lastId;
  }

  /** Advances one tick and runs every task due then, a cancelled one no more. */
  public void tick() {
    currentTick++;
    for (Task task : List.copyOf(tasks)) {
      if (task.due() > currentTick) {
        continue;
      }
      tasks.remove(task);
      if (task.runnable() instanceof BukkitRunnable runnable && runnable.cancelled) {
        continue;
      }
      task.runnable().run();
      if (task.period() > 0) {
        tasks.add(new Task(task.runnable(), currentTick + task.period(), task.period()));
      }
    }
  }
}
