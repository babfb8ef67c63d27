// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {

  private final Entity damager;
  private final Entity entity;
  private boolean cancelled;

  /**
   * Unlike Bukkit's event, this one carries no damage amount or cause.
   */
  public EntityDamageByEntityEvent(Entity damager, Entity entity) {
    this.damager = damager;
    this.entity = entity;
  }

  public Entity getDamager() {
    return damager;
  }

  public Entity getEntity() {
    return entity;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}
