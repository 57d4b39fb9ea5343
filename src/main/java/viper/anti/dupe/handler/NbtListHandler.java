/*
 * Checks a stack's component data against two configured limits, its text length and how deeply
 * compounds nest inside it, and both checks return true to allow and false to reject. Each public
 * check reads the same config flag first and lets everything through when it is set, and empty
 * stacks always pass. The nesting check hands the component to getNestingDepth, which walks
 * compounds and lists recursively and reports the deepest compound level it reaches.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import viper.anti.dupe.config.ConfigManager;

public class NbtListHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger("viper-anti-dupe");

    public static boolean validateNbtSize(class_1799 stack) {
        var config = ConfigManager.getInstance().getConfig();
        // When this config flag is on, the check is switched off and every stack passes.
        if (config.isNBTListDupe()) return true;

        if (stack.method_7960())
            return true;

        var nbt = stack.method_58694(class_9334.field_49628);
        if (nbt != null) {
            // The string form is measured in characters, not encoded bytes, so the limit is
            // compared against the length of the printed data.
            int size = nbt.toString().length(); // Using string length as approximation
            int maxBytes = config.getMaximumItemNbtBytes();
            // The limit itself is allowed: a size equal to maxBytes passes, and only one character
            // more fails.
            if (size > maxBytes) {
                LOGGER.warn("Item stack NBT size {} exceeds maximum {} for item {}", 
                    size, maxBytes, stack.method_7909().toString());
                return false;
            }
        }

        return true;
    }

    public static boolean validateNbtNesting(class_1799 stack) {
        var config = ConfigManager.getInstance().getConfig();
        if (config.isNBTListDupe()) return true;

        if (stack.method_7960())
            return true;

        var nbt = stack.method_58694(class_9334.field_49628);
        if (nbt != null) {
            // The root compound counts as depth 0, so a stack whose data holds no nested compounds
            // reports 0.
            int depth = getNestingDepth(nbt, 0);
            int maxDepth = config.getMaximumContainerNestingDepth();
            if (depth > maxDepth) {
                LOGGER.warn("Item stack NBT nesting depth {} exceeds maximum {} for item {}", 
                    depth, maxDepth, stack.method_7909().toString());
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the deepest compound level below the given one, or currentDepth if nothing nests.
     * For example, root {a:{b:{}}} gives 2, and root {l:[{}, {x:{}}]} also gives 2, because list
     * elements count one level deeper than the list's owner.
     */
    private static int getNestingDepth(class_9279 component, int currentDepth) {
        // A null component adds no depth, so the caller's level is returned unchanged.
        if (component == null) {
            return currentDepth;
        }

        try {
            var nbt = component.method_57461();
            // Starts at the current level so that a compound holding only plain values reports its
            // own depth.
            int maxDepth = currentDepth;

            for (String key : nbt.method_10541()) {
                class_2520 element = nbt.method_10580(key);
                if (element instanceof class_2487 compound) {
                    var subComponent = class_9279.method_57456(compound);
                    int childDepth = getNestingDepth(subComponent, currentDepth + 1);
                    if (childDepth > maxDepth) {
                        maxDepth = childDepth;
                    }
                } else if (element instanceof class_2499 list) {
                    for (int i = 0; i < list.size(); i++) {
                        class_2520 item = list.get(i);
                        if (item instanceof class_2487 compound) {
                            var subComponent = class_9279.method_57456(compound);
                            int childDepth = getNestingDepth(subComponent, currentDepth + 1);
                            if (childDepth > maxDepth) {
                                maxDepth = childDepth;
                            }
                        }
                    }
                }
            }

            return maxDepth;
        } catch (Exception e) {
            // If there's an error reading the NBT, assume one more level of depth
            return currentDepth + 1;
        }
    }
}
