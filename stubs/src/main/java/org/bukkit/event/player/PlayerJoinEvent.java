// Stand-in for the Bukkit API, not the real one: only what the plug-in and the server use.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

  public PlayerJoinEvent(Player player) {
    super(player);
  }
}
