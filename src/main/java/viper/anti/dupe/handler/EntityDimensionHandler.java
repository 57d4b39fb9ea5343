/*
 * Records per-entity timestamps in a WeakHashMap and reports whether the latest one is under 100
 * ms old. trackTeleport and onEntityDetach both stamp the current time, isOnCooldown reads it, and
 * clearEntity drops it; only shouldTrackTeleport consults the config, so callers must check it
 * before tracking.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;

import viper.anti.dupe.config.ConfigManager;

public class EntityDimensionHandler {
    
    private static final Map<class_1297, Long> lastTeleportTime = new WeakHashMap<>();
    private static final long TELEPORT_COOLDOWN = 100;
    
    public static boolean shouldTrackTeleport(class_1297 entity) {
        if (ConfigManager.getInstance().getConfig().isEntityDimensionDupe()) return false;
        return true;
    }
    
    public static void trackTeleport(class_1297 entity) {
        lastTeleportTime.put(entity, System.currentTimeMillis());
    }
    
    public static boolean isOnCooldown(class_1297 entity) {
        Long lastTime = lastTeleportTime.get(entity);
        if (lastTime == null) return false;
        // E.g. stamped at t=0, the entity is on cooldown through t=99 and free at t=100.
        return System.currentTimeMillis() - lastTime < TELEPORT_COOLDOWN;
    }
    
    public static void clearEntity(class_1297 entity) {
        lastTeleportTime.remove(entity);
    }

    public static void onEntityDetach(class_1297 entity) {
        lastTeleportTime.put(entity, System.currentTimeMillis());
    }
}
