/*
 * Inspects the stack held by a class_3722: shouldCancelBookOperation returns true to cancel when
 * that stack holds more than one item, and validateBookTake returns true to allow a take when it
 * is not empty. A set isLecternDupe flag turns both into passes.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3722;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class LecternHandler {
    
    public static boolean shouldCancelBookOperation(class_3722 lectern) {
        if (ConfigManager.getInstance().getConfig().isLecternDupe()) return false;
        
        class_1799 book = lectern.method_17520();
        // Empty stacks and items other than field_8674 and field_8360 never cancel, so only those
        // two kinds are size-checked.
        if (book.method_7960() || (!book.method_31574(class_1802.field_8674) && !book.method_31574(class_1802.field_8360))) {
            return false;
        }
        
        if (book.method_7947() > 1) {
            AuditLogger.log("SYSTEM", "lectern", "book stack size: " + book.method_7947(), true);
            return true;
        }
        
        return false;
    }
    
    public static boolean validateBookTake(class_3722 lectern) {
        if (ConfigManager.getInstance().getConfig().isLecternDupe()) return true;
        
        class_1799 book = lectern.method_17520();
        if (book.method_7960()) return false;
        
        return true;
    }
}
