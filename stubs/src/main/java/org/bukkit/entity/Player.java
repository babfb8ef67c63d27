// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {

  private final PlayerInventory inventory = new PlayerInventory();

  public Player(String name) {
    super(name);
  }

  public PlayerInventory getInventory() {
    return inventory;
  }

  public ItemStack getItemInHand() {
    return inventory.getItemInHand();
  }

  public boolean isOnline() {
    return Bukkit.getServer().getPlayer(getName()) == this;
  }

  /** The player's chat: printed as [NAME] message. */
  public void sendMessage(String message) {
    System.out.println("[" + getName() + "] " + message);
  }
}
