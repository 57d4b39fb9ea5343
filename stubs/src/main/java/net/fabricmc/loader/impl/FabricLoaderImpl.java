// Stand-in for Fabric Loader, which is not served here: reads each fabric.mod.json on the class path,
// names the mixin configs to apply, and creates and runs the mods' entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoaderImpl() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Path getConfigDir() {
        return Paths.get("config").toAbsolutePath();
    }

    @Override
    public Optional<ModContainer> getModContainer(String id) {
        return mods.stream()
                .filter(mod -> mod.get("id").getAsString().equals(id))
                .findFirst()
                .map(mod -> () -> new ModMetadata() {
                    @Override
                    public Version getVersion() {
                        return () -> mod.get("version").getAsString();
                    }
                });
    }

    /** The mixin configs of every mod, less those for the other side. */
    public List<String> getMixinConfigs(EnvType side) {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods) {
            if (!mod.has("mixins")) continue;
            for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                // An object entry whose environment is "*" is dropped here, because "*" never
                // equals a side name, whereas Fabric Loader applies such a config on both sides.
                if (entry.isJsonPrimitive()) {
                    configs.add(entry.getAsString());
                } else if (!entry.getAsJsonObject().has("environment")
                        || entry.getAsJsonObject().get("environment").getAsString().equalsIgnoreCase(side.name())) {
                    configs.add(entry.getAsJsonObject().get("config").getAsString());
                }
            }
        }
        return configs;
    }

    /** Creates each entrypoint of the given key, in every mod, and hands it to the invoker. */
    public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<? super T> invoker) {
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                String className = entry.isJsonPrimitive() ? entry.getAsString()
                        : entry.getAsJsonObject().get("value").getAsString();
                try {
                    // Only a class name with a no-argument constructor works here; Fabric Loader
                    // also accepts Class::field and Class::method references, which this stub
                    // would fail to load.
                    invoker.accept(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + className, e);
                }
            }
        }
    }
}
