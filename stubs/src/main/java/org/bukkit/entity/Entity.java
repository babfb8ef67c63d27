// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

/** Any creature in the world; one that is no Player stands for a mob. */
public class Entity {

  private final String name;

  public Entity(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
