/*
 * Returns true, after logging a rail_piston_push audit entry, when the isRailDupe setting is off
 * and the block state at pos belongs to a class_2241; every other case returns false.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class RailDupeHandler {
    public static boolean shouldCancelPistonMove(class_1937 world, class_2338 pos) {
        // With the setting on, the dupe is allowed, so the block is not even looked up.
        if (ConfigManager.getInstance().getConfig().isRailDupe()) return false;

        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof class_2241) {
            // Block pistons from moving rails
            AuditLogger.log("SYSTEM", "rail_piston_push", "rail at " + pos, true);
            return true;
        }

        return false;
    }
}
