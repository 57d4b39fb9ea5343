/*
 * Decides whether a block break or piston push at a position should be cancelled, based on the
 * block and block entity found there and on the config's isBeeDupe flag. Both methods are static
 * and keep no state; each returns true to cancel, and a set isBeeDupe flag makes both return false
 * before any world lookup.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4481;
import net.minecraft.class_4482;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class BeeDupeHandler {
    
    /**
     * Cancels only on a class_3218 world where the block is a class_4481, its block entity is a
     * class_4482, and method_23903 reports a count above zero; the cancel is audit-logged with
     * that count and the position.
     */
    public static boolean shouldCancelBreak(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isBeeDupe()) return false;
        
        if (world instanceof class_3218 serverWorld) {
            class_2680 state = world.method_8320(pos);
            if (state.method_26204() instanceof class_4481) {
                class_2586 blockEntity = world.method_8321(pos);
                if (blockEntity instanceof class_4482 beehive) {
                    int beeCount = beehive.method_23903();
                    if (beeCount > 0) {
                        AuditLogger.log("SYSTEM", "bee_dupe", "beehive with " + beeCount + " bees at " + pos, true);
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Unlike shouldCancelBreak, this needs no class_3218 world and no count check: any class_4481
     * block at pos cancels, so one with a count of zero still returns true.
     */
    public static boolean shouldCancelPistonPush(class_1937 world, class_2338 pos) {
        if (ConfigManager.getInstance().getConfig().isBeeDupe()) return false;
        
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof class_4481) {
            AuditLogger.log("SYSTEM", "bee_piston", "beehive at " + pos, true);
            return true;
        }
        return false;
    }
}
