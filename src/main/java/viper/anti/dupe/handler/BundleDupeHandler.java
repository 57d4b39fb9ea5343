/*
 * Guards insertions into and removals from a stack of item field_27023, reading its contents from
 * the field_49650 component. shouldCancelInsert returns true to cancel, while validateRemove
 * returns true to allow, so the two use opposite senses; a set isBundleDupe flag makes both permit
 * the action.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9276;
import net.minecraft.class_9334;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class BundleDupeHandler {
    
    public static boolean shouldCancelInsert(class_1799 bundle, class_1799 stack) {
        if (ConfigManager.getInstance().getConfig().isBundleDupe()) return false;
        
        // A non-matching or empty container stack, or an empty stack to insert, cancels the insert
        // outright.
        if (bundle.method_7960() || !bundle.method_31574(class_1802.field_27023)) return true;

        
        if (stack.method_7960()) return true;
        
        class_9276 bundleContents = bundle.method_58694(class_9334.field_49650);
        if (bundleContents != null) {
            // Counts non-empty entries, not item totals: 64 single items and 64 full stacks both
            // reach the limit, and 63 entries of any size still pass.
            int itemCount = 0;
            for (class_1799 item : bundleContents.method_57421()) {
                if (!item.method_7960()) {
                    itemCount++;
                }
            }
            if (itemCount >= 64) {
                AuditLogger.log("SYSTEM", "bundle", "bundle full", true);
                return true;
            }
        }
        return false;
    }
    
    public static boolean validateRemove(class_1799 bundle) {
        if (ConfigManager.getInstance().getConfig().isBundleDupe()) return true;
        
        if (bundle.method_7960() || !bundle.method_31574(class_1802.field_27023)) return false;
        
        class_9276 contents = bundle.method_58694(class_9334.field_49650);
        // Removal is allowed only when method_57426 is non-zero; a missing component gives false.
        if (contents != null && contents.method_57426() != 0) {
            return true;
        }
        
        return false;
    }
}
