/*
 * Decides whether an entity's portal use should be cancelled, returning true to cancel. Only
 * players are checked: a player still on the dimension-change cooldown kept by
 * EntityDimensionHandler is audit-logged and blocked. Any other entity, or any use while the
 * config flag is set, goes through.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class PortalDupeHandler {
    public static boolean shouldCancelPortal(class_1297 entity) {
        if (ConfigManager.getInstance().getConfig().isPortalDupe()) return false;

        // Check for rapid teleportation between dimensions
        if (entity instanceof class_3222 player) {
            if (EntityDimensionHandler.isOnCooldown(player)) {
                AuditLogger.log(player.method_5477().getString(), "portal", "rapid teleport detected", true);
                return true;
            }
        }

        return false;
    }
}
