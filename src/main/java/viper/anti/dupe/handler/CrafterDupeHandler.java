/*
 * Throttles crafts per class_8887 instance and checks their results. shouldCancelCraft returns
 * true to cancel a craft within 200 ms of the last allowed one for the same instance, while
 * validateCraftResult returns true to accept; a set isCrafterDupe flag turns both into passes.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_8887;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class CrafterDupeHandler {
    
    private static final Map<class_8887, Long> lastCraftTime = new WeakHashMap<>();
    private static final long CRAFT_COOLDOWN = 200;
    
    public static boolean shouldCancelCraft(class_8887 crafter) {
        if (ConfigManager.getInstance().getConfig().isCrafterDupe()) return false;
        
        long now = System.currentTimeMillis();
        Long lastTime = lastCraftTime.get(crafter);
        
        // E.g. crafts at t=0 and t=150 cancel the second and keep t=0 as the reference, so a craft
        // at t=200 passes.
        if (lastTime != null && now - lastTime < CRAFT_COOLDOWN) {
            AuditLogger.log("SYSTEM", "crafter", "rapid craft at " + crafter.method_11016(), true);
            return true;
        }
        
        lastCraftTime.put(crafter, now);
        return false;
    }
    
    public static boolean validateCraftResult(class_8887 crafter, class_1799 result) {
        if (ConfigManager.getInstance().getConfig().isCrafterDupe()) return true;
        
        if (result.method_7960()) return false;
        
        // Rejects a result larger than its own maximum stack size, e.g. 65 of an item whose limit
        // is 64.
        if (result.method_7947() > result.method_7914()) {
            AuditLogger.log("SYSTEM", "crafter", "invalid result count: " + result.method_7947(), true);
            return false;
        }
        
        return true;
    }
}
