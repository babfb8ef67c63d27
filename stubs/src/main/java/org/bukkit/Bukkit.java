// Stand-in for the Bukkit API, not the real one: only what the plug-in and the server use.
package org.bukkit;

public final class Bukkit {

  private static Server server;

  public static Server getServer() {
    return server;
  }

  static void setServer(Server running) {
    server = running;
  }
}
