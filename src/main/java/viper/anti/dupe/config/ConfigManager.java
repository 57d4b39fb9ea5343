/*
 * Keeps one ModConfig in memory and mirrors it to a pretty-printed JSON file under config/. init
 * writes defaults when the file is absent, otherwise load parses it and then calls update, which
 * adds any keys a fresh ModConfig has but the file lacks, rebuilds the object from the merged
 * JSON, and rewrites the file only when something was added. A file that cannot be read or parsed
 * is moved to a .bak sibling and replaced with defaults. I/O failures are logged, not thrown, and
 * the in-memory config falls back to defaults rather than staying null.
 */
package viper.anti.dupe.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("ViperAntiDupe-Config");
    /**
     * The path is relative, so it resolves against the process working directory.
     */
    private static final Path CONFIG_PATH = Paths.get("config", "viper-anti-dupe.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * getInstance creates this lazily on first call, but the public constructor still allows
     * separate instances with their own config.
     */
    private static ConfigManager instance;
    private ModConfig config;

    public ConfigManager() {
        this.config = new ModConfig();
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void init() {
        try {
            // A failure here is only logged; the exists check and save below then report their own
            // errors.
            Files.createDirectories(CONFIG_PATH.getParent());
        } catch (IOException e) {
            LOGGER.error("Failed to create config directory", e);
        }

        if (!Files.exists(CONFIG_PATH)) {
            LOGGER.info("Config file not found, creating with defaults");
            this.config = new ModConfig();
            save();
        } else {
            load();
        }
    }

    public void load() {
        try {
            String json = new String(Files.readAllBytes(CONFIG_PATH), StandardCharsets.UTF_8);
            this.config = GSON.fromJson(json, ModConfig.class);
            // Gson returns null for an empty file, so this sends that case down the same
            // backup-and-reset path as a parse error.
            if (this.config == null) {
                throw new IOException("Config file is empty or malformed");
            }
            // update rereads the file from disk because missing keys can only be seen in the raw
            // JSON. It catches its own errors, so they never trigger the backup below.
            update(); // Update with new fields if necessary
        } catch (Exception e) {
            LOGGER.error("Failed to load config, renaming and creating defaults", e);
            try {
                Path backup = CONFIG_PATH.resolveSibling("viper-anti-dupe.json.bak");
                // REPLACE_EXISTING keeps only the latest bad file. If the move fails, the save
                // below overwrites the bad file anyway.
                Files.move(CONFIG_PATH, backup, StandardCopyOption.REPLACE_EXISTING);
                LOGGER.info("Backed up invalid config to {}", backup);
            } catch (IOException ex) {
                LOGGER.error("Failed to backup config file", ex);
            }
            this.config = new ModConfig();
            save();
        }
    }

    public void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            String json = GSON.toJson(this.config);
            Files.write(CONFIG_PATH, json.getBytes(StandardCharsets.UTF_8));
            LOGGER.debug("Config saved successfully");
        } catch (IOException e) {
            LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * Existing values are never overwritten; only absent keys are added. Example: a file holding
     * just {"ModEnabled": false} gains every other top-level key, keeps ModEnabled false, and is
     * saved.
     */
    public void update() {
        try {
            if (!Files.exists(CONFIG_PATH)) return;
            
            String json = new String(Files.readAllBytes(CONFIG_PATH), StandardCharsets.UTF_8);
            JsonObject existingObj = GSON.fromJson(json, JsonObject.class);
            if (existingObj == null) return;

            ModConfig defaults = new ModConfig();
            String defaultsJson = GSON.toJson(defaults);
            JsonObject defaultsObj = GSON.fromJson(defaultsJson, JsonObject.class);

            boolean changed = false;
            for (Map.Entry<String, JsonElement> entry : defaultsObj.entrySet()) {
                if (!existingObj.has(entry.getKey())) {
                    existingObj.add(entry.getKey(), entry.getValue());
                    changed = true;
                }
            }

            // Special handling for KnownDupableItems to add missing keys without overwriting existing booleans
            if (existingObj.has("KnownDupableItems") && defaultsObj.has("KnownDupableItems")) {
                // This throws if the file's value is not a JSON object; the catch below then keeps
                // the config already loaded.
                JsonObject existingItems = existingObj.getAsJsonObject("KnownDupableItems");
                JsonObject defaultItems = defaultsObj.getAsJsonObject("KnownDupableItems");
                for (Map.Entry<String, JsonElement> entry : defaultItems.entrySet()) {
                    if (!existingItems.has(entry.getKey())) {
                        existingItems.add(entry.getKey(), entry.getValue());
                        changed = true;
                    }
                }
            }

            if (changed) {
                // Deserializing replaces the whole item map with the file's map, which is why
                // missing items are merged into the JSON first.
                this.config = GSON.fromJson(existingObj, ModConfig.class);
                save();
                LOGGER.info("Config updated with new default fields");
            } else {
                this.config = GSON.fromJson(existingObj, ModConfig.class);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to update config", e);
            // Defaults are used only when nothing has been loaded yet.
            if (this.config == null) this.config = new ModConfig();
        }
    }

    /**
     * Unlike init, this does not check that the file exists. A missing file makes load fail, log
     * the error, and write defaults.
     */
    public void reload() {
        load();
    }

    public ModConfig getConfig() {
        if (config == null) {
            config = new ModConfig();
        }
        return config;
    }
}
