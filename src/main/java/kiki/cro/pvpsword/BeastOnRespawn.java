/*
 * Clears death drops and, shortly after respawn, puts the player back in the PvP-off state: the
 * iron sword returns to slot 2, any countdown is cancelled and the name leaves both Main lists.
 */
package kiki.cro.pvpsword;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BeastOnRespawn implements Listener {

  private final Main plugin;

  public BeastOnRespawn(Main plugin) {
    this.plugin = plugin;
  }

  @EventHandler
  public void onPlayerDeath(PlayerDeathEvent e) {
    // Each death drops just 1 experience point, whatever the victim's level, and none of the items
    // the victim carried.
    e.setDroppedExp(1);
    e.getDrops().clear();
  }

  @EventHandler
  public void onRespawn(PlayerRespawnEvent e) {
    Player p = e.getPlayer();

    // Deferred by 2 ticks on the main thread, so the reset runs after the respawn event has
    // finished.
    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
      @Override
      public void run() {
        ItemStack ironsword = new ItemStack(Material.IRON_SWORD, 1);
        ItemMeta ironswordmeta = ironsword.getItemMeta();
        ironswordmeta.setDisplayName("§5§lPvP §2§lSword §7(Hold to Enable PvP)");

        List<String> ironlore = new ArrayList<String>();
        ironlore.add("§bPvP is currently enabled.");

        ironswordmeta.setLore(ironlore);

        ironsword.setItemMeta(ironswordmeta);

        // A countdown left running would re-add the name to the in-progress list on its next run.
        plugin.cancelCountdown(p);
        plugin.getPvpEnable().remove(p.getName());
        plugin.getEnableProces().remove(p.getName());

        p.getInventory().setItem(2, ironsword);

        p.sendMessage("§cPvPLobby§8>§cPvP is now Disabled for you.");
      }
    },2L);
  }
}
