/*
 * Writes item maps as pretty-printed JSON to viper-anti-dupe-items.json in the Fabric config
 * directory. Both dump methods target the same file and overwrite it, so whichever runs last
 * decides its content. An IOException is logged and not rethrown.
 */
package viper.anti.dupe.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import viper.anti.dupe.ViperAntiDupe;

public class KnownDupableItems {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once at class load from FabricLoader, so the path stays fixed for the life of the
     * process.
     */
    private static final Path ITEMS_PATH = FabricLoader.getInstance().getConfigDir().resolve("viper-anti-dupe-items.json");

    public static Path getItemsPath() {
        return ITEMS_PATH;
    }

    public static void dumpAllItems(Map<String, String> itemMap) {
        try {
            // Creating the parent directories first lets the writer open the file even when the
            // config folder does not yet exist.
            Files.createDirectories(ITEMS_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(ITEMS_PATH)) {
                GSON.toJson(itemMap, writer);
            }
            ViperAntiDupe.LOGGER.info("Dumped {} items to {}", itemMap.size(), ITEMS_PATH);
        } catch (IOException e) {
            ViperAntiDupe.LOGGER.error("Failed to dump items", e);
        }
    }

    public static void dumpKnownItems(Map<String, Boolean> knownItems) {
        try {
            Files.createDirectories(ITEMS_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(ITEMS_PATH)) {
                GSON.toJson(knownItems, writer);
            }
            ViperAntiDupe.LOGGER.info("Dumped {} known dupable items to {}", knownItems.size(), ITEMS_PATH);
        } catch (IOException e) {
            ViperAntiDupe.LOGGER.error("Failed to dump known items", e);
        }
    }
}
