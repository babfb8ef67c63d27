// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.inventory.ItemStack;

/** Fired with what a dying player would drop; the server drops what the list holds after it. */
public class PlayerDeathEvent {

  private final List<ItemStack> drops;
  private int droppedExp;

  public PlayerDeathEvent(List<ItemStack> drops) {
    this.drops = drops;
  }

  public List<ItemStack> getDrops() {
    return drops;
  }

  public int getDroppedExp() {
    return droppedExp;
  }

  public void setDroppedExp(int exp) {
    droppedExp = exp;
  }
}
