/*
 * Client-side counterpart that keeps the latest server-synced score, tier and history in public
 * static fields for other client code. Sync packets update those fields and trigger the HUD
 * notification. A key binding opens the status screen, and tick and render callbacks forward to
 * ReputationHudOverlay.
 */
package com.example.villagestanding.client;

import com.example.villagestanding.VillageStandingMod;
import com.example.villagestanding.client.config.VillageStandingClientConfig;
import com.example.villagestanding.client.hud.ReputationHudOverlay;
import com.example.villagestanding.client.screen.ReputationStatusScreen;
import com.example.villagestanding.network.ReputationSyncPayload;
import com.example.villagestanding.reputation.ReputationHistoryEntry;
import com.example.villagestanding.reputation.StandingTier;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class VillageStandingClientMod implements ClientModInitializer {

    /**
     * Assigned in onInitializeClient, so it is null until client initialization runs.
     */
    public static class_304 standingKey;

    // Cached data from server sync
    public static int clientScore = 0;
    /**
     * Defaults shown until the first sync packet arrives.
     */
    public static StandingTier clientTier = StandingTier.NEUTRAL;
    public static List<ReputationHistoryEntry> clientHistory = new ArrayList<>();

    private static final Gson GSON = new Gson();

    @Override
    public void onInitializeClient() {
        VillageStandingClientConfig.load();

        // Receive S2C sync packets
        ClientPlayNetworking.registerGlobalReceiver(ReputationSyncPayload.TYPE, (payload, context) -> {
            // Packet handlers may run off the client thread, so the cache update is queued onto
            // the client thread before the HUD or screen read it.
            context.client().execute(() -> {
                clientScore = payload.score();
                try {
                    // valueOf throws for a name that is not a StandingTier constant; the tier is
                    // then derived from the score instead.
                    clientTier = StandingTier.valueOf(payload.tier());
                } catch (Exception e) {
                    clientTier = StandingTier.fromScore(payload.score());
                }
                // Parse history JSON
                try {
                    Type listType = new TypeToken<List<ReputationHistoryEntry>>() {}.getType();
                    // A parse error or a null result leaves the previous history in place rather
                    // than clearing it.
                    List<ReputationHistoryEntry> parsed = GSON.fromJson(payload.historyJson(), listType);
                    if (parsed != null) {
                        clientHistory = parsed;
                    }
                } catch (Exception ignored) {}
                // Trigger HUD notification
                ReputationHudOverlay.triggerDisplay();
            });
        });

        // Register keybinding
        standingKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.village_standing.open_standing",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                class_304.class_11900.method_74698(class_2960.method_60655(VillageStandingMod.MOD_ID, "main"))
        ));

        // Tick event to handle keybinding
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ReputationHudOverlay.clientTick();
            // Loops until the key reports no more presses, so each press queued since the last
            // tick is handled.
            while (standingKey.method_1436()) {
                // Skips opening the screen when no player is present, such as on the title screen.
                if (client.field_1724 != null) {
                    ReputationHudOverlay.triggerDisplay();
                    client.method_1507(new ReputationStatusScreen());
                }
            }
        });

        // HUD Render callback
        HudRenderCallback.EVENT.register((guiGraphics, tickCounter) ->
                ReputationHudOverlay.render(guiGraphics)
        );
    }
}
