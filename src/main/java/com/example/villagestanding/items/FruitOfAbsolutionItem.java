/*
 * Defines a food item with fixed food properties that resets the eater's standing through
 * ReputationManager.setReputation. When a class_3222 finishes eating it in a world where
 * method_8608() is false, the item sends a pardon message, spawns two bursts if the world is a
 * class_3218, and plays two sounds. It then hands off to the parent's method_7861. The tooltip
 * appends three fixed lines after the parent's.
 */
package com.example.villagestanding.items;

import com.example.villagestanding.reputation.ReputationManager;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;

public class FruitOfAbsolutionItem extends class_1792 {
    /**
     * Built once and shared by every instance; the constructor attaches it to whatever settings it
     * is given.
     */
    public static final class_4174 FOOD_PROPERTIES = new class_4174.class_4175()
            .method_19238(4)
            .method_19237(0.3F)
            .method_19240()
            .method_19242();

    public FruitOfAbsolutionItem(class_1792.class_1793 settings) {
        super(settings.method_19265(FOOD_PROPERTIES).method_7894(class_1814.field_8903));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Both conditions must hold; for any other user or world, only the parent's method_7861
        // runs.
        if (!world.method_8608() && user instanceof class_3222 player) {
            // Pardon: reset this player's standing to neutral. The reset goes through the
            // manager's clamp, so if the configured minimum is above 0 or the maximum below 0 the
            // result isn't 0 at all.
            ReputationManager.setReputation(player, 0, "Absolution Fruit consumed");

            // This message is sent even when setReputation changed nothing: a player already at 0
            // gets no history entry, notification or sync, only this line and the effects below.
            player.method_7353(class_2561.method_43470("§6⚜ Royal Pardon: §eYour village standing has been restored to Neutral (0)."), false);

            // Spawn two bursts of particles around the player
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_65096(
                        class_2398.field_11211,
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                        25, 0.4, 0.6, 0.4, 0.1
                );
                 serverWorld.method_65096(
                        class_2398.field_11220,
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                        20, 0.3, 0.5, 0.3, 0.15
                );
            }

            // Sound cues
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14709, class_3419.field_15248, 1.0F, 1.2F);

            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_19167, class_3419.field_15248, 0.7F, 1.6F);
        }

        // The parent call comes after the reputation change, so the reset happens whatever the
        // parent does with the stack.
        return super.method_7861(stack, world, user);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
        // The parent's lines go first, so these three always follow them.
        super.method_67187(stack, context, display, tooltip, type);

        tooltip.accept(class_2561.method_43470("§7Blessed royal fruit blessed by Master clergy.").method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43470("§eConsuming pardons all crimes across all villages.").method_27692(class_124.field_1054));
        tooltip.accept(class_2561.method_43470("§bRestores standing to §fNeutral (0)§b instantly.").method_27692(class_124.field_1075));
    }
}
