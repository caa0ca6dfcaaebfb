/*
 * Carries one player's score, tier name and JSON-encoded history to the client.
 * ReputationManager.syncPlayer fills tier with the enum constant's name and history with the Gson
 * form of the list.
 */
package com.example.villagestanding.network;

import com.example.villagestanding.VillageStandingMod;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ReputationSyncPayload(int score, String tier, String historyJson) implements class_8710 {
    public static final class_8710.class_9154<ReputationSyncPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(VillageStandingMod.MOD_ID, "sync_reputation"));
    /**
     * The writer and reader must keep the same order: int score, then tier, then history JSON.
     */
    public static final class_9139<class_9129, ReputationSyncPayload> CODEC = class_9139.method_56437((buf, payload) -> {
        buf.method_53002(payload.score());
        buf.method_10814(payload.tier());
        buf.method_10814(payload.historyJson());
    }, buf -> new ReputationSyncPayload(buf.readInt(), buf.method_19772(), buf.method_19772()));

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
