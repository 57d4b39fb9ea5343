/*
 * Detects when a player's request names a container other than the open one, or when the open
 * container's revision has moved since it was last recorded. Callers record the revision with
 * updateRevision, check later with isDesynced, and can force a resend with resyncContainer;
 * clearPlayer drops the record. Players are held in a WeakHashMap, which is not synchronized.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1703;
import net.minecraft.class_3222;

import viper.anti.dupe.config.ConfigManager;

public class ContainerDesyncHandler {
    
    private static final Map<class_3222, Integer> expectedRevisions = new WeakHashMap<>();
    
    public static boolean isDesynced(class_3222 player, int syncId) {
        if (ConfigManager.getInstance().getConfig().isContainerDesyncDupe()) {
            return false;
        }
        
        // Both flags gate the check: if dupes are allowed or cancelSuspiciousTransactions is off,
        // nothing is reported as desynced.
        if (!ConfigManager.getInstance().getConfig().isCancelSuspiciousTransactions()) {
            return false;
        }
        
        class_1703 handler = player.field_7512;
        if (handler == null) return true;
        
        if (handler.field_7763 != syncId) return true;
        
        // With no recorded revision only the null-handler and syncId checks apply, so a player
        // never passed to updateRevision cannot fail on revision.
        Integer expected = expectedRevisions.get(player);
        if (expected != null) {
            int rev = handler.method_37421();
            if (rev != expected) {
                return true;
            }
        }
        
        return false;
    }
    
    public static void updateRevision(class_3222 player) {
        if (player.field_7512 != null) {
            expectedRevisions.put(player, player.field_7512.method_37421());
        }
    }
    
    public static void resyncContainer(class_3222 player) {
        if (player.field_7512 != null) {
            player.field_7512.method_37420();
        }
    }
    
    public static void clearPlayer(class_3222 player) {
        expectedRevisions.remove(player);
    }
}
