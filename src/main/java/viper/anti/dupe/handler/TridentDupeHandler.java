/*
 * Throttles repeated collisions of the same trident with a player, returning true to cancel. The
 * last allowed collision time is kept per trident in a shared static map. A collision within 500
 * ms of that time is audit-logged under the player's name and cancelled.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_1685;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class TridentDupeHandler {
    /**
     * Weak keys let entries go once a trident is no longer referenced elsewhere, so the map does
     * not keep removed tridents alive.
     */
    private static final Map<class_1685, Long> collisionTimes = new WeakHashMap<>();
    private static final long COLLISION_COOLDOWN = 500; // 500ms cooldown

    public static boolean shouldCancelCollision(class_1685 trident, class_1657 player) {
        if (ConfigManager.getInstance().getConfig().isTridentDupe()) return false;

        long now = System.currentTimeMillis();
        Long lastCollision = collisionTimes.get(trident);

        if (lastCollision != null && now - lastCollision < COLLISION_COOLDOWN) {
            AuditLogger.log(player.method_5477().getString(), "trident", "rapid collision", true);
            return true;
        }

        // Only allowed collisions update the time. For example, collisions at 0, 300 and 600 ms
        // give allow, cancel and allow, since 600 − 0 ≥ 500.
        collisionTimes.put(trident, now);
        return false;
    }
}
