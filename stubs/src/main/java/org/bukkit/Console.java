// Stand-in for a Minecraft server's console, not the real one: the start of the stand-in server.
// It loads the plug-in, then plays the player actions typed on standard input, one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Each non-blank input line is split on whitespace, and its first word picks a Server call. A
 * command that names a player needs that player to have joined, or it fails. A failing line is
 * reported, and reading goes on. Such lines include one with a missing word, a number that does
 * not parse, or a player who is not online.
 */
public final class Console {

  private static final String[] ARMOR = {"helmet", "chestplate", "leggings", "boots"};

  public static void main(String[] args) throws Exception {
    System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
    Server server = new Server();
    System.out.println("Enabled " + server.load().getClass().getName() + " from plugin.yml");
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line; (line = in.readLine()) != null; ) {
      if (!line.isBlank()) {
        try {
          run(server, line.trim().split("\\s+"));
        } catch (RuntimeException e) {
          System.out.println("Cannot do '" + line.trim() + "': " + e.getMessage());
        }
      }
    }
  }

  private static void run(Server server, String[] words) {
    switch (words[0]) {
      case "join" -> server.join(words[1]);
      case "slot" -> server.switchSlot(online(server, words[1]), Integer.parseInt(words[2]));
      case "hit" -> System.out.println(words[1] + " hits " + words[2] + ": "
          + (server.hit(words[1], words[2]).isCancelled() ? "cancelled" : "went through"));
      case "die" -> {
        PlayerDeathEvent death = server.die(online(server, words[1]));
        System.out.println(words[1] + " died, dropping " + death.getDrops() + " and "
            + death.getDroppedExp() + " exp");
      }
      case "respawn" -> server.respawn(online(server, words[1]));
      case "quit" -> server.quit(online(server, words[1]));
      case "wait" -> server.runTicks(Long.parseLong(words[1]));
      case "inv" -> printInventory(online(server, words[1]));
      default -> System.out.println("Unknown command '" + words[0]
          + "': join, slot, hit, die, respawn, quit, wait or inv");
    }
  }

  private static Player online(Server server, String name) {
    Player player = server.getPlayer(name);
    if (player == null) {
      throw new IllegalArgumentException(name + " is not online");
    }
    return player;
  }

  private static void printInventory(Player player) {
    PlayerInventory inventory = player.getInventory();
    System.out.println(player.getName() + " holds slot " + inventory.getHeldItemSlot());
    for (int slot = 0; slot < 9; slot++) {
      if (inventory.getItem(slot) != null) {
        System.out.println("  slot " + slot + ": " + inventory.getItem(slot));
      }
    }
    ItemStack[] armor = inventory.getArmorContents();
    for (int part = 0; part < armor.length; part++) {
      if (armor[part] != null && armor[part].getType() != Material.AIR) {
        System.out.println("  " + ARMOR[part] + ": " + armor[part]);
      }
    }
  }
}
