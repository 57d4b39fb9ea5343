/*
 * Guards a hook block type against updates and breaking, returning true to cancel. Updates are
 * cancelled only while the block state's attachment property is true. Breaks of the hook are
 * always cancelled. Both actions are audit-logged under a "SYSTEM" actor, and neither check
 * applies while the config flag is set.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2537;
import net.minecraft.class_2680;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class TripwireHookHandler {
    public static boolean shouldCancelUpdate(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isTripwireDupe()) return false;

        class_2680 state = world.method_8320(pos);
        // Non-hook blocks return false here, before the state property is read, so the property is
        // never looked up on a block type that may lack it.
        if (!state.method_27852(class_2246.field_10348)) {
            return false;
        }

        // Check if the hook is connected to a tripwire
        boolean attached = state.method_11654(class_2537.field_11669);
        // An unattached hook keeps normal update behaviour.
        if (attached) {
            // This is a potential target for duplication
            AuditLogger.log("SYSTEM", "tripwire_hook", "attached hook at " + pos, true);
            return true; // Block updates on attached hooks
        }

        return false;
    }

    public static boolean shouldCancelBreak(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isTripwireDupe()) return false;

        // Block breaking of tripwire hooks
        class_2680 state = world.method_8320(pos);
        // Break refusal does not depend on the attachment property, unlike the update check.
        if (state.method_27852(class_2246.field_10348)) {
            AuditLogger.log("SYSTEM", "tripwire_hook", "break at " + pos, true);
            return true;
        }

        return false;
    }
}
