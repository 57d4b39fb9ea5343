/*
 * Decides two things for a block position: whether an item drop there is cancelled, and whether
 * legacy behaviour should be restored there. Both return true only when the block at the position
 * is one of two specific block types, and both return false while the config flag is set.
 * handleDrop audit-logs under a "SYSTEM" actor before cancelling, while shouldRestoreLegacy runs
 * the same test silently.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class StringDupeHandler {
    public static boolean handleDrop(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isTripwireDupe()) return false;

        // The block state is read at the position itself, not at a neighbour.
        class_2680 state = world.method_8320(pos);
        if (state.method_27852(class_2246.field_10589) || state.method_27852(class_2246.field_10348)) {
            AuditLogger.log("SYSTEM", "string_dupe", "item drop from tripwire at " + pos, true);
            return true; // Cancel the drop
        }

        return false;
    }

    public static boolean shouldRestoreLegacy(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isTripwireDupe()) return false;

        class_2680 state = world.method_8320(pos);
        if (state.method_27852(class_2246.field_10589) || state.method_27852(class_2246.field_10348)) {
            return true; // Should restore legacy behavior
        }

        return false;
    }
}
