/*
 * Holds the client HUD settings in one static Data object. It starts at its defaults and is
 * swapped for the parsed object when load reads a non-null result from the JSON file. load writes
 * the current values out when no file exists, and save writes them at any time. Both only log
 * failures, so a broken or unreadable file leaves the settings unchanged.
 */
package com.example.villagestanding.client.config;

import com.example.villagestanding.VillageStandingMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client HUD settings read from village_standing_client.json in the config folder.
 */
@Environment(EnvType.CLIENT)
public class VillageStandingClientConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(VillageStandingMod.MOD_ID);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * load replaces this object rather than updating it, so references taken from get before a
     * load go stale.
     */
    private static Data data = new Data();

    public static class Data {
        /**
         * Gson builds Data through its no-arg constructor, so keys missing from the file keep
         * these defaults.
         */
        public HudMode hudMode = HudMode.DYNAMIC;
        public HudPosition hudPosition = HudPosition.TOP_CENTER;
    }

    public enum HudMode {
        DYNAMIC, // shows the bar while the overlay's timer runs
        ALWAYS,  // always shows the bar
        HIDDEN;  // never shows the bar

        public HudMode next() {
            // Cycles in declaration order and wraps: HIDDEN has ordinal 2, (2 + 1) % 3 = 0, giving
            // DYNAMIC.
            return values()[(ordinal() + 1) % values().length];
        }
    }

    public enum HudPosition {
        TOP_CENTER("Top Center"), TOP_LEFT("Top Left"), TOP_RIGHT("Top Right"),
        ABOVE_HOTBAR("Above Hotbar"), BOTTOM_LEFT("Bottom Left"), BOTTOM_RIGHT("Bottom Right");

        private final String display;

        HudPosition(String display) {
            this.display = display;
        }

        public HudPosition next() {
            return values()[(ordinal() + 1) % values().length];
        }

        public String getDisplay() {
            return display;
        }
    }

    public static Data get() {
        return data;
    }

    public static void load() {
        File file = file();
        if (!file.exists()) {
            save();
            return;
        }
        try (FileReader reader = new FileReader(file)) {
            Data loaded = GSON.fromJson(reader, Data.class);
            // Gson returns null for an empty file, and keeping the old object then avoids a null
            // data.
            if (loaded != null) {
                data = loaded;
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load village standing client config", e);
        }
    }

    public static void save() {
        File file = file();
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(data, writer);
        } catch (Exception e) {
            LOGGER.error("Failed to save village standing client config", e);
        }
    }

    private static File file() {
        return FabricLoader.getInstance().getConfigDir().resolve("village_standing_client.json").toFile();
    }
}
