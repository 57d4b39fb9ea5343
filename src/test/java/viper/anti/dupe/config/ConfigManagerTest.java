/*
 * Checks how the config manager's init treats the file on disk in three cases. With no file, it
 * writes every default. With a partial file, it keeps the values present and fills in the missing
 * fields and items. With unparsable text, it copies that text to a .bak file and writes the
 * defaults. TestHost.reset has already run init and written a default file, so each test deletes
 * the file again before calling init itself.
 */
package viper.anti.dupe.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import viper.anti.dupe.TestHost;

class ConfigManagerTest {
    /**
     * Where init copies a file it cannot parse. It is deleted before each test so a backup left by
     * an earlier run cannot satisfy the malformed-file check.
     */
    private static final Path BACKUP = Path.of("config", "viper-anti-dupe.json.bak");

    @BeforeEach
    void startFresh() throws Exception {
        TestHost.reset();
        Files.deleteIfExists(TestHost.CONFIG);
        Files.deleteIfExists(BACKUP);
    }

    private static JsonObject written() throws Exception {
        return JsonParser.parseString(Files.readString(TestHost.CONFIG)).getAsJsonObject();
    }

    @Test
    void firstStartWritesEveryFieldAndTheKnownItems() throws Exception {
        ConfigManager.getInstance().init();

        JsonObject json = written();
        // 41 top-level keys, one of which is the KnownDupableItems object. The merge and malformed
        // tests expect the same 41, so adding a config field means updating all three.
        assertEquals(41, json.size());
        assertFalse(json.get("BookDupe").getAsBoolean());
        assertEquals(100, json.get("MaximumBookPages").getAsInt());
        JsonObject items = json.getAsJsonObject("KnownDupableItems");
        assertEquals(72, items.size());
        assertFalse(items.get("minecraft:black_shulker_box").getAsBoolean());
    }

    @Test
    void missingFieldsAreMergedAndOwnValuesKept() throws Exception {
        // Only BookDupe and two item entries are present, all set true.
        Files.writeString(TestHost.CONFIG,
                "{\"BookDupe\": true, \"KnownDupableItems\": {\"minecraft:sand\": true, \"minecraft:dirt\": true}}");

        ConfigManager.getInstance().init();

        assertTrue(ConfigManager.getInstance().getConfig().isBookDupe());
        JsonObject json = written();
        assertEquals(41, json.size());
        assertTrue(json.get("BookDupe").getAsBoolean());
        JsonObject items = json.getAsJsonObject("KnownDupableItems");
        assertTrue(items.get("minecraft:sand").getAsBoolean());
        assertTrue(items.get("minecraft:dirt").getAsBoolean());
        // Gravel is absent from the file but present afterwards as false, so missing item entries
        // are merged from the defaults too, while the file's own true values survive.
        assertFalse(items.get("minecraft:gravel").getAsBoolean());
    }

    @Test
    void malformedFileIsBackedUpAndDefaultsWritten() throws Exception {
        Files.writeString(TestHost.CONFIG, "{ not json");

        ConfigManager.getInstance().init();

        assertEquals("{ not json", Files.readString(BACKUP));
        assertEquals(41, written().size());
        assertFalse(ConfigManager.getInstance().getConfig().isBookDupe());
    }
}
