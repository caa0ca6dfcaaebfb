/*
 * Holds every player's standing in one static map, persisted as pretty-printed JSON under the
 * world's village_standing folder. init must run first: it records the server, fixes the file
 * path, clears the map and loads the file; until then, load and save do nothing and advancements
 * are skipped. setReputation and adjustReputation share one path: they clamp to the configured
 * bounds, and only on a real change do they add history, mark dirty, notify, sync the client and
 * check advancements. saveIfDirty writes the file only after such a change.
 */
package com.example.villagestanding.reputation;

import com.example.villagestanding.VillageStandingMod;
import com.example.villagestanding.config.VillageStandingConfig;
import com.example.villagestanding.network.ReputationSyncPayload;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_167;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5218;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReputationManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(VillageStandingMod.MOD_ID);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static File dataFile;

    /**
     * Gson neither writes the two transient fields nor reads them back, so they hold their initial
     * values after every load.
     */
    public static class PlayerData {
        public int score = 0;
        public List<ReputationHistoryEntry> history = new ArrayList<>();
        // Not persisted
        public transient Map<UUID, Integer> dailyTrades = new HashMap<>();
        public transient int lastTradeCount = -1;
    }

    private static final Map<UUID, PlayerData> PLAYER_DATA = new ConcurrentHashMap<>();
    private static boolean dirty = false;
    private static MinecraftServer serverInstance;

    public static void init(MinecraftServer server) {
        serverInstance = server;
        File worldDir = server.method_27050(class_5218.field_24188).toFile();
        File modDir = new File(worldDir, "village_standing");
        modDir.mkdirs();
        dataFile = new File(modDir, "reputations.json");
        // A newly started world begins without the standing of any world opened before it.
        PLAYER_DATA.clear();
        load();
    }

    public static void load() {
        // A missing file, or a call before init, leaves the map as it is.
        if (dataFile == null || !dataFile.exists()) return;
        try (FileReader reader = new FileReader(dataFile)) {
            Type type = new TypeToken<Map<UUID, PlayerData>>(){}.getType();
            Map<UUID, PlayerData> loaded = GSON.fromJson(reader, type);
            // An empty file parses to null and keeps the current map; a parse failure goes to the
            // catch, which logs it and also keeps the map.
            if (loaded != null) {
                PLAYER_DATA.clear();
                PLAYER_DATA.putAll(loaded);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load village standing reputations", e);
        }
    }

    public static void save() {
        if (dataFile == null) return;
        try {
            dataFile.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(dataFile)) {
                GSON.toJson(PLAYER_DATA, writer);
            }
            // The dirty flag clears only after the writer has flushed and closed, so a failed save
            // is retried on the next saveIfDirty.
            dirty = false;
        } catch (Exception e) {
            LOGGER.error("Failed to save village standing reputations", e);
        }
    }

    public static void saveIfDirty() {
        if (dirty) {
            save();
        }
    }

    public static PlayerData getOrCreate(UUID uuid) {
        // A new record is seeded with startingReputation as configured, without the min/max clamp,
        // and creating it does not set dirty.
        return PLAYER_DATA.computeIfAbsent(uuid, id -> {
            PlayerData data = new PlayerData();
            data.score = VillageStandingConfig.get().startingReputation;
            return data;
        });
    }

    public static int getReputation(UUID uuid) {
        return getOrCreate(uuid).score;
    }

    public static StandingTier getTier(UUID uuid) {
        return StandingTier.fromScore(getReputation(uuid));
    }

    public static void setReputation(class_3222 player, int score, String reason) {
        PlayerData data = getOrCreate(player.method_5667());
        int oldScore = data.score;
        // With bounds -100 and 100, a request of 150 stores 100, and the delta is measured from
        // the old score, so going from 60 to 100 logs +40.
        int clamped = Math.max(VillageStandingConfig.get().minReputation, Math.min(VillageStandingConfig.get().maxReputation, score));
        data.score = clamped;
        int delta = clamped - oldScore;
        // Setting the current value again adds no history and triggers no save flag, message, sync
        // or advancement check.
        if (delta != 0) {
            // History is added before syncPlayer, so the payload already carries the new entry.
            addHistory(data, reason, delta);
            dirty = true;
            notifyPlayer(player, delta, reason);
            syncPlayer(player);
            checkAdvancements(player, clamped);
        }
    }

    public static void adjustReputation(class_3222 player, int delta, String reason) {
        PlayerData data = getOrCreate(player.method_5667());
        // The sum is clamped, not the delta: at 95 with a maximum of 100, +10 stores 100 and
        // records +5.
        int newScore = Math.max(VillageStandingConfig.get().minReputation, Math.min(VillageStandingConfig.get().maxReputation, data.score + delta));
        int actualDelta = newScore - data.score;
        data.score = newScore;

        if (actualDelta != 0) {
            addHistory(data, reason, actualDelta);
            dirty = true;
            notifyPlayer(player, actualDelta, reason);
            syncPlayer(player);
            checkAdvancements(player, newScore);
        }
    }

    private static void checkAdvancements(class_3222 player, int score) {
        // These thresholds match where RESPECTED starts and HATED ends in StandingTier; scores
        // from -49 to 49 grant nothing.
        if (score >= 50) {
            grantAdvancement(player, "hero_of_the_folk", "achieved_respected");
        } else if (score <= -50) {
            grantAdvancement(player, "outlaw", "achieved_outlaw");
        }
    }

    private static void grantAdvancement(class_3222 player, String advName, String criterion) {
        // Before init there is no server to look up advancements, so nothing is granted.
        if (serverInstance == null) return;
        class_8779 holder = serverInstance.method_3851().method_12896(class_2960.method_60655(VillageStandingMod.MOD_ID, advName));
        // An id not found by method_12896 is skipped, and the criterion is awarded only while
        // method_740() on the progress is false.
        if (holder != null) {
            class_167 progress = player.method_14236().method_12882(holder);
            if (!progress.method_740()) {
                player.method_14236().method_12878(holder, criterion);
            }
        }
    }

    private static void addHistory(PlayerData data, String reason, int delta) {
        // The newest entry goes first at index 0. Each call adds one entry, so removing the last
        // element keeps a full list at 15 by dropping the oldest.
        data.history.add(0, new ReputationHistoryEntry(reason, delta, System.currentTimeMillis()));
        // Keep only the 15 most recent entries
        if (data.history.size() > 15) {
            data.history.remove(data.history.size() - 1);
        }
    }

    private static void notifyPlayer(class_3222 player, int delta, String reason) {
        String mode = VillageStandingConfig.get().notificationMode;
        // NONE suppresses both the message and the sound; ACTION_BAR sends the message with the
        // overlay flag, and any other value sends it to chat.
        if ("NONE".equalsIgnoreCase(mode)) return;

        // delta is never 0 here because both callers check it: +5 renders "▲ Reputation +5
        // (reason)" and -5 renders "▼ Reputation -5 (reason)".
        String sign = delta > 0 ? "+" : "";
        class_124 color = delta > 0 ? class_124.field_1060 : class_124.field_1061; // Green vs Red
        String symbol = delta > 0 ? "▲" : "▼";
        
        class_2561 msg = class_2561.method_43470(symbol + " Reputation " + sign + delta + " ")
                .method_27695(color, class_124.field_1067) // Bold
                .method_10852(class_2561.method_43470("(" + reason + ")").method_27692(class_124.field_1080)); // Gray reason

        boolean isActionBar = "ACTION_BAR".equalsIgnoreCase(mode);
        player.method_7353(msg, isActionBar); // sendMessage(message, overlay)

        // Audio feedback
        if (delta > 0) {
            player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_19152, class_3419.field_15248, 0.7F, 1.2F); // Higher pitch
        } else {
            player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15008, class_3419.field_15248, 0.7F, 0.8F); // Lower pitch
        }
    }

    /**
     * Goes through getOrCreate, so it creates a record for an unknown player. The tier travels as
     * the enum constant's name, such as "TRUSTED", not as its display name.
     */
    public static void syncPlayer(class_3222 player) {
        PlayerData data = getOrCreate(player.method_5667());
        StandingTier tier = StandingTier.fromScore(data.score);
        String historyJson = GSON.toJson(data.history);
        ServerPlayNetworking.send(player, new ReputationSyncPayload(data.score, tier.name(), historyJson));
    }
}
