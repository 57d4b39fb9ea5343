/*
 * Returns true, after logging a carpet_piston_push audit entry, when the isCarpetDupe setting is
 * off and the block state at pos belongs to a class_2577; otherwise it returns false.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2577;
import net.minecraft.class_2680;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class CarpetDupeHandler {
    public static boolean shouldCancelPistonMove(class_1937 world, class_2338 pos) {
        // With the setting on, the dupe is permitted, so the block is never looked up and nothing
        // is cancelled.
        if (ConfigManager.getInstance().getConfig().isCarpetDupe()) return false;

        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof class_2577) {
            // Block pistons from moving carpets
            AuditLogger.log("SYSTEM", "carpet_piston_push", "carpet at " + pos, true);
            return true;
        }

        return false;
    }
}
