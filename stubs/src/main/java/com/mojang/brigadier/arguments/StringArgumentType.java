// Stand-in for Brigadier (com.mojang.brigadier), which is not served here: a word, or a string that
// may be double-quoted.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean quotable;

    private StringArgumentType(boolean quotable) {
        this.quotable = quotable;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType string() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String value = quotable ? reader.readString() : reader.readUnquotedString();
        // Brigadier returns an empty string here without throwing, but this stub rejects it.
        if (value.isEmpty()) {
            throw new CommandSyntaxException("Expected string at: " + reader.getRemaining());
        }
        return value;
    }
}
