/*
 * Checks the client side through GameTest.run. The standing key opens the Village Standing screen,
 * whose buttons switch tabs, cycle and save the HUD settings, and close it. The HUD bar shows
 * according to the mode and is drawn at a fixed spot for each position. Tia joins once for the
 * whole class.
 */
package com.example.villagestanding;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.villagestanding.client.config.VillageStandingClientConfig;
import com.example.villagestanding.client.config.VillageStandingClientConfig.HudMode;
import com.example.villagestanding.client.config.VillageStandingClientConfig.HudPosition;
import java.nio.file.Files;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    @BeforeAll
    static void joinAtThisClient() {
        run("join Tia");
    }

    static String draw() {
        return run("draw " + dir.resolve("frame.png"));
    }

    @Test
    void keyOpensTheDossierWhoseButtonsSwitchTabsSaveTheHudAndClose() throws Exception {
        assertTrue(run("restart", "key").contains("screen: none"));
        assertTrue(run("join Tia", "key").contains("screen: Village Standing"));
        assertTrue(run("click Causes", "draw " + dir.resolve("dossier.png")).contains("What Affects Your Standing"));
        // One click each moves HUD from DYNAMIC to ALWAYS and Pos from TOP_CENTER to TOP_LEFT, and
        // the file holds both before Close is clicked.
        run("click HUD", "click Pos");
        String saved = Files.readString(dir.resolve("config/village_standing_client.json"));
        assertTrue(saved.contains("\"ALWAYS\"") && saved.contains("\"TOP_LEFT\""), saved);
        assertTrue(run("click Close").contains("screen: none"));
    }

    @Test
    void hudIsDrawnPerModeAndPositionWithTheTierBadge() {
        VillageStandingClientConfig.Data hud = VillageStandingClientConfig.get();
        // Both fields are set first because the static settings are shared, and the other test may
        // leave them at ALWAYS and TOP_LEFT.
        hud.hudMode = HudMode.DYNAMIC;
        hud.hudPosition = HudPosition.TOP_CENTER;
        assertTrue(run("/reputation set Tia -60", "draw " + dir.resolve("frame.png")).contains("text at 171,5: ☠ OUTLAW (-60)"));
        // After 141 more ticks the DYNAMIC bar is gone, while ALWAYS still draws it and HIDDEN
        // never does.
        run("tick 141");
        assertFalse(draw().contains("OUTLAW"));
        hud.hudMode = HudMode.ALWAYS;
        assertTrue(draw().contains("OUTLAW (-60)"));
        hud.hudMode = HudMode.HIDDEN;
        assertFalse(draw().contains("OUTLAW"));
        hud.hudMode = HudMode.ALWAYS;
        Map.of(HudPosition.TOP_CENTER, "114,14", HudPosition.TOP_LEFT, "0,16", HudPosition.TOP_RIGHT, "229,16",
                HudPosition.ABOVE_HOTBAR, "114,178", HudPosition.BOTTOM_LEFT, "0,190", HudPosition.BOTTOM_RIGHT, "229,190")
                .forEach((position, at) -> {
                    hud.hudPosition = position;
                    assertTrue(draw().contains("text at " + at + ": ☠\n"), position.name());
                });
    }
}
