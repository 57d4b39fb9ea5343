// Stand-in for Minecraft, the host, which cannot be had here: ChunkPos, a chunk's position.
package net.minecraft;

public record class_1923(int x, int z) {
    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}
