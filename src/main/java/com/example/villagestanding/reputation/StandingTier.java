/*
 * Splits scores into five named tiers, each with display text, a formatting value and a
 * description, and fromScore picks the tier for a given score. The stored minimum and maximum
 * scores are only returned by their getters; fromScore does not consult them.
 */
package com.example.villagestanding.reputation;

import net.minecraft.class_124;

public enum StandingTier {
    HATED("Hated", -100, -50, class_124.field_1079, "Villagers despise you. Golems attack on sight!"), // DARK_RED
    UNTRUSTED("Untrusted", -49, -10, class_124.field_1061, "Villagers are suspicious of you and raise prices."), // RED
    NEUTRAL("Neutral", -9, 9, class_124.field_1080, "You are a stranger to local villages."), // GRAY
    TRUSTED("Trusted", 10, 49, class_124.field_1075, "Villagers welcome you and offer trade discounts."), // AQUA
    RESPECTED("Respected", 50, 100, class_124.field_1065, "You are celebrated as an honored protector of villages!"); // GOLD

    private final String displayName;
    private final int minScore;
    private final int maxScore;
    private final class_124 formatting;
    private final String description;

    StandingTier(String displayName, int minScore, int maxScore, class_124 formatting, String description) {
        this.displayName = displayName;
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.formatting = formatting;
        this.description = description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getMinScore() {
        return minScore;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public class_124 getFormatting() {
        return formatting;
    }

    public String getDescription() {
        return description;
    }

    public static StandingTier fromScore(int score) {
        // Only upper limits are tested, from the bottom tier up, so every int maps to a tier: -10
        // is UNTRUSTED, -9 NEUTRAL and 10 TRUSTED, and values beyond -100 or 100 fall into HATED
        // or RESPECTED.
        if (score <= -50) return HATED;
        if (score <= -10) return UNTRUSTED;
        if (score <= 9) return NEUTRAL;
        if (score <= 49) return TRUSTED;
        return RESPECTED;
    }
}
