/*
 * Checks how villagers react to standing. Prices follow the tier unless tradeDiscounts is off.
 * Hated players are refused with a sound, particles and a message, and golems target Hated players
 * unless golemHostility is off.
 */
package com.example.villagestanding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class VillageTest extends GameTest {
    /** The prices Lu pays at the given standing: the cleric's 10-emerald offer, then the 1-emerald fruit. */
    static String prices(int score) {
        // The greedy .* makes group 2 the emerald count of the last matching offer on that line.
        Matcher offers = Pattern.compile("offers: \\[(\\d+) .*, (\\d+) minecraft:emerald \\+")
                .matcher(run("/reputation set Lu " + score, "use Lu"));
        assertTrue(offers.find());
        return offers.group(1) + " " + offers.group(2);
    }

    @Test
    void pricesFollowTheTierUnlessDiscountsAreOff() throws Exception {
        run("join Lu");
        // Base prices 10 and 1 become 7 and 1 at 50, 8 and 1 at 10, and 13 and 2 at -10, and stay
        // unchanged at 0.
        assertEquals("7 1", prices(50));
        assertEquals("8 1", prices(10));
        assertEquals("13 2", prices(-10));
        assertEquals("10 1", prices(0));
        config("{\"tradeDiscounts\": false}");
        assertEquals("10 1", prices(50));
        config("{}");
    }

    @Test
    void hatedPlayersAreRefused() {
        String out = run("join Max", "/reputation set Max -50", "use Max");
        assertTrue(out.contains("The Cleric refuses Max"));
        assertTrue(out.contains("Cleric plays sound entity.villager.no"));
        assertTrue(out.contains("5 angry_villager particles"));
        assertTrue(out.contains("[Max action bar] §cThis villager refuses to speak with you!"));
    }

    @Test
    void golemsTargetHatedPlayersUnlessHostilityIsOff() throws Exception {
        // -50 is the Hated boundary, so Ned at -60 is targeted within 40 ticks and Oz at -49 is
        // not.
        String out = run("join Ned", "join Oz", "/reputation set Ned -60", "/reputation set Oz -49", "tick 40");
        assertTrue(out.contains("Iron Golem targets Ned"));
        assertFalse(out.contains("targets Oz"));
        config("{\"golemHostility\": false}");
        assertFalse(run("/reputation set Oz -60", "tick 40").contains("targets Oz"));
        config("{}");
    }
}
