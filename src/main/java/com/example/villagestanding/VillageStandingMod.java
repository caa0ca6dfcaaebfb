/*
 * Server-side setup for a per-player village reputation system, with the stored scores and tiers
 * held by ReputationManager. Initialization registers the Fruit of Absolution item, adds it to a
 * creative tab and to two level-5 villager trade pools, and registers the sync payload and
 * command. It then ties ReputationManager loading and saving to the server lifecycle. Entity use,
 * attack, death and end-of-tick events read tiers or adjust scores through ReputationManager. The
 * static tickCounter schedules the periodic saving, trade polling, score recovery and golem
 * targeting.
 */
package com.example.villagestanding;

import com.example.villagestanding.commands.ReputationCommand;
import com.example.villagestanding.config.VillageStandingConfig;
import com.example.villagestanding.items.FruitOfAbsolutionItem;
import com.example.villagestanding.network.ReputationSyncPayload;
import com.example.villagestanding.reputation.ReputationManager;
import com.example.villagestanding.reputation.StandingTier;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1439;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3852;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9306;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VillageStandingMod implements ModInitializer {
    public static final String MOD_ID = "village_standing";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Counts server ticks since this class loaded, and every periodic task keys off it with a
     * modulo. At the usual 20 ticks per second, 20 is one second, 40 is two seconds, 1200 is one
     * minute and 6000 is five minutes.
     */
    private static long tickCounter = 0;

    // Item Registry
    public static final class_2960 FRUIT_OF_ABSOLUTION_ID = class_2960.method_60655(MOD_ID, "fruit_of_absolution");
    /**
     * Runs during static initialization, before onInitialize, so the creative-tab and trade
     * lambdas can refer to the item. The item settings get a registry key built from the same
     * identifier the item is registered under.
     */
    public static final class_1792 FRUIT_OF_ABSOLUTION = class_2378.method_10230(
            class_7923.field_41178,
            FRUIT_OF_ABSOLUTION_ID,
            new FruitOfAbsolutionItem(new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, FRUIT_OF_ABSOLUTION_ID)))
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Village Standing Mod...");

        // Load the config
        VillageStandingConfig.load();
        // Register creative tab item insertion
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
                .register(entries -> entries.method_45421(FRUIT_OF_ABSOLUTION));


        // Register villager trades for the Fruit of Absolution
        TradeOfferHelper.registerVillagerOffers(class_3852.field_17055, 5, factories -> {
            // The factory ignores its level, entity and random arguments, so every such villager
            // gets the same fixed offer.
            factories.add((level, entity, random) -> {
                return new class_1914(

                        new class_9306(class_1802.field_8687, 1),

                        Optional.of(new class_9306(class_1802.field_8279, 1)),

                        new class_1799(FRUIT_OF_ABSOLUTION, 1),

                        8,     // maxUses

                        15,

                        0.05f
                );
            });
        });

        // Same offer as the previous registration, added to a second profession's level-5 pool.
        TradeOfferHelper.registerVillagerOffers(class_3852.field_17060, 5, factories -> {
            factories.add((level, entity, random) -> {
                return new class_1914(

                        new class_9306(class_1802.field_8687, 1),

                        Optional.of(new class_9306(class_1802.field_8279, 1)),

                        new class_1799(FRUIT_OF_ABSOLUTION, 1),

                        8,     // maxUses

                        15,

                        0.05f
                );
            });
        });

        // Register S2C payload
        PayloadTypeRegistry.playS2C().register(ReputationSyncPayload.TYPE, ReputationSyncPayload.CODEC);

        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            ReputationCommand.register(dispatcher)
        );

        // Server lifecycle: load data
        ServerLifecycleEvents.SERVER_STARTED.register(ReputationManager::init);

        // Server lifecycle: save data
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> ReputationManager.save());

        ServerLifecycleEvents.BEFORE_SAVE.register((server, flush, forced) -> ReputationManager.save());

        // On player join: sync reputation
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Pushes the stored score to the client on join, so the client cache starts from
            // server data rather than its defaults.
            ReputationManager.syncPlayer(handler.field_14140);
        });

        // Villager interaction: detect hated players and apply trade discounts
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Runs only on the logical server with a real server player; the client-side call
            // falls through to the pass result below.
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                if (entity instanceof class_1646 villager) {
                    StandingTier tier = ReputationManager.getTier(serverPlayer.method_5667());

                    // A hated player is turned away before any price adjustment. The early return
                    // gives a result other than the pass-through at the end, which stops further
                    // handling of the click.
                    if (tier == StandingTier.HATED) {
                        villager.method_5783(class_3417.field_15008, 1.0f, 1.0f);
                        if (world instanceof class_3218 serverWorld) {
                            serverWorld.method_65096(class_2398.field_11231,
                                    villager.method_23317(), villager.method_23318() + 1.2, villager.method_23321(),
                                    5, 0.2, 0.2, 0.2, 0.05);
                        }
                        // The true flag targets the action-bar overlay rather than chat.
                        serverPlayer.method_7353(class_2561.method_43470("§cThis villager refuses to speak with you!"), true);
                        return class_1269.field_5814;
                    }

                    // Adjust trade prices by standing
                    if (VillageStandingConfig.get().tradeDiscounts) {
                        // The adjustment is written onto this villager's own offer objects and is
                        // recomputed from the current player's tier on every interaction. For a
                        // cost of 10, respected gives -3, trusted gives round(1.5)=2, so -2, and
                        // untrusted gives round(2.5)=3, so +3.
                        for (class_1914 offer : villager.method_8264()) {
                            int baseCost = offer.method_8246().method_7947();
                            if (tier == StandingTier.RESPECTED) {
                                // Math.max keeps any tiered change at least one item: a cost of 1
                                // gives round(0.3)=0, which is raised to 1.
                                offer.method_19273(-Math.max(1, (int)Math.round(baseCost * 0.30)));
                            } else if (tier == StandingTier.TRUSTED) {
                                offer.method_19273(-Math.max(1, (int)Math.round(baseCost * 0.15)));
                            } else if (tier == StandingTier.UNTRUSTED) {
                                offer.method_19273(Math.max(1, (int)Math.round(baseCost * 0.25)));
                            } else {
                                // Every other tier writes 0, clearing a value left by an earlier
                                // player's interaction.
                                offer.method_19273(0);
                            }
                        }
                    }
                }
            }
            return class_1269.field_5811;
        });

        // Attack events
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Each hit counts separately, so three hits on a villager cost -9 before any kill
            // penalty.
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                if (entity instanceof class_1646) {
                    ReputationManager.adjustReputation(serverPlayer, -3, "Attacked a villager");
                } else if (entity instanceof class_1439) {
                    ReputationManager.adjustReputation(serverPlayer, -5, "Attacked an Iron Golem");
                }
            }
            return class_1269.field_5811;
        });

        // Entity kill events
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only kills credited to a player change reputation.
            class_1297 attacker = damageSource.method_5529();
            if (attacker instanceof class_3222 player) {
                if (entity instanceof class_1646) {
                    // This stacks with the per-hit penalties from the attack callback.
                    ReputationManager.adjustReputation(player, -15, "Killed a villager");
                } else if (entity instanceof class_1439) {
                    ReputationManager.adjustReputation(player, -15, "Killed an Iron Golem");
                } else if (entity instanceof class_1588 hostile) {
                    // The hostile's bounding box is grown by 12 blocks on every side, and any
                    // villager inside it earns the killer +2.
                    class_238 box = hostile.method_5829().method_1014(12.0);
                    List<class_1646> nearbyVillagers = player.method_51469().method_18467(class_1646.class, box);
                    if (!nearbyVillagers.isEmpty()) {
                        ReputationManager.adjustReputation(player, 2, "Defended a villager");
                    }
                }
            }
        });

        // Periodic tasks
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;

            if (tickCounter % 1200 == 0) {
                // Saves at most once a minute, and only when ReputationManager reports unsaved
                // changes.
                ReputationManager.saveIfDirty();
            }

            if (tickCounter % 20 == 0) {
                // Polls each online player's trade statistic once a second instead of hooking the
                // trade itself.
                for (class_3222 player : server.method_3760().method_14571()) {
                    int currentTrades = player.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15378));
                    ReputationManager.PlayerData data = ReputationManager.getOrCreate(player.method_5667());

                    // -1 marks an unset baseline. The first sample only records the current count,
                    // so trades made before tracking began earn nothing.
                    if (data.lastTradeCount == -1) {
                        data.lastTradeCount = currentTrades;
                        continue;
                    }

                    if (currentTrades > data.lastTradeCount) {
                        // Several trades within one second are rewarded together: a baseline of 40
                        // and a count of 43 give +3.
                        int deltaTrades = currentTrades - data.lastTradeCount;
                        data.lastTradeCount = currentTrades;
                        ReputationManager.adjustReputation(player, deltaTrades, "Trade with Villager");
                    }
                }
            }

            if (tickCounter % 6000 == 0) {
                for (class_3222 player : server.method_3760().method_14571()) {
                    // Only negative scores recover, by 1 every five minutes, so a score of -10
                    // takes ten cycles to reach 0.
                    if (ReputationManager.getReputation(player.method_5667()) < 0) {
                        ReputationManager.adjustReputation(player, 1, "Peaceful cooldown");
                    }
                }
            }

            // The config flag is checked first, so with hostility off no player or golem lookups
            // run.
            if (VillageStandingConfig.get().golemHostility && tickCounter % 40 == 0) {
                for (class_3222 player : server.method_3760().method_14571()) {
                    StandingTier tier = ReputationManager.getTier(player.method_5667());
                    if (tier == StandingTier.HATED) {
                        class_238 box = player.method_5829().method_1014(16.0);
                        List<class_1439> nearbyGolems = player.method_51469().method_18467(class_1439.class, box);
                        for (class_1439 golem : nearbyGolems) {
                            // Reassigns the target only when the golem has none or targets a
                            // different entity, so an existing pursuit of this player is left
                            // alone.
                            if (golem.method_5968() == null || !golem.method_5968().equals(player)) {
                                golem.method_5980(player);
                            }
                        }
                    }
                }
            }
        });

        LOGGER.info("Village Standing Mod initialized successfully!");
    }
}
