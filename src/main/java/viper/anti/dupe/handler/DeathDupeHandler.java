/*
 * Tracks each player's deaths to cancel a repeat within one second, logs death causes, and checks
 * the player's inventory before a drop. Timestamps are kept in a WeakHashMap keyed by player and
 * removed by clearPlayer; every check steps aside when isDeathDupe is set.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class DeathDupeHandler {
    
    private static final Map<class_3222, Long> deathTimes = new WeakHashMap<>();
    private static final long DEATH_COOLDOWN = 1000;
    
    public static boolean shouldCancelDeath(class_3222 player) {
        if (ConfigManager.getInstance().getConfig().isDeathDupe()) return false;
        
        long now = System.currentTimeMillis();
        Long lastDeath = deathTimes.get(player);
        
        // A death recorded at t=0 cancels one at t=999; a cancelled death does not update the map,
        // so the window is measured from the last allowed death.
        if (lastDeath != null && now - lastDeath < DEATH_COOLDOWN) {
            AuditLogger.log(player.method_5477().getString(), "death", "rapid death detected", true);
            return true;
        }
        
        deathTimes.put(player, now);
        return false;
    }
    
    public static void handleDeath(class_3222 player, class_1282 source) {
        if (ConfigManager.getInstance().getConfig().isDeathDupe()) return;
        
        // Logged with the final flag false, unlike the cancellation entries; a null source is not
        // logged at all.
        if (source != null) {
            AuditLogger.log(player.method_5477().getString(), "death", 
                           "died from " + source.method_5525(), false);
        }
    }
    
    public static boolean validateInventoryDrop(class_3222 player) {
        if (ConfigManager.getInstance().getConfig().isDeathDupe()) return true;
        
        // The result is simply the negation of the inventory's method_5442 result.
        if (player.method_31548().method_5442()) {
            return false;
        }
        
        return true;
    }
    
    public static void clearPlayer(class_3222 player) {
        deathTimes.remove(player);
    }
}
