/*
 * Draws a centered 340x230 parchment panel with four switchable pages about the player's village
 * standing, plus footer buttons that cycle and persist two HUD settings held in
 * VillageStandingClientConfig. method_25426 creates every button. Each tab button's callback only
 * stores an index in activeTab, which method_25394 reads on every draw to place the gold underline
 * and pick the helper that paints the page body. Only the Overview page shows live data: each
 * frame it reads the static clientScore and clientTier from VillageStandingClientMod and rebuilds
 * its header text only when either changes. The other three pages draw fixed strings.
 */
package com.example.villagestanding.client.screen;

import com.example.villagestanding.client.VillageStandingClientMod;
import com.example.villagestanding.client.config.VillageStandingClientConfig;
import com.example.villagestanding.client.hud.ReputationHudOverlay;
import com.example.villagestanding.reputation.StandingTier;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Multi-tab "Village Standing Dossier" screen (client-side), drawn as a parchment scroll.
 */
@Environment(EnvType.CLIENT)
public class ReputationStatusScreen extends class_437 {

    /**
     * Panel size in pixels. method_25426 and method_25394 both center the panel with (field -
     * size) / 2, so buttons and frame stay aligned only while both use these constants; for
     * example, a field_22789 of 854 gives left = (854 - 340) / 2 = 257.
     */
    private static final int WIDTH = 340;
    private static final int HEIGHT = 230;

    /**
     * Index of the page shown: 0 Overview, 1 Effects, 2 Causes, 3 Redemption. method_25426 never
     * resets it, so the chosen page survives a repeated call.
     */
    private int activeTab = 0;
    /**
     * Holds the four tab buttons. It is cleared before refilling so that a repeated method_25426
     * call holds only the current four and not stale ones.
     */
    private final List<class_4185> tabButtons = new ArrayList<>();
    private class_4185 hudModeButton;
    private class_4185 hudPosButton;

    /**
     * The literal passed to super is this screen's title text.
     */
    public ReputationStatusScreen() {
        super(class_2561.method_43470("Village Standing"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Uses the same centering formula as method_25426's drawing counterpart in method_25394.
        // Widget positions below are offsets from this corner.
        int left = (this.field_22789 - WIDTH) / 2;
        int top = (this.field_22790 - HEIGHT) / 2;

        // Initialize Tab Buttons
        this.tabButtons.clear();
        // The tab x offsets 8, 78, 140 and 202 and widths 68, 60, 60 and 75 are repeated in the
        // tabLeft and tabWidth switches of method_25394, so moving a button means editing both
        // places. Each button spans top + 26 to top + 44, where the active underline begins.
        tabButtons.add(this.method_37063(class_4185.method_46430(class_2561.method_43470("Overview"), button -> setTab(0)).method_46434(left + 8, top + 26, 68, 18).method_46431()));
        tabButtons.add(this.method_37063(class_4185.method_46430(class_2561.method_43470("Effects"), button -> setTab(1)).method_46434(left + 78, top + 26, 60, 18).method_46431()));
        tabButtons.add(this.method_37063(class_4185.method_46430(class_2561.method_43470("Causes"), button -> setTab(2)).method_46434(left + 140, top + 26, 60, 18).method_46431()));
        tabButtons.add(this.method_37063(class_4185.method_46430(class_2561.method_43470("Redemption"), button -> setTab(3)).method_46434(left + 202, top + 26, 75, 18).method_46431()));

        // Add Footer HUD Mode toggle
        this.hudModeButton = this.method_37063(class_4185.method_46430(getHudModeText(), button -> {
            // Advances the shared config to the next mode, saves it and then relabels this button.
            // The relabel must follow the change because getHudModeText reads the config again, so
            // the label shows the mode just chosen. triggerDisplay runs last, after the new value
            // is stored.
            VillageStandingClientConfig.Data cfg = VillageStandingClientConfig.get();
            cfg.hudMode = cfg.hudMode.next();
            VillageStandingClientConfig.save();
            button.method_25355(getHudModeText());
            ReputationHudOverlay.triggerDisplay();
        }).method_46434(left + 10, top + HEIGHT - 24, 115, 18).method_46431());

        // Add Footer HUD Position toggle
        this.hudPosButton = this.method_37063(class_4185.method_46430(getHudPosText(), button -> {
            // Same cycle-save-relabel order as the mode button, applied to hudPosition and
            // labelled through getHudPosText.
            VillageStandingClientConfig.Data cfg = VillageStandingClientConfig.get();
            cfg.hudPosition = cfg.hudPosition.next();
            VillageStandingClientConfig.save();
            button.method_25355(getHudPosText());
            ReputationHudOverlay.triggerDisplay();
        }).method_46434(left + 130, top + HEIGHT - 24, 135, 18).method_46431());

        // Close button at the footer
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Close"), button -> this.method_25419())
                .method_46434(left + WIDTH - 65, top + HEIGHT - 24, 55, 18).method_46431());
    }

    /**
     * The label uses the enum constant's name() directly, so it shows the raw constant name. The
     * position label uses getDisplay() instead.
     */
    private class_2561 getHudModeText() {
        VillageStandingClientConfig.Data cfg = VillageStandingClientConfig.get();
        return class_2561.method_43470("HUD: " + cfg.hudMode.name());
    }

    private class_2561 getHudPosText() {
        VillageStandingClientConfig.Data cfg = VillageStandingClientConfig.get();
        return class_2561.method_43470("Pos: " + cfg.hudPosition.getDisplay());
    }

    /**
     * Only records the index. No redraw call is needed because method_25394 reads activeTab on
     * every frame.
     */
    private void setTab(int tab) {
        this.activeTab = tab;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Recomputed each frame with the same formula as in method_25426, so the frame lines up
        // with the buttons placed there.
        int left = (this.field_22789 - WIDTH) / 2;
        int top = (this.field_22790 - HEIGHT) / 2;

        // Ornate decorative border frames
        // Dark brown border
        guiGraphics.method_25294(left, top, left + WIDTH, top + HEIGHT, 0xFF362413);
        // Medium brown ornate border
        guiGraphics.method_25294(left + 2, top + 2, left + WIDTH - 2, top + HEIGHT - 2, 0xFF4D361F);
        // Inner parchment background
        guiGraphics.method_25294(left + 4, top + 4, left + WIDTH - 4, top + HEIGHT - 4, 0xFFF3E7C9); 
        // Slightly darker parchment inner shade for depth
        guiGraphics.method_25294(left + 6, top + 6, left + WIDTH - 6, top + HEIGHT - 6, 0xFFEBDCB6);

        // Header Styling
        guiGraphics.method_25294(left + 6, top + 6, left + WIDTH - 6, top + 24, 0xFF5C1A1B); // Mahogany brown header background
        // The header band covers top + 6 to top + 24, and this gold line overwrites its last pixel
        // row as a divider.
        guiGraphics.method_25294(left + 6, top + 23, left + WIDTH - 6, top + 24, 0xFFC8963E); // Divider gold line

        guiGraphics.method_51433(this.field_22793, "§6⚜ §eROYAL VILLAGE CHARTER §7— Standing Dossier §6⚜", left + 10, top + 9, 0xFFFFFFFF, false);

        // Draw Custom Tabs Underline/Active indicator
        int tabLeft;
        // Maps the active index back to the matching button's x offset and width. For example,
        // activeTab 3 gives an underline from left + 202 to left + 277, the exact span of the
        // Redemption button.
        switch (activeTab) {
            case 1: tabLeft = left + 78; break;
            case 2: tabLeft = left + 140; break;
            case 3: tabLeft = left + 202; break;
            default: tabLeft = left + 8; break;
        }
        int tabWidth;
        switch (activeTab) {
            case 1: tabWidth = 60; break;
            case 2: tabWidth = 60; break;
            case 3: tabWidth = 75; break;
            default: tabWidth = 68; break;
        }
        // Drawn from top + 44 to top + 46, directly under the tab buttons, which end at top + 26 +
        // 18 = top + 44.
        guiGraphics.method_25294(tabLeft, top + 44, tabLeft + tabWidth, top + 46, 0xFFC8963E); // Active tab underline

        // Render Tab Contents
        switch (activeTab) {
            // Each page helper receives the panel corner and draws its body from top + 52
            // downward, below the tab strip.
            case 0:
                renderOverviewTab(guiGraphics, left, top);
                break;
            case 1:
                renderEffectsTab(guiGraphics, left, top);
                break;
            case 2:
                renderCausesTab(guiGraphics, left, top);
                break;
            case 3:
                renderRedemptionTab(guiGraphics, left, top);
                break;
        }

        // Called after the frame and page body, so anything the superclass draws here is painted
        // over them.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Cache keys for the Overview header. MIN_VALUE, a null tier and an empty header together
     * guarantee a rebuild on the first frame.
     */
    private int cachedOverviewScore = Integer.MIN_VALUE;
    private StandingTier cachedOverviewTier = null;
    private String cachedOverviewHeader = "";

    private void renderOverviewTab(class_332 guiGraphics, int left, int top) {
        // Read on every frame from static client state. tier must be non-null, because the header
        // and the three perk switches below dereference it.
        int score = VillageStandingClientMod.clientScore;
        StandingTier tier = VillageStandingClientMod.clientTier;

        // Reputation Gauge Panel
        int gaugeY = top + 52;
        guiGraphics.method_25294(left + 10, gaugeY, left + WIDTH - 10, gaugeY + 44, 0xFFDFCE9F); // Boxed divider border
        guiGraphics.method_25294(left + 12, gaugeY + 2, left + WIDTH - 12, gaugeY + 42, 0xFFEFE2C2); // Box inner paper

        // Rebuild the header text only when score or tier changed
        if (score != cachedOverviewScore || tier != cachedOverviewTier || cachedOverviewHeader.isEmpty()) {
            cachedOverviewScore = score;
            cachedOverviewTier = tier;
            // Adds a plus sign for zero and positive scores, while negatives keep their own minus.
            // For example, 37 gives "+37", 0 gives "+0" and -12 gives "-12".
            String scoreStr = (score >= 0 ? "+" : "") + score;
            // The § codes colour the parts of the string, and the tier's formatting code precedes
            // the bold score. A TRUSTED tier at 37 reads roughly "Current Standing: +37 / 100
            // (TRUSTED)" once upper-cased.
            cachedOverviewHeader = "§4Current Standing: " + tier.getFormatting() + "§l" + scoreStr + " §8/ 100 §7(" + tier.getDisplayName().toUpperCase() + ")";
        }
        guiGraphics.method_51433(this.field_22793, cachedOverviewHeader, left + 18, gaugeY + 6, 0xFF2C1D11, false);

        // Draw multi-colored horizontal reputation bar
        int barX = left + 18;
        int barY = gaugeY + 20;
        // Equals 340 - 36 = 304 pixels, leaving an 18-pixel margin on each side inside the panel.
        int barW = WIDTH - 36;

        guiGraphics.method_25294(barX, barY, barX + barW, barY + 8, 0xFF38291A); // Backgrounds bar shadow
        // The cut points are fractions of the -100..100 range: 0.25 is -50, 0.45 is -10, 0.55 is
        // +10 and 0.75 is +50. With barW 304 they truncate to 76, 136, 167 and 228 pixels.
        int segHated = (int)(barW * 0.25);
        int segUntrusted = (int)(barW * 0.45);
        int segNeutral = (int)(barW * 0.55);
        int segTrusted = (int)(barW * 0.75);

        // Solid painted ranges
        guiGraphics.method_25294(barX, barY + 1, barX + segHated, barY + 7, 0xFF8B1E1E); // Hated Dark red
        // Each colour range starts where the previous one ended, and the last one ends at barW, so
        // the five ranges tile the bar without gaps.
        guiGraphics.method_25294(barX + segHated, barY + 1, barX + segUntrusted, barY + 7, 0xFFB45309); // Untrusted Orange
        guiGraphics.method_25294(barX + segUntrusted, barY + 1, barX + segNeutral, barY + 7, 0xFF6B7280); // Neutral Gray
        guiGraphics.method_25294(barX + segNeutral, barY + 1, barX + segTrusted, barY + 7, 0xFF2563EB); // Trusted Blue
        guiGraphics.method_25294(barX + segTrusted, barY + 1, barX + barW, barY + 7, 0xFF15803D); // Respected Green

        // Draw pointer marker based on current score (-100 to 100 scale)
        int pinX = barX + (int)(((score + 100.0) / 200.0) * barW);
        // Clamps the pin so the 3-pixel flag stays on the bar when the score lies outside
        // -100..100. The bounds are barX + 1 and barX + barW - 2 because the flag spans pinX - 1 to
        // pinX + 2.
        pinX = Math.max(barX + 1, Math.min(barX + barW - 2, pinX));
        // A score of 37 maps to (137 / 200) * 304 = 208.24, truncated to 208, which falls inside
        // the Trusted range 167..228. The flag rises 2 pixels above and below the 8-pixel bar.
        guiGraphics.method_25294(pinX - 1, barY - 2, pinX + 2, barY + 10, 0xFFFFD700); // Gold pointer flag

        guiGraphics.method_51433(this.field_22793, "§8-100 (Hated)", barX, barY + 10, 0xFF555555, false);
        // Places the middle label at barX + 152 - 18, shifted left from the bar's midpoint.
        guiGraphics.method_51433(this.field_22793, "§80 (Neutral)", barX + barW/2 - 18, barY + 10, 0xFF555555, false);
        guiGraphics.method_51433(this.field_22793, "§8+100 (Hero)", barX + barW - 48, barY + 10, 0xFF555555, false);

        // Active Perks Panel
        int descY = top + 104;
        guiGraphics.method_25294(left + 10, descY, left + WIDTH - 10, descY + 92, 0xFFDFCE9F); // Box drawing
        guiGraphics.method_25294(left + 12, descY + 2, left + WIDTH - 12, descY + 90, 0xFFEFE2C2); // Box inner paper

        guiGraphics.method_51433(this.field_22793, "§6✦ Local Sentiment & Perks", left + 18, descY + 6, 0xFF2C1D11, false);
        guiGraphics.method_25294(left + 18, descY + 16, left + WIDTH - 18, descY + 17, 0xFFBCA776); // Box divider line

        String discountLine;
        // Only RESPECTED, TRUSTED, UNTRUSTED and HATED get their own text. Any other tier falls to
        // the default standard-pricing line.
        switch (tier) {
            case RESPECTED: discountLine = "§2✔ 30% Trade Discount (Celebrated Hero)"; break;
            case TRUSTED: discountLine = "§2✔ 15% Trade Discount (Trusted Friend)"; break;
            case UNTRUSTED: discountLine = "§c✖ 25% Price Inflation (Suspicious outsider)"; break;
            case HATED: discountLine = "§4✖ Complete Trade Embargo (Refusal to deal)"; break;
            default: discountLine = "§8• Standard Market Pricing (Stranger)"; break;
        }
        guiGraphics.method_51433(this.field_22793, discountLine, left + 18, descY + 24, 0xFF000000, false);

        String golemLine;
        // Only RESPECTED and HATED change golem behaviour text, so TRUSTED and UNTRUSTED share the
        // neutral line.
        switch (tier) {
            case RESPECTED: golemLine = "§2✔ Iron Golems actively defend & bodyguard you"; break;
            case HATED: golemLine = "§4✖ Iron Golems are hostile and attack on sight!"; break;
            default: golemLine = "§8• Iron Golems remain neutral observers"; break;
        }
        guiGraphics.method_51433(this.field_22793, golemLine, left + 18, descY + 40, 0xFF000000, false);

        String villagerLine;
        // As with golems, only the two extreme tiers get distinct villager text.
        switch (tier) {
            case RESPECTED: villagerLine = "§2✔ Villagers cheer and welcome your arrival"; break;
            case HATED: villagerLine = "§4✖ Villagers flee into homes and shutter doors"; break;
            default: villagerLine = "§8• Villagers conduct normal routine business"; break;
        }
        guiGraphics.method_51433(this.field_22793, villagerLine, left + 18, descY + 56, 0xFF000000, false);

        guiGraphics.method_51433(this.field_22793, "§5Tip: Switch tabs above for causes & redemption advice.", left + 18, descY + 74, 0xFF555555, false);
    }

    /**
     * Every line on this page is fixed text. The score ranges in the labels are literals and are
     * not computed from StandingTier or from the bar cut points above.
     */
    private void renderEffectsTab(class_332 guiGraphics, int left, int top) {
        int cardY = top + 52;
        guiGraphics.method_25294(left + 10, cardY, left + WIDTH - 10, cardY + 144, 0xFFDFCE9F); // Box drawing
        guiGraphics.method_25294(left + 12, cardY + 2, left + WIDTH - 12, cardY + 142, 0xFFEFE2C2); // Box inner

        guiGraphics.method_51433(this.field_22793, "§6✦ Village Standing Faction Tiers", left + 18, cardY + 6, 0xFF2C1D11, false);
        guiGraphics.method_25294(left + 18, cardY + 16, left + WIDTH - 18, cardY + 17, 0xFFBCA776); // Divider line

        int rowY = cardY + 22;
        // Rows are 22 pixels apart, so the five rows run from cardY + 22 to about cardY + 120,
        // inside the card that ends at cardY + 142.
        renderTierRow(guiGraphics, left + 18, rowY, "Respected (+50 to +100)", "§230% Discount, Golem bodyguard protection, cheers");
        renderTierRow(guiGraphics, left + 18, rowY + 22, "Trusted (+10 to +49)", "§215% Discount, cheerful greeting murmurs");
        renderTierRow(guiGraphics, left + 18, rowY + 44, "Neutral (-9 to +9)", "§8Standard trade pricing, neutral guard posture");
        renderTierRow(guiGraphics, left + 18, rowY + 66, "Untrusted (-49 to -10)", "§625% Price markup, suspicious glares, disapprovals");
        renderTierRow(guiGraphics, left + 18, rowY + 88, "Hated (-100 to -50)", "§4Trade embargo, villagers flee, Golems kill on sight");
    }

    /**
     * Draws the name in bold via the §l prefix, then the perks line indented 6 pixels and 10
     * pixels lower. Each row therefore needs about 20 pixels, which the callers' 22-pixel spacing
     * allows for.
     */
    private void renderTierRow(class_332 guiGraphics, int x, int y, String tierName, String perks) {
        guiGraphics.method_51433(this.field_22793, "§l" + tierName, x, y, 0xFF2C1D11, false);
        guiGraphics.method_51433(this.field_22793, perks, x + 6, y + 10, 0xFF444444, false);
    }

    /**
     * Shows the standing changes as hard-coded strings, so any change to the real amounts must be
     * copied here by hand.
     */
    private void renderCausesTab(class_332 guiGraphics, int left, int top) {
        int cardY = top + 52;
        guiGraphics.method_25294(left + 10, cardY, left + WIDTH - 10, cardY + 144, 0xFFDFCE9F); // Box drawing
        guiGraphics.method_25294(left + 12, cardY + 2, left + WIDTH - 12, cardY + 142, 0xFFEFE2C2); // Box inner

        guiGraphics.method_51433(this.field_22793, "§6✦ What Affects Your Standing", left + 18, cardY + 6, 0xFF2C1D11, false);
        guiGraphics.method_25294(left + 18, cardY + 16, left + WIDTH - 18, cardY + 17, 0xFFBCA776); // Divider line

        int y = cardY + 22;
        // Gain lines sit 16 pixels apart. A divider at y + 63 separates them from the loss lines,
        // which start at y + 68.
        guiGraphics.method_51433(this.field_22793, "§2+1.0 §0per Completed Trade §7(honest commerce)", left + 18, y, 0xFF000000, false);
        guiGraphics.method_51433(this.field_22793, "§2+2.0 §0per Monster Slain near Villager §7(protection)", left + 18, y + 16, 0xFF000000, false);
        guiGraphics.method_51433(this.field_22793, "§2+20.0 §0per Cured Zombie Villager §7(humanitarian deed)", left + 18, y + 32, 0xFF000000, false);
        guiGraphics.method_51433(this.field_22793, "§2+30.0 §0for Defeating a Raid §7(Savior of the Village)", left + 18, y + 48, 0xFF000000, false);

        guiGraphics.method_25294(left + 18, y + 63, left + WIDTH - 18, y + 64, 0xFFBCA776); // Divider line

        guiGraphics.method_51433(this.field_22793, "§c-2.0 §0for Striking a Villager §7(minor assault)", left + 18, y + 68, 0xFF000000, false);
        guiGraphics.method_51433(this.field_22793, "§4-15.0 §0for Slaying a Villager §7(grave murder)", left + 18, y + 84, 0xFF000000, false);
        guiGraphics.method_51433(this.field_22793, "§4-25.0 §0for Slaying an Iron Golem §7(guard homicide)", left + 18, y + 100, 0xFF000000, false);
    }

    private void renderRedemptionTab(class_332 guiGraphics, int left, int top) {
        int cardY = top + 52;
        guiGraphics.method_25294(left + 10, cardY, left + WIDTH - 10, cardY + 144, 0xFFDFCE9F); // Box drawing
        guiGraphics.method_25294(left + 12, cardY + 2, left + WIDTH - 12, cardY + 142, 0xFFEFE2C2); // Box inner

        guiGraphics.method_51433(this.field_22793, "§6✦ Redemption Roadmap (Recovering Lost Trust)", left + 18, cardY + 6, 0xFF2C1D11, false);
        guiGraphics.method_25294(left + 18, cardY + 16, left + WIDTH - 18, cardY + 17, 0xFFBCA776); // Divider line

        int y = cardY + 20;
        guiGraphics.method_51433(this.field_22793, "§11. Night Watchman §8— +2 standing per monster kill.", left + 18, y, 0xFF000000, false);
        guiGraphics.method_51433(this.field_22793, "§7Slay Zombies & Skeletons near village perimeter to raise honor.", left + 26, y + 9, 0xFF333333, false);

        guiGraphics.method_51433(this.field_22793, "§12. The Humanitarian Cure §8— +20 standing per cure.", left + 18, y + 23, 0xFF000000, false);
        guiGraphics.method_51433(this.field_22793, "§7Cure zombie villagers with Weakness potion & Golden Apple.", left + 26, y + 32, 0xFF333333, false);

        guiGraphics.method_51433(this.field_22793, "§13. Natural Time Healing §8— +1 every 5m.", left + 18, y + 46, 0xFF000000, false);
        guiGraphics.method_51433(this.field_22793, "§7Maintain peace to slowly cool negative standing toward Neutral.", left + 26, y + 55, 0xFF333333, false);

        // This heading is drawn in an orange ARGB colour, 0xFFB45309, where the three steps above
        // use black.
        guiGraphics.method_51433(this.field_22793, "§64. Divine Absolution §8— Instant Reset to Neutral (0).", left + 18, y + 69, 0xFFB45309, false);
        guiGraphics.method_51433(this.field_22793, "§7Eat a §6Fruit of Absolution§7 (Master Cleric/Librarian trade: 1 Emerald + 1 Apple)", left + 26, y + 78, 0xFF333333, false);
        guiGraphics.method_51433(this.field_22793, "§7to completely cleanse all past crimes and restore your honor instantly!", left + 26, y + 88, 0xFF333333, false);
    }

    @Override
    public boolean method_25421() {
        return false; // Don't pause single-player world ticks
    }
}
