/*
 * Loads the server settings into one static Data object. When the JSON file is missing it writes
 * the current values, the defaults on first run. Otherwise it swaps in the parsed object if Gson
 * returns one. The whole body sits in a single try, so a failure to read, parse or create the file
 * is only logged and the previous settings stay in use.
 */
package com.example.villagestanding.config;

import com.example.villagestanding.VillageStandingMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server settings read from village_standing.json in the config folder.
 */
public class VillageStandingConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(VillageStandingMod.MOD_ID);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Data data = new Data();

    public static class Data {
        public boolean tradeDiscounts = true;
        public boolean golemHostility = true;
        public int startingReputation = 0;
        public int minReputation = -100;
        public int maxReputation = 100;
        // The manager also reads "ACTION_BAR" and "NONE".
        public String notificationMode = "CHAT";
    }

    public static Data get() {
        return data;
    }

    public static void load() {
        try {
            File file = FabricLoader.getInstance().getConfigDir().resolve("village_standing.json").toFile();
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (FileWriter writer = new FileWriter(file)) {
                    GSON.toJson(data, writer);
                }
                return;
            }
            try (FileReader reader = new FileReader(file)) {
                Data loaded = GSON.fromJson(reader, Data.class);
                // An empty file parses to null, which keeps the previous settings; a file of {}
                // instead resets each field to the defaults above.
                if (loaded != null) {
                    data = loaded;
                }
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load village standing config", e);
        }
    }
}
