/*
 * Throttles transfers per class_2614 instance to one per 50 ms and rejects malformed stacks on
 * insert. shouldCancelTransfer returns true to cancel and validateInsert returns true to accept; a
 * set isHopperDupe flag makes both pass.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_2614;
import net.minecraft.class_3218;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class HopperDupeHandler {
    
    private static final Map<class_2614, Long> lastTransferTime = new WeakHashMap<>();
    private static final long TRANSFER_COOLDOWN = 50;
    
    public static boolean shouldCancelTransfer(class_2614 hopper) {
        if (ConfigManager.getInstance().getConfig().isHopperDupe()) return false;
        
        long now = System.currentTimeMillis();
        Long lastTime = lastTransferTime.get(hopper);
        
        // A transfer inside the window is cancelled on any world but logged only on a class_3218
        // world. The stored time is not refreshed, so transfers at 0, 30 and 60 ms cancel only the
        // one at 30.
        if (lastTime != null && now - lastTime < TRANSFER_COOLDOWN) {
            if (hopper.method_10997() instanceof class_3218) {
                AuditLogger.log("SYSTEM", "hopper", "rapid transfer at " + hopper.method_11016(), true);
            }
            return true;
        }
        
        lastTransferTime.put(hopper, now);
        return false;
    }
    
    public static boolean validateInsert(class_2614 hopper, class_1799 stack) {
        if (ConfigManager.getInstance().getConfig().isHopperDupe()) return true;
        
        // Empty stacks and stacks above their own maximum size are rejected without logging.
        if (stack.method_7960()) return false;
        
        if (stack.method_7947() > stack.method_7914()) {
            return false;
        }
        
        return true;
    }
}
