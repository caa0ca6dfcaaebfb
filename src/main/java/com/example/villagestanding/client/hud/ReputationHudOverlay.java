/*
 * Draws a reputation bar on the client HUD: a badge naming the tier and score, a track split into
 * five colored zones, and a pin marking the score. Each clientTick call counts down a display
 * timer, moves animatedScore a step toward VillageStandingClientMod.clientScore, and restarts the
 * timer whenever that score changes. render reads this shared static state and the config to
 * choose a position and a fade alpha, then draws. HIDDEN mode never draws; DYNAMIC mode draws only
 * while the timer runs and fades out over its last 20 ticks.
 */
package com.example.villagestanding.client.hud;

import com.example.villagestanding.client.VillageStandingClientMod;
import com.example.villagestanding.client.config.VillageStandingClientConfig;
import com.example.villagestanding.reputation.StandingTier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class ReputationHudOverlay {

    /**
     * The bar's 170 px stand for scores from -100 to 100, so one pixel covers about 1.18 points.
     */
    private static final int BAR_WIDTH = 170;
    private static final int BAR_HEIGHT = 16;
    /**
     * Counted in clientTick calls, not frames.
     */
    private static final int DISPLAY_DURATION = 140;

    /**
     * Written by clientTick and triggerDisplay, read by render to decide visibility and fade.
     */
    private static int displayTicks = 0;
    /**
     * Starts at 0, so a first score of 0 is not counted as a change and does not show the bar.
     */
    private static int lastKnownScore = 0;
    private static float animatedScore = 0F;

    /* Cached badge string so we avoid MC string allocations every frame */
    private static String  cachedBadge      = "";
    private static int     cachedBadgeW     = 0;
    /**
     * Integer.MIN_VALUE does not match any real score, so the first render rebuilds the badge.
     */
    private static int     cachedBadgeScore = Integer.MIN_VALUE;
    private static StandingTier cachedBadgeTier = null;

    private static final String EMBLEM_OUTLAW = "§4☠";
    private static final String EMBLEM_HERO = "§2⚜";

    /**
     * Resets the countdown to its full length rather than adding to it, so repeated triggers never
     * stack.
     */
    public static void triggerDisplay() {
        displayTicks = DISPLAY_DURATION;
    }

    public static void clientTick() {
        if (displayTicks > 0) {
            displayTicks--;
        }

        int target = VillageStandingClientMod.clientScore;
        /* Exponential ease-out: faster when far, slower when close */
        animatedScore += (target - animatedScore) * 0.18F;
        // Without this snap the value would keep approaching the target in ever smaller steps and
        // never land on the exact integer.
        if (Math.abs(target - animatedScore) < 0.01F) {
            animatedScore = target;
        }

        if (target != lastKnownScore) {
            lastKnownScore = target;
            triggerDisplay();
        }
    }

    public static void render(class_332 guiGraphics) {
        VillageStandingClientConfig.Data cfg = VillageStandingClientConfig.get();
        if (cfg.hudMode == VillageStandingClientConfig.HudMode.HIDDEN) return;
        // DYNAMIC mode stays silent once the countdown has run out.
        if (cfg.hudMode == VillageStandingClientConfig.HudMode.DYNAMIC && displayTicks <= 0) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        class_327 font = client.field_1772;
        int screenWidth  = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        int x, y;
        switch (cfg.hudPosition) {
            case TOP_LEFT     -> { x = 14;                       y = 14; }
            case TOP_RIGHT    -> { x = screenWidth  - BAR_WIDTH - 14; y = 14; }
            case BOTTOM_LEFT  -> { x = 14;                       y = screenHeight - BAR_HEIGHT - 36; }
            case BOTTOM_RIGHT -> { x = screenWidth  - BAR_WIDTH - 14; y = screenHeight - BAR_HEIGHT - 36; }
            // The corner positions keep a 14 px margin, and the bottom positions sit 36 px higher
            // than the bar's height alone would need.
            case ABOVE_HOTBAR -> { x = (screenWidth - BAR_WIDTH) / 2; y = screenHeight - 64; }
            default           -> { x = (screenWidth - BAR_WIDTH) / 2; y = 12; }
        }

        // ── Alpha for fade ────────────────────────────────────
        int alpha = 255;
        // With displayTicks at 10, the ratio is 0.5 and alpha is 127. At 1 tick the raw value is
        // 12, so the floor of 16 applies.
        if (cfg.hudMode == VillageStandingClientConfig.HudMode.DYNAMIC && displayTicks < 20) {
            float fadeRatio = displayTicks / 20.0F;
            alpha = Math.max(16, (int) (255F * fadeRatio));
        }
        // Alpha goes in the top byte and is ORed with each 24-bit RGB constant below to form ARGB
        // colors.
        int alphaShift = alpha << 24;

        int bgOuter     = alphaShift | 0x1A140E;
        int bgInner     = alphaShift | 0x2C2117;
        guiGraphics.method_25294(x - 18, y - 9, x + BAR_WIDTH + 18, y + BAR_HEIGHT + 3, bgOuter);
        guiGraphics.method_25294(x - 17, y - 8, x + BAR_WIDTH + 17, y + BAR_HEIGHT + 2, bgInner);

        // ── Re-compute badge only when score/tier changes ────
        StandingTier tier = VillageStandingClientMod.clientTier;
        int currentScore  = VillageStandingClientMod.clientScore;

        // The empty check also forces a rebuild if the cached text was never set.
        if (currentScore != cachedBadgeScore || tier != cachedBadgeTier || cachedBadge.isEmpty()) {
            cachedBadgeScore = currentScore;
            cachedBadgeTier  = tier;
            // Negative scores already carry their own minus sign, and zero is shown as "+0".
            String sign = currentScore >= 0 ? "+" : "";

            // The switch has no default, so it names all five tiers; tier must not be null here or
            // the switch throws.
            cachedBadge = switch (tier) {
                case HATED      -> "§4☠ OUTLAW §c(" + sign + currentScore + ")";
                case UNTRUSTED  -> "§6⚠ SUSPECT §e(" + sign + currentScore + ")";
                case NEUTRAL    -> "§7⚖ NEUTRAL §f(" + sign + currentScore + ")";
                case TRUSTED    -> "§9⚜ ALLY §b(" + sign + currentScore + ")";
                case RESPECTED  -> "§2⚜ HERO §a(" + sign + currentScore + ")";
            };
            // The width is measured only when the text changes and is reused each frame to center
            // the badge.
            cachedBadgeW = font.method_1727(cachedBadge);
        }
        guiGraphics.method_51433(font, cachedBadge, x + (BAR_WIDTH - cachedBadgeW) / 2, y - 7, 0xFFFFFFFF, true);

        guiGraphics.method_51433(font, EMBLEM_OUTLAW, x - 14,             y + 2, 0xFFFFFFFF, true);
        guiGraphics.method_51433(font, EMBLEM_HERO,   x + BAR_WIDTH + 4,  y + 2, 0xFFFFFFFF, true);

        // ── Track bar ────────────────────────────────────────
        int trackY = y + 4;
        int trackH = BAR_HEIGHT - 10; // 6 px

        // Outer track frame
        int trackFrameColor = alphaShift | 0x101014;
        guiGraphics.method_25294(x - 1, trackY - 1, x + BAR_WIDTH + 1, trackY + trackH + 1, trackFrameColor);

        // Zone fills, one segment per standing tier
        int segHated = 42, segUntrusted = 76, segNeutral = 93, segTrusted = 127;

        // Hated: deep blood red
        guiGraphics.method_25294(x,                trackY, x + segHated,     trackY + trackH, alphaShift | 0x8B1E1E);
        // Untrusted: warm amber/orange
        guiGraphics.method_25294(x + segHated,     trackY, x + segUntrusted, trackY + trackH, alphaShift | 0xB45309);
        // Neutral: muted slate grey
        guiGraphics.method_25294(x + segUntrusted, trackY, x + segNeutral,   trackY + trackH, alphaShift | 0x4B5563);
        // Trusted: vivid sky blue
        guiGraphics.method_25294(x + segNeutral,   trackY, x + segTrusted,   trackY + trackH, alphaShift | 0x2563EB);
        // Respected: deep forest green
        guiGraphics.method_25294(x + segTrusted,   trackY, x + BAR_WIDTH,    trackY + trackH, alphaShift | 0x15803D);

        // Center line
        int centerX = x + BAR_WIDTH / 2;
        // centerX is x + 85, so this 2 px line marks score 0.
        guiGraphics.method_25294(centerX - 1, trackY - 2, centerX + 1, trackY + trackH + 2, alphaShift | 0xD1D5DB);

        // ── Pin ──────────────────────────────────────────────
        float clamped = Math.max(-100F, Math.min(100F, animatedScore));
        // A score of 25 gives 125 / 200 × 170 = 106.25, which truncates to x + 106. A score of
        // -100 maps to x and 100 maps to x + 170.
        int pinX = x + (int) (((clamped + 100F) / 200F) * BAR_WIDTH);
        pinX = Math.max(x, Math.min(x + BAR_WIDTH, pinX));

        // Gold pin with thin outer border
        guiGraphics.method_25294(pinX - 2, trackY - 3, pinX + 3, trackY + trackH + 3, alphaShift | 0x854D0E);
        guiGraphics.method_25294(pinX - 1, trackY - 3, pinX + 2, trackY + trackH + 3, alphaShift | 0xFFDF00);
        guiGraphics.method_25294(pinX,     trackY - 2, pinX + 1, trackY + trackH + 2, alphaShift | 0xFFFBEA);
    }
}
