// Stand-in for the game's MinecraftServer: its world folder, players and advancements.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.class_2989;
import net.minecraft.class_3324;
import net.minecraft.class_5218;

public class MinecraftServer {
    private final Path worldDir;
    private final class_3324 playerManager = new class_3324();
    private final class_2989 advancementLoader = new class_2989();

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
    }

    /**
     * Ignores which save path is asked for and returns the world folder.
     */
    public Path method_27050(class_5218 savePath) {
        return worldDir;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }
}
