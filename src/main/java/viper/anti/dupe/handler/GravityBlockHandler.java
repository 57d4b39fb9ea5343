/*
 * Decides whether to cancel a tick of a class_1540 entity by looking up its block's registry id in
 * the config's getKnownDupableItems map, and separately keeps per-entity timestamps that expire
 * after 30 seconds. Tracking uses a WeakHashMap filled by trackEntity and read by isTracked.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.class_1540;
import net.minecraft.class_7923;

import viper.anti.dupe.config.ConfigManager;

public class GravityBlockHandler {
    
    private static final Map<class_1540, Long> trackedEntities = new WeakHashMap<>();
    private static final long TICK_TIMEOUT_MS = 30000;
    private static final AtomicLong timeCounter = new AtomicLong(0);
    
    public static boolean shouldCancelTick(class_1540 entity) {
        if (ConfigManager.getInstance().getConfig().isGravityBlockDupe()) return false;
        
        // A null entity is cancelled, but only after the config check, so with dupes allowed a
        // null entity returns false.
        if (entity == null) return true;
        
        String blockId = class_7923.field_41175.method_10221(entity.method_6962().method_26204()).toString();
        
        // An id missing from the map counts as false, so only ids mapped to true cancel the tick.
        if (ConfigManager.getInstance().getConfig().getKnownDupableItems().getOrDefault(blockId, false)) {
            return true;
        }
        return false;
    }
    
    public static void trackEntity(class_1540 entity) {
        trackedEntities.put(entity, System.currentTimeMillis());
    }
    
    public static boolean isTracked(class_1540 entity) {
        Long time = trackedEntities.get(entity);
        if (time == null) return false;
        
        long age = System.currentTimeMillis() - time;
        // An entry older than 30000 ms is removed when read; an age of exactly 30000 ms still
        // counts as tracked.
        if (age > TICK_TIMEOUT_MS) {
            trackedEntities.remove(entity);
            return false;
        }
        return true;
    }
}
