/*
 * Checks a quick-move request on a class_1724 handler before it runs, returning true to allow. It
 * rejects out-of-range slot indices and empty slots, and rejects and audit-logs a slot 1 stack
 * holding more than one item.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1657;
import net.minecraft.class_1724;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class HorseQuickMoveHandler {
    
    public static boolean validateQuickMove(class_1724 handler, class_1657 player, int slotIndex) {
        if (ConfigManager.getInstance().getConfig().isHorseQuickMoveDupe()) return true;
        
        // The bounds check runs first so method_7611 is never called with an index outside the
        // slot list, e.g. -1 or size().
        if (slotIndex < 0 || slotIndex >= handler.field_7761.size()) return false;
        
        class_1735 slot = handler.method_7611(slotIndex);
        class_1799 stack = slot.method_7677();
        
        if (stack.method_7960()) return false;
        
        // The saddle slot may only ever hold a single item
        if (slotIndex == 1 && stack.method_7947() > 1) {
            AuditLogger.log(player.method_5477().getString(), "horse_quickmove", 
                           "saddle stack: " + stack.method_7947(), true);
            return false;
        }
        
        return true;
    }
}
