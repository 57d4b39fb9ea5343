/*
 * Guards one block type against updates and breaking, returning true to cancel and false
 * otherwise. An update is cancelled only when the block at the position is powered. A break of
 * that block type is always cancelled. Both are audit-logged under a "SYSTEM" actor and both are
 * skipped while the config flag is set.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class TripwireHandler {
    public static boolean shouldCancelUpdate(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isTripwireDupe()) return false;

        class_2680 state = world.method_8320(pos);
        // Any other block type passes untouched, so the power check below only ever runs for this
        // one type.
        if (!state.method_27852(class_2246.field_10589)) {
            return false;
        }

        // Check if this is part of a powered circuit
        if (world.method_49803(pos)) {
            AuditLogger.log("SYSTEM", "tripwire", "powered tripwire at " + pos, true);
            return true;
        }

        return false;
    }

    public static boolean shouldCancelBreak(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isTripwireDupe()) return false;

        class_2680 state = world.method_8320(pos);
        // No power or neighbour test applies here, so every break of this block type is refused.
        if (state.method_27852(class_2246.field_10589)) {
            AuditLogger.log("SYSTEM", "tripwire", "break at " + pos, true);
            return true; // Block tripwire breaking
        }

        return false;
    }
}
