/*
 * Checks how standing moves: trades counted per sample, attacks, kills, recovery, notification
 * routing, the history cap, one-time advancements, clamping, tier boundaries, the pardon fruit and
 * history age text. Each test uses its own player name so scores in the shared game stay apart.
 */
package com.example.villagestanding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.villagestanding.reputation.ReputationHistoryEntry;
import com.example.villagestanding.reputation.StandingTier;
import java.util.List;
import org.junit.jupiter.api.Test;

class StandingTest extends GameTest {
    @Test
    void tradesEarnOneEachCountedFromTheFirstSample() {
        // The sample 20 ticks after joining only sets the baseline, so the first 4 trades earn
        // nothing; the 3 made before the next sample earn +3.
        run("join Cy", "trade Cy 4", "tick 20");
        assertEquals(0, data("Cy").score);
        assertTrue(run("trade Cy 3", "tick 20").contains("[Cy chat] ▲ Reputation +3 (Trade with Villager)"));
        assertEquals(3, data("Cy").score);
    }

    @Test
    void attacksCostThreeForAVillagerAndFiveForAGolem() {
        run("join Di", "attack Di villager");
        assertEquals(-3, data("Di").score);
        run("attack Di golem");
        assertEquals(-8, data("Di").score);
    }

    @Test
    void killsCostFifteenAndAHostileKilledWithinTwelveBlocksOfAVillagerEarnsTwo() {
        // Killing a villager and a golem costs 15 each, giving -30. A zombie killed 12 blocks from
        // a villager earns 2 and one at 13 blocks earns nothing, so the score ends at -28.
        run("join Ed", "kill Ed villager", "kill Ed golem");
        assertEquals(-30, data("Ed").score);
        run("kill Ed zombie 12", "kill Ed zombie 13");
        assertEquals(-28, data("Ed").score);
    }

    @Test
    void negativeStandingRecoversOneEveryFiveMinutes() {
        // 6000 ticks is five minutes at 20 ticks a second: Fay goes from -20 to -19 while Gus at 0
        // stays put.
        run("join Fay", "join Gus", "/reputation set Fay -20", "tick 6000");
        assertEquals(-19, data("Fay").score);
        assertEquals(0, data("Gus").score);
    }

    @Test
    void notificationsFollowTheModeAndHistoryKeepsTheNewestFifteen() throws Exception {
        run("join Hal");
        config("{\"notificationMode\": \"ACTION_BAR\"}");
        assertTrue(run("attack Hal villager").contains("[Hal action bar] ▼ Reputation -3 (Attacked a villager)"));
        config("{\"notificationMode\": \"NONE\"}");
        assertFalse(run("attack Hal villager").contains("[Hal"));
        config("{}");
        assertTrue(run("attack Hal golem").contains("[Hal chat] ▼ Reputation -5 (Attacked an Iron Golem)"));
        // This makes 16 changes in all: two villager attacks, the golem attack and 13 zombie
        // kills. The oldest is dropped, so index 0 is the newest kill and index 14 the second
        // villager attack.
        for (int i = 0; i < 13; i++) run("kill Hal zombie");
        List<ReputationHistoryEntry> history = data("Hal").history;
        assertEquals(15, history.size());
        assertEquals("Defended a villager", history.get(0).action());
        assertEquals("Attacked a villager", history.get(14).action());
    }

    @Test
    void advancementsAreGrantedOnceAtPlusAndMinusFifty() {
        assertFalse(run("join Ivy", "/reputation set Ivy 49").contains("advancement"));
        // Only the first crossing of 50 grants the advancement; going to 60 and back to 50 does
        // not grant it again.
        String hero = run("/reputation set Ivy 50", "/reputation set Ivy 60", "/reputation set Ivy 50");
        assertEquals(1, hero.split("Ivy has made the advancement \\[Hero of the Folk]").length - 1);
        String outlaw = run("/reputation set Ivy -50", "/reputation set Ivy -60");
        assertEquals(1, outlaw.split("Ivy has made the advancement \\[Outlaw]").length - 1);
    }

    @Test
    void scoresClampToTheConfiguredBoundsAndRecordTheClampedChange() {
        run("join Jo", "/reputation set Jo 95", "/reputation add Jo 20");
        assertEquals(100, data("Jo").score);
        // The history records the change actually applied, +5 from 95 to 100, not the requested
        // +20.
        assertEquals(5, data("Jo").history.get(0).delta());
        run("/reputation add Jo -100", "/reputation add Jo -100");
        assertEquals(-100, data("Jo").score);
    }

    @Test
    void tiersChangeAtTheirBoundaries() {
        assertEquals(StandingTier.HATED, StandingTier.fromScore(-50));
        assertEquals(StandingTier.UNTRUSTED, StandingTier.fromScore(-10));
        assertEquals(StandingTier.NEUTRAL, StandingTier.fromScore(9));
        assertEquals(StandingTier.TRUSTED, StandingTier.fromScore(10));
        assertEquals(StandingTier.TRUSTED, StandingTier.fromScore(49));
        assertEquals(StandingTier.RESPECTED, StandingTier.fromScore(50));
    }

    @Test
    void eatingTheFruitPardonsAndItsTooltipHasThreeLines() {
        // -70 goes straight to 0, Neutral, and the single fruit is used up.
        String out = run("join Kit", "/reputation set Kit -70", "eat Kit");
        assertEquals(0, data("Kit").score);
        assertTrue(out.contains("[Kit chat] §6⚜ Royal Pardon: §eYour village standing has been restored to Neutral (0)."));
        assertTrue(out.contains("Kit eats a village_standing:fruit_of_absolution, 0 left"));
        assertEquals(3, run("tooltip").lines().count());
    }

    @Test
    void historyAgeReadsJustNowMinutesOrHours() {
        long now = System.currentTimeMillis();
        // Ages are floored: 90 seconds reads 1m, and 5,400,000 ms, or 90 minutes, reads 1h.
        assertEquals("just now", new ReputationHistoryEntry("a", 1, now - 30_000).getFormattedAge());
        assertEquals("1m ago", new ReputationHistoryEntry("a", 1, now - 90_000).getFormattedAge());
        assertEquals("1h ago", new ReputationHistoryEntry("a", 1, now - 5_400_000).getFormattedAge());
    }
}
