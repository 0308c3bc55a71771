// Stand-in: Architectury Platform.
package dev.architectury.platform;

import dev.architectury.utils.*;

import java.nio.file.*;

public final class Platform {
    public static Path gameFolder = Path.of("run");
    public static Path getConfigFolder() { return gameFolder.resolve("config"); }
    /**
     * Always CLIENT here, unlike Architectury.
     */
    public static Env getEnvironment() { return Env.CLIENT; }
}
