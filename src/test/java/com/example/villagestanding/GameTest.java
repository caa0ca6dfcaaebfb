package com.example.villagestanding;

import com.example.villagestanding.reputation.ReputationManager;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInGame;

/** Plays the stand-in game in a fresh game folder, one game per test class. */
abstract class GameTest {
    /**
     * The field is static, so each test class gets one folder and one game.
     */
    @TempDir
    static Path dir;
    static StandInGame game;

    /** Runs the actions, starting the game on first use, and returns what they printed. */
    static String run(String... actions) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Output is caught by swapping System.out. The finally block puts it back even when an
        // action throws.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            // The game starts on first run, so a BeforeAll can lay files in the folder before the
            // game reads them.
            if (game == null) game = new StandInGame(dir);
            for (String action : actions) game.act(action);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Writes the server config file and rereads it with /reputation reload. */
    static String config(String json) throws IOException {
        Files.writeString(dir.resolve("config/village_standing.json"), json);
        return run("/reputation reload");
    }

    static ReputationManager.PlayerData data(String name) {
        // Reads the manager's live entry, creating one if absent, not the saved file.
        return ReputationManager.getOrCreate(StandInGame.offlineUuid(name));
    }
}
