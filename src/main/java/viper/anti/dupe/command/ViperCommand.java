/*
 * Builds and registers the admin command tree under "viperantidupe", letting a permitted player
 * inspect and toggle 25 named duplication-method flags and a per-item dupable map held in the
 * ModConfig that ConfigManager supplies. register hooks registerCommands into Fabric's command
 * registration event, and each handler fetches the config through getConfig when it runs rather
 * than caching it. Handlers that change a flag or an item call a setter or put on that shared
 * config object and then call ConfigManager.save, while reload delegates to ConfigManager.reload.
 * Two dump subcommands write pretty-printed JSON under the config directory, and audit prints
 * recent AuditLogger entries.
 */
package viper.anti.dupe.command;

import com.google.gson.GsonBuilder;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

import viper.anti.dupe.ViperAntiDupe;
import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.config.ModConfig;
import viper.anti.dupe.util.AuditLogger;

public class ViperCommand {
    /**
     * Only subscribes registerCommands to Fabric's registration event; no command exists until
     * that event fires and hands over a dispatcher.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register(ViperCommand::registerCommands);
    }

    /**
     * Builds one literal root whose children each end in an executes handler; the method get/set
     * branches take a single unquoted word, which fits names like BookDupe, while the item
     * branches use StringArgumentType.string() so a namespaced ID containing a colon can be given
     * in quotes, for example item get "minecraft:stick".
     */
    private static void registerCommands(CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess, class_2170.class_5364 environment) {
        // The requires predicate gates the whole tree: the source's method_9228() result must be a
        // class_3222 and must pass method_9259 with the level read from the current config, and
        // because getConfig runs on every check, a level changed by reload applies without
        // registering again.
        dispatcher.register(class_2170.method_9247("viperantidupe")
                .requires(source -> source.method_9228() instanceof class_3222
                        && source.method_9259(getConfig().getOperatorPermissionLevel()))

                .then(class_2170.method_9247("reload")
                        .executes(ViperCommand::reload))

                .then(class_2170.method_9247("status")
                        .executes(ViperCommand::status))

                .then(class_2170.method_9247("methods")
                        .executes(ViperCommand::listMethods))

                .then(class_2170.method_9247("get")
                        .then(class_2170.method_9244("method", StringArgumentType.word())
                                .executes(ViperCommand::getMethod)))

                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("method", StringArgumentType.word())
                                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                                        .executes(ViperCommand::setMethod))))

                .then(class_2170.method_9247("item")
                        .then(class_2170.method_9247("get")
                                .then(class_2170.method_9244("item", StringArgumentType.string())
                                        .executes(ViperCommand::getItem)))
                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("item", StringArgumentType.string())
                                        .then(class_2170.method_9244("value", BoolArgumentType.bool())
                                                .executes(ViperCommand::setItem)))))

                .then(class_2170.method_9247("dumpitems")
                        .executes(ViperCommand::dumpItems))

                .then(class_2170.method_9247("dumpknown")
                        .executes(ViperCommand::dumpKnown))

                .then(class_2170.method_9247("audit")
                        .executes(ViperCommand::audit)));
    }

    /**
     * Fetched anew on each call so every handler sees whatever object ConfigManager holds at that
     * moment, including after reload.
     */
    private static ModConfig getConfig() {
        return ConfigManager.getInstance().getConfig();
    }

    /**
     * Reports success with result 1 once ConfigManager.reload returns; like the other commands
     * that change or write state, it passes true alongside its message, while read-only listings
     * pass false.
     */
    private static int reload(CommandContext<class_2168> ctx) {
        ConfigManager.getInstance().reload();
        ctx.getSource().method_9226(() -> class_2561.method_43470("§a[ViperAntiDupe] Config reloaded successfully"), true);
        return 1;
    }

    /**
     * Prints a fixed sequence of lines: the version from getModVersion, a fixed game-version
     * label, the global enable and audit-logging flags, the config path as plain text, then the
     * blocked and allowed counts.
     */
    private static int status(CommandContext<class_2168> ctx) {
        ModConfig config = getConfig();

        ctx.getSource().method_9226(() -> class_2561.method_43470("§6=== ViperAntiDupe Status ==="), false);
        ctx.getSource()
                .method_9226(() -> class_2561.method_43470("§eMod Version: §f" + getModVersion()), false);
        ctx.getSource()
                .method_9226(() -> class_2561.method_43470("§eMinecraft Version: §f1.21.x"), false);
        ctx.getSource()
                .method_9226(() -> class_2561.method_43470(
                        "§eEnabled: §f" + (config.isModEnabled() ? "§aYes" : "§cNo")),
                        false);
        ctx.getSource()
                .method_9226(() -> class_2561.method_43470(
                        "§eAudit Logging: §f" + (config.isLoggingEnabled() ? "§aYes" : "§cNo")),
                        false);
        ctx.getSource()
                .method_9226(() -> class_2561.method_43470("§eConfig: config/viper-anti-dupe.json"),
                        false);

        // Both counts are computed once before the message lambdas capture them; allowed is
        // derived from blocked, so 4 false flags give 25 - 4 = 21 allowed.
        long blocked = countBlocked(config);
        long allowed = countAllowed(config);
        ctx.getSource()
                .method_9226(() -> class_2561.method_43470("§eMethods Blocked: §c" + blocked), false);
        ctx.getSource()
                .method_9226(() -> class_2561.method_43470("§eMethods Allowed: §a" + allowed), false);

        return 1;
    }

    /**
     * A flag that is true means the method is allowed, so each false flag adds one; these 25
     * checks cover the same 25 names that listMethods prints and that getMethodStatus and
     * setMethodStatus accept, and a new flag has to be added to all four places.
     */
    private static long countBlocked(ModConfig config) {
        long count = 0;
        if (!config.isBookDupe())
            count++;
        if (!config.isShulkerBoxDupe())
            count++;
        if (!config.isRailDupe())
            count++;
        if (!config.isCarpetDupe())
            count++;
        if (!config.isHorseQuickMoveDupe())
            count++;
        if (!config.isStackSplitDupe())
            count++;
        if (!config.isHopperDupe())
            count++;
        if (!config.isPistonDupe())
            count++;
        if (!config.isEntityDimensionDupe())
            count++;
        if (!config.isTridentDupe())
            count++;
        if (!config.isBeeDupe())
            count++;
        if (!config.isTripwireDupe())
            count++;
        if (!config.isStringDupe())
            count++;
        if (!config.isLecternDupe())
            count++;
        if (!config.isTripwireHookDupe())
            count++;
        if (!config.isGravityBlockDupe())
            count++;
        if (!config.isNBTListDupe())
            count++;
        if (!config.isItemFrameDupe())
            count++;
        if (!config.isUpdateSuppressionDupe())
            count++;
        if (!config.isContainerDesyncDupe())
            count++;
        if (!config.isDeathDupe())
            count++;
        if (!config.isChunkRollbackDupe())
            count++;
        if (!config.isPortalDupe())
            count++;
        if (!config.isBundleDupe())
            count++;
        if (!config.isCrafterDupe())
            count++;
        return count;
    }

    /**
     * Depends on countBlocked checking exactly 25 flags; with none blocked it returns 25 - 0 = 25,
     * and the constant has to change whenever a flag is added to or removed from countBlocked.
     */
    private static long countAllowed(ModConfig config) {
        return 25 - countBlocked(config);
    }

    /**
     * Sends a header and then one line per flag, in the same order as countBlocked, each formatted
     * by sendMethodStatus.
     */
    private static int listMethods(CommandContext<class_2168> ctx) {
        ModConfig config = getConfig();
        ctx.getSource()
                .method_9226(() -> class_2561.method_43470("§6=== Duplication Methods ==="), false);

        sendMethodStatus(ctx, "BookDupe", config.isBookDupe());
        sendMethodStatus(ctx, "ShulkerBoxDupe", config.isShulkerBoxDupe());
        sendMethodStatus(ctx, "RailDupe", config.isRailDupe());
        sendMethodStatus(ctx, "CarpetDupe", config.isCarpetDupe());
        sendMethodStatus(ctx, "HorseQuickMoveDupe", config.isHorseQuickMoveDupe());
        sendMethodStatus(ctx, "StackSplitDupe", config.isStackSplitDupe());
        sendMethodStatus(ctx, "HopperDupe", config.isHopperDupe());
        sendMethodStatus(ctx, "PistonDupe", config.isPistonDupe());
        sendMethodStatus(ctx, "EntityDimensionDupe", config.isEntityDimensionDupe());
        sendMethodStatus(ctx, "TridentDupe", config.isTridentDupe());
        sendMethodStatus(ctx, "BeeDupe", config.isBeeDupe());
        sendMethodStatus(ctx, "TripwireDupe", config.isTripwireDupe());
        sendMethodStatus(ctx, "StringDupe", config.isStringDupe());
        sendMethodStatus(ctx, "LecternDupe", config.isLecternDupe());
        sendMethodStatus(ctx, "TripwireHookDupe", config.isTripwireHookDupe());
        sendMethodStatus(ctx, "GravityBlockDupe", config.isGravityBlockDupe());
        sendMethodStatus(ctx, "NBTListDupe", config.isNBTListDupe());
        sendMethodStatus(ctx, "ItemFrameDupe", config.isItemFrameDupe());
        sendMethodStatus(ctx, "UpdateSuppressionDupe", config.isUpdateSuppressionDupe());
        sendMethodStatus(ctx, "ContainerDesyncDupe", config.isContainerDesyncDupe());
        sendMethodStatus(ctx, "DeathDupe", config.isDeathDupe());
        sendMethodStatus(ctx, "ChunkRollbackDupe", config.isChunkRollbackDupe());
        sendMethodStatus(ctx, "PortalDupe", config.isPortalDupe());
        sendMethodStatus(ctx, "BundleDupe", config.isBundleDupe());
        sendMethodStatus(ctx, "CrafterDupe", config.isCrafterDupe());

        return 1;
    }

    /**
     * Maps true to green ALLOWED and false to red BLOCKED, using the same section-sign colour
     * codes as the other messages.
     */
    private static void sendMethodStatus(CommandContext<class_2168> ctx, String name,
            boolean allowed) {
        String status = allowed ? "§aALLOWED" : "§cBLOCKED";
        ctx.getSource()
                .method_9226(() -> class_2561.method_43470("§e" + name + ": " + status), false);
    }

    /**
     * The typed name has to match a case exactly, so "bookdupe" is reported as unknown and the
     * command returns 0.
     */
    private static int getMethod(CommandContext<class_2168> ctx) {
        String method = StringArgumentType.getString(ctx, "method");
        ModConfig config = getConfig();

        String status = getMethodStatus(config, method);
        if (status == null) {
            ctx.getSource()
                    .method_9226(() -> class_2561.method_43470("§cUnknown method: " + method), false);
            return 0;
        }

        // The colour letter is chosen from the status text: "ALLOWED" appends 'a' after the
        // section sign and anything else appends 'c', giving for example "§eBookDupe §fis
        // §aALLOWED".
        ctx.getSource().method_9226(() -> class_2561.method_43470(
                "§e" + method + " §fis §" + (status.equals("ALLOWED") ? "a" : "c") + status),
                false);
        return 1;
    }

    /**
     * Saves only when setMethodStatus recognised the name, so an unknown name changes no flag,
     * skips save and returns 0.
     */
    private static int setMethod(CommandContext<class_2168> ctx) {
        String method = StringArgumentType.getString(ctx, "method");
        boolean value = BoolArgumentType.getBool(ctx, "value");
        ModConfig config = getConfig();

        if (!setMethodStatus(config, method, value)) {
            ctx.getSource()
                    .method_9226(() -> class_2561.method_43470("§cUnknown method: " + method), false);
            return 0;
        }

        // Called after the setter so ConfigManager persists the flag just changed; for example
        // "set HopperDupe false" followed by "get HopperDupe" reports BLOCKED.
        ConfigManager.getInstance().save();
        ctx.getSource().method_9226(() -> class_2561.method_43470(
                "§aSet " + method + " to " + (value ? "ALLOWED" : "BLOCKED")), true);
        return 1;
    }

    /**
     * The case labels are exact and case-sensitive; any other name falls to default and yields
     * null, which getMethod treats as unknown.
     */
    private static String getMethodStatus(ModConfig config, String method) {
        return switch (method) {
            case "BookDupe" -> config.isBookDupe() ? "ALLOWED" : "BLOCKED";
            case "ShulkerBoxDupe" -> config.isShulkerBoxDupe() ? "ALLOWED" : "BLOCKED";
            case "RailDupe" -> config.isRailDupe() ? "ALLOWED" : "BLOCKED";
            case "CarpetDupe" -> config.isCarpetDupe() ? "ALLOWED" : "BLOCKED";
            case "HorseQuickMoveDupe" -> config.isHorseQuickMoveDupe() ? "ALLOWED" : "BLOCKED";
            case "StackSplitDupe" -> config.isStackSplitDupe() ? "ALLOWED" : "BLOCKED";
            case "HopperDupe" -> config.isHopperDupe() ? "ALLOWED" : "BLOCKED";
            case "PistonDupe" -> config.isPistonDupe() ? "ALLOWED" : "BLOCKED";
            case "EntityDimensionDupe" -> config.isEntityDimensionDupe() ? "ALLOWED" : "BLOCKED";
            case "TridentDupe" -> config.isTridentDupe() ? "ALLOWED" : "BLOCKED";
            case "BeeDupe" -> config.isBeeDupe() ? "ALLOWED" : "BLOCKED";
            case "TripwireDupe" -> config.isTripwireDupe() ? "ALLOWED" : "BLOCKED";
            case "StringDupe" -> config.isStringDupe() ? "ALLOWED" : "BLOCKED";
            case "LecternDupe" -> config.isLecternDupe() ? "ALLOWED" : "BLOCKED";
            case "TripwireHookDupe" -> config.isTripwireHookDupe() ? "ALLOWED" : "BLOCKED";
            case "GravityBlockDupe" -> config.isGravityBlockDupe() ? "ALLOWED" : "BLOCKED";
            case "NBTListDupe" -> config.isNBTListDupe() ? "ALLOWED" : "BLOCKED";
            case "ItemFrameDupe" -> config.isItemFrameDupe() ? "ALLOWED" : "BLOCKED";
            case "UpdateSuppressionDupe" -> config.isUpdateSuppressionDupe() ? "ALLOWED" : "BLOCKED";
            case "ContainerDesyncDupe" -> config.isContainerDesyncDupe() ? "ALLOWED" : "BLOCKED";
            case "DeathDupe" -> config.isDeathDupe() ? "ALLOWED" : "BLOCKED";
            case "ChunkRollbackDupe" -> config.isChunkRollbackDupe() ? "ALLOWED" : "BLOCKED";
            case "PortalDupe" -> config.isPortalDupe() ? "ALLOWED" : "BLOCKED";
            case "BundleDupe" -> config.isBundleDupe() ? "ALLOWED" : "BLOCKED";
            case "CrafterDupe" -> config.isCrafterDupe() ? "ALLOWED" : "BLOCKED";
            default -> null;
        };
    }

    /**
     * Mirrors getMethodStatus case for case; the default branch returns false before the final
     * true is reached, which is how setMethod tells an unknown name from a successful change.
     */
    private static boolean setMethodStatus(ModConfig config, String method, boolean value) {
        switch (method) {
            case "BookDupe" -> config.setBookDupe(value);
            case "ShulkerBoxDupe" -> config.setShulkerBoxDupe(value);
            case "RailDupe" -> config.setRailDupe(value);
            case "CarpetDupe" -> config.setCarpetDupe(value);
            case "HorseQuickMoveDupe" -> config.setHorseQuickMoveDupe(value);
            case "StackSplitDupe" -> config.setStackSplitDupe(value);
            case "HopperDupe" -> config.setHopperDupe(value);
            case "PistonDupe" -> config.setPistonDupe(value);
            case "EntityDimensionDupe" -> config.setEntityDimensionDupe(value);
            case "TridentDupe" -> config.setTridentDupe(value);
            case "BeeDupe" -> config.setBeeDupe(value);
            case "TripwireDupe" -> config.setTripwireDupe(value);
            case "StringDupe" -> config.setStringDupe(value);
            case "LecternDupe" -> config.setLecternDupe(value);
            case "TripwireHookDupe" -> config.setTripwireHookDupe(value);
            case "GravityBlockDupe" -> config.setGravityBlockDupe(value);
            case "NBTListDupe" -> config.setNBTListDupe(value);
            case "ItemFrameDupe" -> config.setItemFrameDupe(value);
            case "UpdateSuppressionDupe" -> config.setUpdateSuppressionDupe(value);
            case "ContainerDesyncDupe" -> config.setContainerDesyncDupe(value);
            case "DeathDupe" -> config.setDeathDupe(value);
            case "ChunkRollbackDupe" -> config.setChunkRollbackDupe(value);
            case "PortalDupe" -> config.setPortalDupe(value);
            case "BundleDupe" -> config.setBundleDupe(value);
            case "CrafterDupe" -> config.setCrafterDupe(value);
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up the map by the exact string typed, with no registry lookup, so "stick" and
     * "minecraft:stick" are separate keys.
     */
    private static int getItem(CommandContext<class_2168> ctx) {
        String item = StringArgumentType.getString(ctx, "item");
        ModConfig config = getConfig();

        // A missing key yields null, and the null check keeps unboxing from throwing; a missing
        // entry and a false entry both print "not known dupable".
        Boolean val = config.getKnownDupableItems().get(item);
        ctx.getSource().method_9226(() -> class_2561.method_43470(
                "§e" + item + " §fis " + (val != null && val ? "§cknown dupable" : "§anot known dupable")),
                false);
        return 1;
    }

    /**
     * Accepts any string as a key, whether or not a registered item has that ID, and putting an
     * existing key replaces its value instead of adding a second entry.
     */
    private static int setItem(CommandContext<class_2168> ctx) {
        String item = StringArgumentType.getString(ctx, "item");
        boolean value = BoolArgumentType.getBool(ctx, "value");
        ModConfig config = getConfig();

        config.getKnownDupableItems().put(item, value);
        ConfigManager.getInstance().save();
        ctx.getSource().method_9226(() -> class_2561.method_43470(
                "§aSet " + item + " to " + (value ? "DUPABLE" : "NOT_DUPABLE")), true);
        return 1;
    }

    /**
     * Writes every entry of the class_7923.field_41178 registry with the value false, in the same
     * string-to-boolean shape that dumpKnown writes.
     */
    private static int dumpItems(CommandContext<class_2168> ctx) {
        // LinkedHashMap keeps the registry's iteration order in the JSON output; each key is the
        // toString of the method_10221 result for that entry.
        Map<String, Boolean> itemMap = new LinkedHashMap<>();
        class_7923.field_41178.method_10220().forEach(item -> {
            String id = class_7923.field_41178.method_10221(item).toString();
            itemMap.put(id, false);
        });

        // The relative path resolves against the process working directory, and its absolute form
        // is echoed in the success message.
        Path itemsPath = Paths.get("config", "viper-anti-dupe-items.json");
        try {
            // Creates the config directory if it is missing; Files.write then creates the file or
            // truncates an existing one, so a rerun replaces the previous dump.
            Files.createDirectories(itemsPath.getParent());
            String json = new GsonBuilder().setPrettyPrinting().create().toJson(itemMap);
            Files.write(itemsPath, json.getBytes(StandardCharsets.UTF_8));
            ctx.getSource()
                    .method_9226(() -> class_2561.method_43470(
                            "§aDumped " + itemMap.size() + " items to " + itemsPath.toAbsolutePath()),
                            true);
        } catch (IOException e) {
            // An IOException from creating the directory or from writing is reported to the sender
            // with its message, and the command still returns 1.
            ctx.getSource().method_9226(
                    () -> class_2561.method_43470("§cFailed to dump items: " + e.getMessage()), true);
        }
        return 1;
    }

    /**
     * Serialises the known-dupable map as the config currently holds it to its own file, with the
     * same create-directories, overwrite and error-reporting steps as dumpItems.
     */
    private static int dumpKnown(CommandContext<class_2168> ctx) {
        ModConfig config = getConfig();
        Path itemsPath = Paths.get("config", "viper-anti-dupe-known-items.json");
        try {
            Files.createDirectories(itemsPath.getParent());
            String json =
                    new GsonBuilder().setPrettyPrinting().create().toJson(config.getKnownDupableItems());
            Files.write(itemsPath, json.getBytes(StandardCharsets.UTF_8));
            ctx.getSource()
                    .method_9226(() -> class_2561.method_43470("§aDumped " + config.getKnownDupableItems().size()
                            + " known items to " + itemsPath.toAbsolutePath()), true);
        } catch (IOException e) {
            ctx.getSource().method_9226(
                    () -> class_2561.method_43470("§cFailed to dump known items: " + e.getMessage()), true);
        }
        return 1;
    }

    /**
     * Requests recent entries from AuditLogger with a limit argument of 50; an empty list produces
     * a single notice in place of the header and entries.
     */
    private static int audit(CommandContext<class_2168> ctx) {
        List<AuditLogger.AuditEntry> entries = AuditLogger.getRecent(50);
        if (entries.isEmpty()) {
            ctx.getSource().method_9226(() -> class_2561.method_43470("§eNo audit log entries available"),
                    false);
            return 1;
        }

        ctx.getSource().method_9226(
                () -> class_2561.method_43470("§6=== Recent Audit Log (" + entries.size() + " entries) ==="),
                false);
        for (AuditLogger.AuditEntry entry : entries) {
            // Each entry is printed in red when isBlocked is true and in green otherwise, with the
            // entry's own toString as the text.
            String color = entry.isBlocked() ? "§c" : "§a";
            ctx.getSource().method_9226(() -> class_2561.method_43470(color + entry.toString()), false);
        }
        return 1;
    }

    /**
     * Looks up this mod's container by MOD_ID and returns its friendly version string, falling
     * back to "unknown" when the loader has no container for that ID.
     */
    private static String getModVersion() {
        return FabricLoader.getInstance().getModContainer(ViperAntiDupe.MOD_ID)
                .map(container -> container.getMetadata().getVersion().getFriendlyString())
                .orElse("unknown");
    }
}
