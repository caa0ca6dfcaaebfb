/*
 * Starts the shared game on a world whose reputations.json already gives Alex a score of 42 and
 * one history entry. It then checks that the data reach the client on join and are written on
 * save, on the one-minute check and on stop. It also checks that they survive a broken or missing
 * file and stay with their world folder. The file maps each offline UUID string to a score and a
 * history list.
 */
package com.example.villagestanding;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.villagestanding.client.VillageStandingClientMod;
import com.example.villagestanding.reputation.ReputationHistoryEntry;
import com.example.villagestanding.reputation.ReputationManager;
import com.example.villagestanding.reputation.StandingTier;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class StorageTest extends GameTest {
    static Path file;

    @BeforeAll
    static void startOnAStoredWorld() throws Exception {
        // Written before anyone joins so the first load reads it; the é checks that non-ASCII text
        // survives the round trip.
        file = dir.resolve("world/village_standing/reputations.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"" + StandInGame.offlineUuid("Alex") + "\": {\"score\": 42, \"history\": "
                + "[{\"action\": \"Défended a villager\", \"delta\": 2, \"timestamp\": 7}]}}");
        run("join Alex");
    }

    static int stored(String name) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject()
                .getAsJsonObject(StandInGame.offlineUuid(name).toString()).get("score").getAsInt();
    }

    @Test
    void joiningPlayersStandingReachesTheClient() {
        assertEquals(42, VillageStandingClientMod.clientScore);
        assertEquals(StandingTier.TRUSTED, VillageStandingClientMod.clientTier);
        assertEquals(List.of(new ReputationHistoryEntry("Défended a villager", 2, 7)), VillageStandingClientMod.clientHistory);
    }

    @Test
    void standingIsWrittenOnSaveOnTheMinuteCheckAndOnStop() throws Exception {
        run("join Bo", "/reputation set Bo 5", "save");
        assertEquals(5, stored("Bo"));
        // 1200 ticks is one minute, after which the file shows 6 without an explicit save.
        run("/reputation set Bo 6", "tick 1200");
        assertEquals(6, stored("Bo"));
        run("/reputation set Bo 7");
        game.stopServer();
        assertEquals(7, stored("Bo"));
    }

    @Test
    void aMalformedOrMissingFileLeavesStandingAsItWas() throws Exception {
        // Neither a parse failure nor a missing file touches the in-memory score of 42.
        Files.writeString(file, "{ not json");
        ReputationManager.load();
        assertEquals(42, data("Alex").score);
        Files.delete(file);
        ReputationManager.load();
        assertEquals(42, data("Alex").score);
    }

    @Test
    void anotherWorldStartsWithoutThisWorldsStanding() throws Exception {
        // A fresh world saves an empty object, and returning to the first world brings Alex's 42
        // back.
        run("restart second", "save");
        assertEquals("{}", Files.readString(dir.resolve("second/village_standing/reputations.json")));
        run("restart world");
        assertEquals(42, data("Alex").score);
    }
}
