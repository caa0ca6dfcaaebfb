// Stand-in for the Fabric loader: where mods keep their config files.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public Path configDir = Path.of("config");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Relative to the working directory here; Fabric gives the game directory's config folder.
     */
    public Path getConfigDir() {
        return configDir;
    }
}
