// Stand-in for Minecraft's dedicated server, the host, which cannot be had here. As a Fabric server
// starts, it creates and runs each mod's "main" entrypoint (fabric.mod.json), then its command
// manager; it has one world and joins one player, an operator, whose command lines it runs.
package net.minecraft.server;

import java.util.function.Consumer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_3218 overworld =
            new class_3218(new class_5321<class_1937>(class_2960.method_60655("minecraft", "overworld")));
    /** The operators' permission level, server.properties' op-permission-level. */
    private static final int OP_PERMISSION_LEVEL = 4;
    private final class_2170 commandManager;
    private final class_3222 player;
    private final Consumer<String> output;

    public MinecraftServer(Consumer<String> output) {
        this.output = output;
        FabricLoaderImpl.INSTANCE.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        this.commandManager = new class_2170(class_2170.class_5364.DEDICATED, new class_7157() { });
        this.player = new class_3222(overworld, "Player");
        new class_3244(player);
    }

    public class_3218 getOverworld() {
        return overworld;
    }

    public class_3222 getPlayer() {
        return player;
    }

    public class_2170 getCommandManager() {
        return commandManager;
    }

    /** Runs a command line as the player. */
    public void runCommand(String line) {
        commandManager.method_44252(new class_2168(player, OP_PERMISSION_LEVEL, output), line);
    }
}
