// Stand-in for Minecraft, the host, which cannot be had here: BeehiveBlockEntity, with the bees inside.
package net.minecraft;

public class class_4482 extends class_2586 {
    private final int beeCount;

    public class_4482(class_2338 pos, int beeCount) {
        super(pos);
        this.beeCount = beeCount;
    }

    public int method_23903() {
        return beeCount;
    }
}
