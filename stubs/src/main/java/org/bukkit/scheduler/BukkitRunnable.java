// Stand-in for the Bukkit API, not the real one.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

  boolean cancelled;

  /** First run after delay ticks, then every period ticks until cancel(). */
  public void runTaskTimer(Plugin plugin, long delay, long period) {
    Bukkit.getServer().getScheduler().schedule(this, delay, period);
  }

  public void cancel() {
    cancelled = true;
  }
}
