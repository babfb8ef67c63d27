// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

  private final Material type;
  private final int amount;
  private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
  private ItemMeta meta = new ItemMeta();

  public ItemStack(Material type) {
    this(type, 1);
  }

  public ItemStack(Material type, int amount) {
    this.type = type;
    this.amount = amount;
  }

  public Material getType() {
    return type;
  }

  /** A copy: changes to it reach the stack only through setItemMeta. */
  public ItemMeta getItemMeta() {
    ItemMeta copy = new ItemMeta();
    copy.setDisplayName(meta.getDisplayName());
    copy.setLore(meta.getLore());
    return copy;
  }

  public void setItemMeta(ItemMeta meta) {
    this.meta = meta;
  }

  /**
   * Bukkit throws for a level outside the enchantment's range or an item it cannot go on; this
   * stub stores any pair.
   */
  public void addEnchantment(Enchantment enchantment, int level) {
    enchantments.put(enchantment, level);
  }

  @Override
  public String toString() {
    return amount + " " + type
        + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
        + (meta.getLore() == null ? "" : " lore " + meta.getLore())
        + (enchantments.isEmpty() ? "" : " enchanted " + enchantments);
  }
}
