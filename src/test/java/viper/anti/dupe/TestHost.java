package viper.anti.dupe;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

/**
 * Boots the host once as the start does: the loader agent has applied the mixins, and the server
 * stand-in initialises the mod from fabric.mod.json and registers its command.
 */
public final class TestHost {
    public static final Path CONFIG = Path.of("config", "viper-anti-dupe.json");
    private static final List<String> FEEDBACK = new ArrayList<>();
    public static final MinecraftServer SERVER = new MinecraftServer(FEEDBACK::add);

    private TestHost() {
    }

    /** Runs a command line as the player and returns its feedback. */
    public static List<String> run(String line) {
        FEEDBACK.clear();
        SERVER.runCommand(line);
        return List.copyOf(FEEDBACK);
    }

    /** A fresh default config and an empty audit log. */
    public static void reset() {
        try {
            Files.deleteIfExists(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ConfigManager.getInstance().init();
        AuditLogger.clear();
    }
}
