package viper.anti.dupe;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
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
        // Clearing first keeps the feedback of earlier commands out of the returned lines.
        FEEDBACK.clear();
        SERVER.runCommand(line);
        // A copy, because FEEDBACK is cleared by the next run while a test may still hold this
        // result.
        return List.copyOf(FEEDBACK);
    }

    public static class_3218 world() {
        return SERVER.getOverworld();
    }

    public static class_3222 player() {
        return SERVER.getPlayer();
    }

    public static class_2338 pos(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    /** How many of the item lie dropped in the world. */
    public static int drops(class_1792 item) {
        int count = 0;
        for (class_1297 entity : world().method_27909()) {
            if (entity instanceof class_1542 drop && drop.method_6983().method_31574(item)) {
                count += drop.method_6983().method_7947();
            }
        }
        return count;
    }

    /** Allows a dupe method, as an operator would. */
    public static void allow(String method) {
        run("viperantidupe set " + method + " true");
    }

    /** Whether `viperantidupe audit` shows a blocked entry of this action. */
    public static boolean audited(String action) {
        // The spaces around the action keep "tripwire" from matching a "tripwire_hook" entry; the
        // suffix keeps allowed entries out.
        return run("viperantidupe audit").stream().anyMatch(line -> line.contains(" " + action + " ") && line.endsWith("[BLOCKED]"));
    }

    /** A fresh default config, an empty audit log and no entities in the world. */
    public static void reset() {
        try {
            // Deleting the file makes init() write defaults, so switches allowed by an earlier
            // test are blocked again.
            Files.deleteIfExists(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ConfigManager.getInstance().init();
        AuditLogger.clear();
        // Removing every entity makes drops() and entity counts start from zero in each test.
        world().method_27909().forEach(class_1297::method_31472);
    }
}
