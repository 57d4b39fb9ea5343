/*
 * Throttles drops from each class_1533 entity to one per 100 ms and checks whether it still holds
 * an item. Per-entity times are kept in a WeakHashMap; a set isItemFrameDupe flag makes
 * shouldCancelDrop return false and validateHeldItem return true.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1533;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class ItemFrameDupeHandler {
    
    private static final Map<class_1533, Long> breakTimes = new WeakHashMap<>();
    private static final long BREAK_COOLDOWN = 100;
    
    public static boolean shouldCancelDrop(class_1533 frame) {
        if (ConfigManager.getInstance().getConfig().isItemFrameDupe()) return false;
        
        // A frame whose method_6940 stack is empty never cancels and does not update the timer, so
        // only drops that carry an item are throttled.
        if (frame.method_6940().method_7960()) return false;
        
        long now = System.currentTimeMillis();
        Long lastBreak = breakTimes.get(frame);
        
        // E.g. drops at t=0 and t=80 cancel the second; the stored time stays at 0, so a drop at
        // t=100 passes.
        if (lastBreak != null && now - lastBreak < BREAK_COOLDOWN) {
            if (frame.method_6940() != null) {
                AuditLogger.log("SYSTEM", "item_frame", "rapid break at " + frame.method_24515(), true);
            }
            return true;
        }
        
        breakTimes.put(frame, now);
        return false;
    }
    
    public static boolean validateHeldItem(class_1533 frame) {
        if (ConfigManager.getInstance().getConfig().isItemFrameDupe()) return true;
        
        return !frame.method_6940().method_7960();
    }
}
