package viper.anti.dupe.handler;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import viper.anti.dupe.config.ConfigManager;

public class StackSplitHandler {
    /**
     * Returns false to reject. When isStackSplitDupe is set, every split passes.
     */
    public static boolean validateSplit(class_1703 handler, class_1657 player,
                                        int slotIndex, class_1799 cursorStack) {
        if (ConfigManager.getInstance().getConfig().isStackSplitDupe()) return true;

        // Basic validation of split operation
        if (slotIndex < 0 || slotIndex >= handler.field_7761.size()) {
            return false;
        }

        class_1735 slot = handler.method_7611(slotIndex);
        class_1799 slotStack = slot.method_7677();

        // Check if operation is valid
        if (slotStack.method_7960() && cursorStack.method_7960()) {
            return false;
        }

        if (!slotStack.method_7960() && !cursorStack.method_7960()) {
            // Both slots have items, check if they can be combined; different items swap
            if (!class_1799.method_31577(slotStack, cursorStack)) {
                return true;
            }

            // Check stack size limits
            int totalCount = slotStack.method_7947() + cursorStack.method_7947();
            if (totalCount > slotStack.method_7914()) {
                return false;
            }
        }

        return true;
    }
}
