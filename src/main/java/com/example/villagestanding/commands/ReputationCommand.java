/*
 * Registers the /reputation command tree with a Brigadier dispatcher. The bare command reads the
 * caller's own score from ReputationManager and passes four styled text lines to
 * player.method_64398. The check, add, set and reload subcommands sit behind one shared requires
 * predicate. Score changes go through ReputationManager, which clamps, records history, notifies
 * and syncs the target; reload re-reads VillageStandingConfig.
 */
package com.example.villagestanding.commands;

import com.example.villagestanding.config.VillageStandingConfig;
import com.example.villagestanding.reputation.ReputationManager;
import com.example.villagestanding.reputation.StandingTier;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_11560;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ReputationCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The same requires predicate is repeated on check, add, set and reload, and the bare
        // command has none, so a change to who may run them must be made in all four places.
        dispatcher.register(class_2170.method_9247("reputation")
                .executes(context -> {
                    class_3222 player = context.getSource().method_9207();
                    // getReputation goes through getOrCreate, so a player with no record gets one
                    // seeded from startingReputation; it is not marked dirty, so it reaches the
                    // file only with a later save.
                    int score = ReputationManager.getReputation(player.method_5667());
                    StandingTier tier = StandingTier.fromScore(score);

                    player.method_64398(class_2561.method_43470("=== Village Standing ===")
                            .method_27695(class_124.field_1065, class_124.field_1067));
                    // Non-negative scores get an explicit plus sign: 12 prints "+12" and 0 prints
                    // "+0", while -7 prints "-7" from Java's own minus. The number and tier name
                    // both use the tier's formatting.
                    player.method_64398(class_2561.method_43470("Current Score: ")
                            .method_27692(class_124.field_1080)
                            .method_10852(class_2561.method_43470((score >= 0 ? "+" : "") + score)
                                    .method_27695(tier.getFormatting(), class_124.field_1067)));
                    player.method_64398(class_2561.method_43470("Status Tier: ")
                            .method_27692(class_124.field_1080)
                            .method_10852(class_2561.method_43470(tier.getDisplayName())
                                    .method_27695(tier.getFormatting(), class_124.field_1067)));
                    player.method_64398(class_2561.method_43470(tier.getDescription())
                            .method_27695(class_124.field_1063, class_124.field_1056));

                    // Each executes lambda returns 1 as its Brigadier result.
                    return 1;
                })
                .then(class_2170.method_9247("check")
                        .requires(source -> !source.method_43737() || source.method_9211().method_3760().method_14569(new class_11560(source.method_44023().method_7334())))
                        .then(class_2170.method_9244("target", class_2186.method_9305())
                                .executes(context -> {
                                    class_3222 target = class_2186.method_9315(context, "target");
                                    int score = ReputationManager.getReputation(target.method_5667());
                                    // The tier is derived from the same score that is printed, so
                                    // the name and formatting always match the number.
                                    StandingTier tier = StandingTier.fromScore(score);
                                    context.getSource().method_9226(() -> class_2561.method_43470(target.method_5477().getString() + "'s Standing: " + score + " (" + tier.getDisplayName() + ")")
                                            .method_27692(tier.getFormatting()), false);
                                    return 1;
                                })))
                .then(class_2170.method_9247("add")
                        .requires(source -> !source.method_43737() || source.method_9211().method_3760().method_14569(new class_11560(source.method_44023().method_7334())))
                        .then(class_2170.method_9244("target", class_2186.method_9305())
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer(-100, 100))
                                        .executes(context -> {
                                            class_3222 target = class_2186.method_9315(context, "target");
                                            // Brigadier rejects amounts outside -100 to 100 before
                                            // this runs, and ReputationManager then clamps the
                                            // result again to the configured minimum and maximum.
                                            int amount = IntegerArgumentType.getInteger(context, "amount");
                                            // When the clamped change is zero, for example adding
                                            // 10 to a player already at the maximum,
                                            // adjustReputation adds no history and sends no
                                            // notification or sync.
                                            ReputationManager.adjustReputation(target, amount, "Admin adjustment");
                                            // The feedback repeats the requested amount, which can
                                            // differ from the change actually applied: at 95 with
                                            // a maximum of 100, adding 10 reports 10 while the
                                            // score moves by 5.
                                            context.getSource().method_9226(() -> class_2561.method_43470("Adjusted " + target.method_5477().getString() + "'s standing by " + amount)
                                                    .method_27692(class_124.field_1060), true);
                                            return 1;
                                        }))))
                .then(class_2170.method_9247("set")
                        .requires(source -> !source.method_43737() || source.method_9211().method_3760().method_14569(new class_11560(source.method_44023().method_7334())))
                        .then(class_2170.method_9244("target", class_2186.method_9305())
                                .then(class_2170.method_9244("score", IntegerArgumentType.integer(-100, 100))
                                        .executes(context -> {
                                            class_3222 target = class_2186.method_9315(context, "target");
                                            int score = IntegerArgumentType.getInteger(context, "score");
                                            // The history delta is the difference from the old
                                            // score, so setting 20 on a player at 35 logs -15
                                            // under "Admin set".
                                            ReputationManager.setReputation(target, score, "Admin set");
                                            context.getSource().method_9226(() -> class_2561.method_43470("Set " + target.method_5477().getString() + "'s standing to " + score)
                                                    .method_27692(class_124.field_1060), true);
                                            return 1;
                                        }))))
                .then(class_2170.method_9247("reload")
                        .requires(source -> !source.method_43737() || source.method_9211().method_3760().method_14569(new class_11560(source.method_44023().method_7334())))
                        .executes(context -> {
                            // ReputationManager reads its bounds, starting score and notification
                            // mode through VillageStandingConfig.get() on every call and keeps no
                            // copy, so later changes use whatever get() returns after this reload.
                            VillageStandingConfig.load();
                            context.getSource().method_9226(() -> class_2561.method_43470("Village Standing configuration reloaded.")
                                    .method_27692(class_124.field_1060), true);
                            return 1;
                        }))
        );
    }
}
