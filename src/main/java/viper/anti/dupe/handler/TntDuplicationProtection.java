/*
 * Decides whether priming a block, or a piston moving it, should be cancelled, returning true to
 * cancel. Both checks apply only to one specific block type and are off while the config flag is
 * set. Priming is refused only when the block is not powered and a neighbouring piston block has
 * the tested property set. A piston move is refused whenever that block type sits at the position.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;
import net.minecraft.class_2680;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class TntDuplicationProtection {
    public static boolean shouldCancelPrime(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isPistonDupe()) return false;
        // Only the prime check guards against null arguments. shouldCancelPistonMove reads the
        // world without this guard.
        if (world == null || pos == null) return false;

        class_2680 state = world.method_8320(pos);
        if (state.method_27852(class_2246.field_10375)) {
            // Only unpowered TNT next to an extended piston is treated as suspicious
            if (!world.method_49803(pos)) {
                // Every direction value is checked, and the method returns on the first neighbour
                // that matches, logging once.
                for (class_2350 dir : class_2350.values()) {
                    class_2338 checkPos = pos.method_10093(dir);
                    class_2680 checkState = world.method_8320(checkPos);
                    if (checkState.method_27852(class_2246.field_10560) || checkState.method_27852(class_2246.field_10615)) {
                        // Of the two neighbour block types, only one whose property reads true
                        // counts.
                        if (checkState.method_11654(class_2665.field_12191)) {
                            AuditLogger.log("SYSTEM", "tnt_prime", "piston detected at " + pos, true);
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public static boolean shouldCancelPistonMove(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isPistonDupe()) return false;

        // Unlike the prime check, power and neighbours play no part here, so matching that block
        // type alone is enough.
        class_2680 state = world.method_8320(pos);
        if (state.method_27852(class_2246.field_10375)) {
            // Block pistons from moving unfused TNT
            AuditLogger.log("SYSTEM", "tnt_piston_push", "TNT at " + pos, true);
            return true;
        }

        return false;
    }
}
