// Stand-in for a Minecraft server running the Bukkit API, not the real one: it does the server's
// part for the plug-in and no more.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();

  /** The new server is the one that Bukkit.getServer() returns from now on. */
  public Server() {
    Bukkit.setServer(this);
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }
}
