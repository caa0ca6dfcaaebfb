/*
 * Checks startup: both entrypoints run, the fruit is registered and listed in the Food & Drink
 * tab, clerics and librarians sell it, and both config files are created.
 */
package com.example.villagestanding;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.villagestanding.client.VillageStandingClientMod;
import java.nio.file.Files;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void entrypointsLoadAndMasterVillagersSellTheRegisteredFruit() {
        // With no actions, run only starts the game, so the output holds what startup printed.
        String out = run();
        assertNotNull(VillageStandingClientMod.standingKey);
        // The registry must hold this exact item object under the fruit's id.
        assertSame(VillageStandingMod.FRUIT_OF_ABSOLUTION, class_7923.field_41178.entries.get(VillageStandingMod.FRUIT_OF_ABSOLUTION_ID));
        assertTrue(out.contains("Food & Drink tab: [village_standing:fruit_of_absolution]"));
        String offer = "1 minecraft:emerald + 1 minecraft:apple -> 1 village_standing:fruit_of_absolution (8 uses)";
        assertTrue(out.lines().anyMatch(line -> line.startsWith("Cleric offers") && line.contains(offer)));
        assertTrue(out.lines().anyMatch(line -> line.startsWith("Librarian offers") && line.contains(offer)));
        assertTrue(Files.exists(dir.resolve("config/village_standing.json")));
        assertTrue(Files.exists(dir.resolve("config/village_standing_client.json")));
    }
}
