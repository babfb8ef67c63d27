/*
 * Drives the plug-in named in plugin.yml through a fresh Server for each test. Each test joins
 * players A and B, then acts for them with slot switches, ticks, hits, deaths, respawns and quits.
 * Chat reaches System.out, which is redirected into an in-memory buffer so the tests can match the
 * countdown messages with regular expressions. Time moves only through runTicks, so each test can
 * check a countdown's end to the exact tick.
 */
package kiki.cro.pvpsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Plays each job on the stand-in server, which loads the plug-in through plugin.yml. */
class PvpSwordTest {

  private final ByteArrayOutputStream chat = new ByteArrayOutputStream();
  private Server server;
  private Player a;
  private Player b;

  @BeforeEach
  void start() throws Exception {
    // Redirected before the server loads, so that every message printed during loading and joining
    // lands in chat.
    System.setOut(new PrintStream(chat, true, StandardCharsets.UTF_8));
    server = new Server();
    server.load();
    a = server.join("A");
    b = server.join("B");
  }

  /**
   * The held event fires while slot 0, the starting slot, is still held, and then slot 2 becomes
   * held. Ninety ticks is the first count after which the holding test sees the diamond sword; 89
   * is not enough.
   */
  private void enable(Player player) {
    server.switchSlot(player, 2);
    server.runTicks(90);
  }

  private Material slot2(Player player) {
    return player.getInventory().getItem(2).getType();
  }

  private boolean told(String regex) {
    // (?s) lets the dots match across line breaks, so one pattern can span several printed
    // messages. The regex is inserted as it stands, so callers must escape any metacharacters.
    return chat.toString(StandardCharsets.UTF_8).matches("(?s).*" + regex + ".*");
  }

  @Test
  void joinGivesTheIronSwordInSlotTwo() {
    assertEquals(Material.IRON_SWORD, slot2(a));
  }

  @Test
  void holdingTheIronSwordTurnsPvpOnWhenTheCountdownEnds() {
    server.switchSlot(a, 2);
    // One tick short of the countdown's end, the sword has not changed yet; the next tick switches
    // it.
    server.runTicks(89);
    assertEquals(Material.IRON_SWORD, slot2(a));
    server.runTicks(1);
    assertEquals(Material.DIAMOND_SWORD, slot2(a));
    assertEquals(Material.IRON_HELMET, a.getInventory().getArmorContents()[0].getType());
    assertTrue(told("enabled in 3 .*enabled in 2 .*enabled in 1 .*PvP is now Enabled"));
  }

  @Test
  void switchingAwayAbortsTheEnableCountdown() {
    server.switchSlot(a, 2);
    // Moving away at tick 60, before the 90-tick end, cuts the countdown off.
    server.runTicks(60);
    server.switchSlot(a, 0);
    server.runTicks(10);
    assertTrue(told("PVP Mode is not enabled"));
    assertEquals(Material.IRON_SWORD, slot2(a));
  }

  @Test
  void holdingAnythingElseTurnsPvpOffWhenTheCountdownEnds() {
    enable(a);
    server.switchSlot(a, 0);
    server.runTicks(80);
    assertEquals(Material.IRON_SWORD, slot2(a));
    assertEquals(Material.AIR, a.getInventory().getArmorContents()[0].getType());
    assertTrue(told("disabled in 3 .*disabled in 1 .*PvP is now Disabled"));
  }

  @Test
  void goingBackToTheDiamondSwordAbortsTheDisableCountdown() {
    enable(a);
    enable(b);
    server.switchSlot(a, 0);
    server.runTicks(30);
    server.switchSlot(a, 2);
    server.runTicks(10);
    assertTrue(told("PVP Mode is not disabled"));
    // One hundred more ticks run past where the disable countdown would have ended, which shows
    // that the abort held.
    server.runTicks(100);
    assertFalse(server.hit("A", "B").isCancelled());
  }

  @Test
  void aPlayersHitGoesThroughOnlyWhenBothHavePvpOnAndAMobsIsLeftAlone() {
    // No player named Zombie is online, so the server treats the damager as a plain mob Entity.
    assertFalse(server.hit("Zombie", "A").isCancelled());
    enable(a);
    assertTrue(server.hit("A", "B").isCancelled());
    assertTrue(server.hit("B", "A").isCancelled());
    enable(b);
    assertFalse(server.hit("A", "B").isCancelled());
  }

  @Test
  void deathDropsNothingButOneExp() {
    PlayerDeathEvent death = server.die(a);
    assertTrue(death.getDrops().isEmpty());
    assertEquals(1, death.getDroppedExp());
  }

  @Test
  void respawnTurnsPvpOffAndGivesTheIronSwordBack() {
    enable(a);
    enable(b);
    server.respawn(a);
    // Two ticks pass so that any task scheduled during the respawn event runs before the checks.
    server.runTicks(2);
    assertEquals(Material.IRON_SWORD, slot2(a));
    assertTrue(server.hit("A", "B").isCancelled());
  }

  @Test
  void quittingAndJoiningAgainStartsWithPvpOff() {
    enable(a);
    enable(b);
    server.quit(a);
    a = server.join("A");
    assertTrue(server.hit("A", "B").isCancelled());
    server.switchSlot(a, 2);
    // The enable countdown is started, broken by switching away and back, and then A quits
    // mid-countdown. The 90 ticks let any pending countdown end while A is offline, and the
    // rejoined A must still have PvP off.
    server.runTicks(40);
    server.switchSlot(a, 0);
    server.switchSlot(a, 2);
    server.quit(a);
    server.runTicks(90);
    server.join("A");
    assertTrue(server.hit("A", "B").isCancelled());
  }
}
