/*
 * Toggles PvP per player according to the item held. Changing the held item schedules a check half
 * a second later, which may start a four-step enable countdown (iron sword in hand, PvP off) or
 * disable countdown (PvP on, anything but the diamond sword in hand). Two name lists and two
 * Player-keyed maps hold this state, and a key in cooldownTask blocks a second countdown. Damage
 * between two players is cancelled unless both have PvP on.
 */
package kiki.cro.pvpsword;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {

  int time;

  /**
   * Names of players with PvP on; damage between players is allowed only when both names are in
   * this list.
   */
  ArrayList<String> pvpenable = new ArrayList<String>();
  /**
   * Names of players whose countdown is running; each countdown task adds the name on its first
   * run and removes it whenever it finishes or aborts.
   */
  ArrayList<String> enableproces = new ArrayList<String>();

  /**
   * Steps left in a player's countdown: set to 4 on start, lowered by one on each run, and removed
   * when the countdown ends.
   */
  private HashMap<Player, Integer> cooldownTime;
  private HashMap<Player, BukkitRunnable> cooldownTask;


  public void onEnable() {
    getServer().getPluginManager().registerEvents(this, this);

    this.cooldownTime = new HashMap<Player, Integer>();
    this.cooldownTask = new HashMap<Player, BukkitRunnable>();

    BeastItemJoinQuit bijq = new BeastItemJoinQuit(this);
    BeastOnRespawn bor = new BeastOnRespawn(this);

    getServer().getPluginManager().registerEvents(bijq, this);
    getServer().getPluginManager().registerEvents(bor, this);
  }

  public void onDisable() {

  }

  /**
   * Returns the live list, not a copy, so removals made by the other listeners change the state
   * this class checks.
   */
  public List<String> getPvpEnable(){
    return pvpenable;
  }

  public List<String> getEnableProces() {
    return enableproces;
  }

  /**
   * Leaves both name lists untouched, so callers must remove the name themselves; when no
   * countdown is running, nothing is removed.
   */
  public void cancelCountdown(Player p) {
    BukkitRunnable task = cooldownTask.remove(p);
    if(task != null) {
      task.cancel();
    }
    cooldownTime.remove(p);
  }

  @EventHandler
  public void playerHitPlayerEvent(EntityDamageByEntityEvent e) {
    // Only hits where both the victim and the direct damager are players are checked; any other
    // damage passes unchanged.
    if(!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) return;
    Entity damaged = e.getEntity();
    Entity damager = e.getDamager();

    // If either side lacks PvP, the hit is cancelled both ways: with A enabled and B not, neither
    // can hurt the other, and a player still counting down is not yet in the list.
    if(!pvpenable.contains(damaged.getName()) || !pvpenable.contains(damager.getName())) {
      e.setCancelled(true);
      return;
    }
  }


  @EventHandler
  public void onChangeOfItem(PlayerItemHeldEvent event) {
    // Both swords are built on every item change and captured by the timer tasks; slot 2 holds the
    // diamond one while PvP is on and the iron one while it is off.
    ItemStack sword = new ItemStack(Material.DIAMOND_SWORD,1);
    ItemMeta swordmeta = sword.getItemMeta();
    swordmeta.setDisplayName("§5§lPvP §2§lSword §7(PvP Enabled)");
    sword.addEnchantment(Enchantment.DURABILITY, 3);

    List<String> lore = new ArrayList<String>();
    lore.add("§bHold for 3 Seconds to enable PvP!");

    swordmeta.setLore(lore);

    sword.setItemMeta(swordmeta);


    ItemStack ironsword = new ItemStack(Material.IRON_SWORD, 1);
    ItemMeta ironswordmeta = ironsword.getItemMeta();
    ironswordmeta.setDisplayName("§5§lPvP §2§lSword §7(Hold to Enable PvP)");

    List<String> ironlore = new ArrayList<String>();
    ironlore.add("§bPvP is currently enabled.");

    ironswordmeta.setLore(ironlore);

    ironsword.setItemMeta(ironswordmeta);

    Player p = event.getPlayer();

    // Deferred by 10 ticks (half a second at normal speed) so the check reads the item actually in
    // hand, because PlayerItemHeldEvent fires before the new slot becomes the selected one.
    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {

      public void run() {
        if(p.getInventory().getItemInHand() == null || !p.isOnline()) {
          return;
        }
        // Switching onto the iron sword again does nothing while this player already has a
        // countdown pending or running.
        if(p.getInventory().getItemInHand().getType().equals(Material.IRON_SWORD)) {
          if(!pvpenable.contains(p.getName())) {
            if(!enableproces.contains(p.getName())) {
              if(!cooldownTask.containsKey(p)) {

                // With 4 steps and a timer that starts after 20 ticks with a 20-tick period, the
                // runs land at 1, 2, 3 and 4 seconds: the first three print 3, 2 and 1, and the
                // fourth reaches 0 and decides.
                cooldownTime.put(p, 4);

                // PvP enable countdown

                cooldownTask.put(p, new BukkitRunnable() {
                  public void run() {


                    if(!enableproces.contains(p.getName())) {
                      enableproces.add(p.getName());
                    }

                    // Letting go of the iron sword aborts; removing the map entries before
                    // cancel() lets a later item change start a new countdown.
                    if(cooldownTime.get(p) >= 1) {
                      if(!p.getItemInHand().getType().equals(Material.IRON_SWORD)) {
                        p.sendMessage("§cPVP Mode is not enabled, as you don't have an iron sword in your hand anymore!");
                        enableproces.remove(p.getName());
                        pvpenable.remove(p.getName());
                        cooldownTime.remove(p);
                        cooldownTask.remove(p);
                        cancel();
                        return;
                      }
                    }

                    cooldownTime.put(p, cooldownTime.get(p) - 1);

                    if(cooldownTime.get(p) == 0) {
                      if(p.getItemInHand().getType().equals(Material.IRON_SWORD)) {
                        pvpenable.add(p.getName());

                        p.getInventory().setItem(2, sword);

                        p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
                        p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
                        p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
                        p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));

                        p.sendMessage("§cPvPLobby§8>§aPvP is now Enabled for you.");
                        enableproces.remove(p.getName());
                      } else {
                        p.sendMessage("§cPVP Mode is not enabled, as you don't have an iron sword in your hand anymore!");
                        enableproces.remove(p.getName());
                        pvpenable.remove(p.getName());
                      }

                      cooldownTime.remove(p);
                      cooldownTask.remove(p);
                      cancel();
                      return;
                    } else {
                      p.sendMessage("§aThe PVP Mode will be enabled in " + cooldownTime.get(p) + " seconds.");
                    }
                  }
                });

                cooldownTask.get(p).runTaskTimer(Main.this,20,20);
              }
            }
          }
        }

        if(!p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
          if(pvpenable.contains(p.getName())) {
            if(!enableproces.contains(p.getName())) {
              if(!cooldownTask.containsKey(p)) {

                cooldownTime.put(p, 4);

                // PvP disable countdown

                cooldownTask.put(p, new BukkitRunnable() {
                  public void run() {


                    if(!enableproces.contains(p.getName())) {
                      enableproces.add(p.getName());
                    }

                    if(cooldownTime.get(p) >= 1) {
                      // Switching back to the diamond sword during the countdown keeps PvP on and
                      // ends the countdown.
                      if(p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
                        p.sendMessage("§cPVP Mode is not disabled, as you have an diamond sword in your hand !");

                        enableproces.remove(p.getName());
                        cooldownTime.remove(p);
                        cooldownTask.remove(p);
                        cancel();
                        return;
                      }
                    }

                    cooldownTime.put(p, cooldownTime.get(p) - 1);

                    if(cooldownTime.get(p) == 0) {
                      if(!p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
                        // Setting air clears all four armour slots, removing whatever is worn, not
                        // only the set given on enable.
                        p.getInventory().setItem(2, ironsword);

                        p.getInventory().setHelmet(new ItemStack(Material.AIR));
                        p.getInventory().setChestplate(new ItemStack(Material.AIR));
                        p.getInventory().setLeggings(new ItemStack(Material.AIR));
                        p.getInventory().setBoots(new ItemStack(Material.AIR));

                        enableproces.remove(p.getName());
                        pvpenable.remove(p.getName());
                        p.sendMessage("§cPvPLobby§8>§cPvP is now Disabled for you.");

                      } else {
                        p.sendMessage("§cPVP Mode is not disabled, as you have an diamond sword in your hand !");

                        enableproces.remove(p.getName());
                        pvpenable.remove(p.getName());
                      }

                      cooldownTime.remove(p);
                      cooldownTask.remove(p);
                      cancel();
                      return;
                    } else {
                      p.sendMessage("§aThe PVP Mode will be disabled in " + cooldownTime.get(p) + " seconds.");

                    }
                  }
                });

                // This timer starts after 10 ticks, so its four runs land at 0.5, 1.5, 2.5 and 3.5
                // seconds after the check.
                cooldownTask.get(p).runTaskTimer(Main.this, 10, 20);
              }
            }
          }
        }

      }
    },10);


  }

}
