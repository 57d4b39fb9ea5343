/*
 * Rejects a container item whose contents nest other listed containers too deeply.
 * validateShulkerBoxOperation returns true to allow and false to reject. It calls
 * checkNestingDepth, which returns the opposite sense, true when too deep, and recurses into the
 * contents of each listed item type.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import viper.anti.dupe.config.ConfigManager;

public class ShulkerBoxHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger("viper-anti-dupe");

    /**
     * The operation string is used only in the warning text. Empty stacks and a set config flag
     * both allow the operation.
     */
    public static boolean validateShulkerBoxOperation(class_3222 player, class_1799 box, String operation) {
        var config = ConfigManager.getInstance().getConfig();
        if (config.isShulkerBoxDupe()) return true;

        if (box.method_7960())
            return true;

        // Check for excessive nesting
        if (checkNestingDepth(box, 0)) {
            LOGGER.warn("Player {} attempted an invalid shulker box operation: {} - excessive nesting detected", 
                player.method_5477().getString(), operation);
            return false;
        }

        return true;
    }

    /**
     * Depth grows by one per level of nesting, starting from the caller's value. With a maximum of
     * 2 and a start of 0, a chain of four nested listed containers trips the check: the innermost
     * is reached at depth 3, and 3 > 2.
     */
    public static boolean checkNestingDepth(class_1799 stack, int depth) {
        var config = ConfigManager.getInstance().getConfig();
        // The limit is read again on each recursive call, so it comes from the current config.
        int maxDepth = config.getMaximumContainerNestingDepth();

        if (depth > maxDepth) {
            return true;
        }

        // A stack without this contents component cannot nest anything, so the check stops here.
        var container = stack.method_58694(class_9334.field_49622);
        if (container == null) {
            return false;
        }

        var contents = container.method_59714();
        for (var content : contents) {
            if (!content.method_7960()) {
                // Only these seventeen item types are followed. Any other item is not inspected,
                // even if it carries contents of its own.
                if (content.method_7909() == class_1802.field_8545 ||
                    content.method_7909() == class_1802.field_8722 ||
                    content.method_7909() == class_1802.field_8380 ||
                    content.method_7909() == class_1802.field_8050 ||
                    content.method_7909() == class_1802.field_8829 ||
                    content.method_7909() == class_1802.field_8271 ||
                    content.method_7909() == class_1802.field_8548 ||
                    content.method_7909() == class_1802.field_8520 ||
                    content.method_7909() == class_1802.field_8627 ||
                    content.method_7909() == class_1802.field_8451 ||
                    content.method_7909() == class_1802.field_8213 ||
                    content.method_7909() == class_1802.field_8816 ||
                    content.method_7909() == class_1802.field_8350 ||
                    content.method_7909() == class_1802.field_8584 ||
                    content.method_7909() == class_1802.field_8461 ||
                    content.method_7909() == class_1802.field_8676 ||
                    content.method_7909() == class_1802.field_8268) {
                    // Stops at the first branch that is too deep, without scanning the remaining
                    // contents.
                    if (checkNestingDepth(content, depth + 1)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
