// Stand-in for Minecraft, the host, which cannot be had here: ServerCommandSource, who runs a command, at which
// permission level, and where its feedback goes.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final class_1297 entity;
    private final int level;
    private final Consumer<String> output;

    public class_2168(class_1297 entity, int level, Consumer<String> output) {
        this.entity = entity;
        this.level = level;
        this.output = output;
    }

    public class_1297 method_9228() {
        return entity;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        // broadcastToOps is ignored; Minecraft then also informs operators.
        output.accept(feedbackSupplier.get().getString());
    }

    public void method_9213(class_2561 message) {
        output.accept(message.getString());
    }
}
