// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/** A plug-in's main class, named by main: in its plugin.yml. */
public abstract class JavaPlugin implements Plugin {

  public Server getServer() {
    return Bukkit.getServer();
  }

  public void onEnable() {
  }

  public void onDisable() {
  }
}
