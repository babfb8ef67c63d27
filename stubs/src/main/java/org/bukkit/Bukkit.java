// Stand-in for the Bukkit API, not the real one.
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
