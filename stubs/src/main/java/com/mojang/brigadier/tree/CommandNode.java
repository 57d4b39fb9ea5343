// Stand-in for Brigadier (com.mojang.brigadier), which is not served here: one literal or argument
// of the command tree.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Command<S> command;
    private final Predicate<S> requirement;
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
    }

    public void addChild(CommandNode<S> node) {
        children.add(node);
    }

    public Command<S> getCommand() {
        return command;
    }

    /**
     * Here the first argument child whose requirement passes is taken without backtracking, and a
     * failed parse throws at once. Brigadier instead tries each relevant child and keeps the best
     * parse.
     */
    public CommandNode<S> parseChild(StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        String remaining = reader.getRemaining();
        String word = remaining.split(" ", 2)[0];
        for (CommandNode<S> child : children) {
            if (child.type == null && child.name.equals(word) && child.requirement.test(source)) {
                for (int i = 0; i < word.length(); i++) {
                    reader.skip();
                }
                return child;
            }
        }
        for (CommandNode<S> child : children) {
            if (child.type != null && child.requirement.test(source)) {
                arguments.put(child.name, child.type.parse(reader));
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command, see below for error at: " + remaining);
    }
}
