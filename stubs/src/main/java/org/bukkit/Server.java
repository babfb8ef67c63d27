// Stand-in for a Minecraft server running the Bukkit API, not the real one: it loads the
// plug-in, keeps the online players, turns their actions into events and runs the ticks.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final Map<String, Player> players = new HashMap<>();

  /** The new server is the one that Bukkit.getServer() returns from now on. */
  public Server() {
    Bukkit.setServer(this);
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  /** Reads plugin.yml from the classpath, creates the class its main: names and enables it. */
  public JavaPlugin load() throws ReflectiveOperationException, IOException {
    String main;
    try (InputStream yml = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
      main = new String(yml.readAllBytes(), StandardCharsets.UTF_8).lines()
          .filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
    plugin.onEnable();
    return plugin;
  }

  /** The online player of that name, or null. */
  public Player getPlayer(String name) {
    return players.get(name);
  }

  public Player join(String name) {
    Player player = new Player(name);
    players.put(name, player);
    pluginManager.callEvent(new PlayerJoinEvent(player));
    return player;
  }

  /** The event fires while the old slot is still held; the slot changes after it. */
  public void switchSlot(Player player, int slot) {
    pluginManager.callEvent(new PlayerItemHeldEvent(player));
    player.getInventory().setHeldItemSlot(slot);
  }

  /** A name with no online player stands for a mob of that name. */
  public EntityDamageByEntityEvent hit(String damager, String target) {
    EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(entity(damager), entity(target));
    pluginManager.callEvent(event);
    return event;
  }

  private Entity entity(String name) {
    Player player = players.get(name);
    return player != null ? player : new Entity(name);
  }

  /** Fires with all the player holds and wears as drops, then empties the inventory. */
  public PlayerDeathEvent die(Player player) {
    List<ItemStack> drops = new ArrayList<>();
    for (ItemStack item : player.getInventory().getContents()) {
      if (item != null && item.getType() != Material.AIR) {
        drops.add(item);
      }
    }
    PlayerDeathEvent event = new PlayerDeathEvent(drops);
    pluginManager.callEvent(event);
    player.getInventory().clear();
    return event;
  }

  public void respawn(Player player) {
    pluginManager.callEvent(new PlayerRespawnEvent(player));
  }

  public void quit(Player player) {
    pluginManager.callEvent(new PlayerQuitEvent(player));
    players.remove(player.getName());
  }

  public void runTicks(long ticks) {
    for (long tick = 0; tick < ticks; tick++) {
      scheduler.tick();
    }
  }
}
