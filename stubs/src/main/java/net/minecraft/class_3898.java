// Stand-in for Minecraft, the host, which cannot be had here: ServerChunkLoadingManager. There is no terrain
// here: a chunk loads at once.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

public class class_3898 {
    public final class_3218 field_17214;

    public class_3898(class_3218 world) {
        this.field_17214 = world;
    }

    public CompletableFuture<class_1923> method_20619(class_1923 pos) {
        return CompletableFuture.completedFuture(pos);
    }
}
