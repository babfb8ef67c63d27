// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public enum Material {
  AIR, IRON_SWORD, DIAMOND_SWORD, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS
}
