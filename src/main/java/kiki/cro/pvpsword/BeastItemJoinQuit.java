/*
 * Gives every joining player the iron sword in hotbar slot 2 and, on quit, resets that player's
 * countdown and PvP state held in the shared Main instance.
 */
package kiki.cro.pvpsword;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BeastItemJoinQuit implements Listener {

  private final Main plugin;

  public BeastItemJoinQuit(Main plugin) {
    this.plugin = plugin;
  }

  @EventHandler
  public void OnJoin(PlayerJoinEvent e) {
    Player p = e.getPlayer();

    // Main checks only the material, so holding this iron sword is what starts its enable
    // countdown; the name and lore are only displayed text.
    ItemStack sword = new ItemStack(Material.IRON_SWORD,1);
    ItemMeta swordmeta = sword.getItemMeta();
    swordmeta.setDisplayName("§5§lPvP §2§lSword §7(Hold to Enable PvP)");

    List<String> lore = new ArrayList<String>();
    lore.add("§bHold for 3 Seconds to enable PvP!");

    swordmeta.setLore(lore);

    sword.setItemMeta(swordmeta);

    // Index 2 is the third hotbar slot, and any item already there is replaced.
    e.getPlayer().getInventory().setItem(2,sword);
    p.sendMessage("test");

  }

  @EventHandler
  public void OnQuit(PlayerQuitEvent e) {
    Player p = e.getPlayer();

    // Stopping the countdown and removing the name from both lists means a rejoin starts with PvP
    // off and no countdown running.
    plugin.cancelCountdown(p);
    plugin.getEnableProces().remove(p.getName());
    plugin.getPvpEnable().remove(p.getName());
  }
}
