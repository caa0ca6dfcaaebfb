/*
 * Checks the /reputation command. The bare form reports the caller's own score, tier and tier
 * text, and it needs a player. check, add and set work only for operators and the console, and
 * reload rereads the server config file.
 */
package com.example.villagestanding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandTest extends GameTest {
    @Test
    void reputationReportsTheCallersStandingAndNeedsAPlayer() {
        String out = run("join Pia", "/reputation set Pia -12", "Pia /reputation");
        assertTrue(out.contains("[Pia chat] Current Score: -12"));
        assertTrue(out.contains("[Pia chat] Status Tier: Untrusted"));
        assertTrue(out.contains("[Pia chat] Villagers are suspicious of you and raise prices."));
        assertTrue(run("/reputation").contains("[Server] A player is required to run this command here"));
    }

    @Test
    void checkAddAndSetAreForOperatorsAndTheConsole() {
        run("join Quin", "join Rae", "op Quin");
        // 95 then 20 would make 115, but the score stops at the default cap of 100.
        assertTrue(run("Quin /reputation add Rae 95").contains("[Quin chat] Adjusted Rae's standing by 95"));
        assertTrue(run("/reputation add Rae 20").contains("[Server] Adjusted Rae's standing by 20"));
        assertEquals(100, data("Rae").score);
        assertTrue(run("Quin /reputation check Rae").contains("[Quin chat] Rae's Standing: 100 (Respected)"));
        // A non-operator gets the unknown-command error, as if set did not exist.
        assertTrue(run("Rae /reputation set Quin 5").contains("[Rae chat] Unknown or incomplete command"));
        assertTrue(run("/reputation set Rae 101").contains("Integer must not be more than 100, found 101"));
        assertTrue(run("/reputation check Nobody").contains("No player was found"));
    }

    @Test
    void reloadRereadsTheConfigFile() throws Exception {
        run("join Sam");
        assertTrue(config("{\"maxReputation\": 30}").contains("[Server] Village Standing configuration reloaded."));
        run("/reputation set Sam 60");
        assertEquals(30, data("Sam").score);
        // Restores the defaults so the cap of 30 does not carry into later tests of this game.
        config("{}");
    }
}
