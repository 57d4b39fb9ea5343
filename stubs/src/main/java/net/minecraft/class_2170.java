// Stand-in for Minecraft, the host, which cannot be had here: CommandManager. It creates the Brigadier dispatcher,
// fires Fabric API's CommandRegistrationCallback as Fabric API does, and runs a typed line.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    public enum class_5364 {
        ALL,
        DEDICATED,
        INTEGRATED
    }

    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /**
     * Only commands added through the callback exist here; Minecraft's constructor also registers
     * its own commands.
     */
    public class_2170(class_5364 environment, class_7157 registryAccess) {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public void method_44252(class_2168 source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            // Other exceptions propagate here; Minecraft reports them as failed commands.
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }
}
