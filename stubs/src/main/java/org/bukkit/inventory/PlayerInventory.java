// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/** 36 slots, 0 to 8 the hotbar, and the armour: helmet, chestplate, leggings, boots. */
public class PlayerInventory {

  private final ItemStack[] slots = new ItemStack[36];
  private final ItemStack[] armor = new ItemStack[4];
  private int heldItemSlot;

  public ItemStack getItem(int slot) {
    return slots[slot];
  }

  public void setItem(int slot, ItemStack item) {
    slots[slot] = item;
  }

  public int getHeldItemSlot() {
    return heldItemSlot;
  }

  public void setHeldItemSlot(int slot) {
    heldItemSlot = slot;
  }

  /** The stack in the held hotbar slot, AIR when that slot is empty. */
  public ItemStack getItemInHand() {
    ItemStack item = slots[heldItemSlot];
    return item == null ? new ItemStack(Material.AIR) : item;
  }

  public void setHelmet(ItemStack item) {
    armor[0] = item;
  }

  public void setChestplate(ItemStack item) {
    armor[1] = item;
  }

  public void setLeggings(ItemStack item) {
    armor[2] = item;
  }

  public void setBoots(ItemStack item) {
    armor[3] = item;
  }

  public ItemStack[] getArmorContents() {
    return armor.clone();
  }

  /** Every slot and then the armour, empty ones as null. */
  public ItemStack[] getContents() {
    ItemStack[] all = Arrays.copyOf(slots, slots.length + armor.length);
    System.arraycopy(armor, 0, all, slots.length, armor.length);
    return all;
  }

  public void clear() {
    Arrays.fill(slots, null);
    Arrays.fill(armor, null);
  }
}
