/*
 * Reproduces an extra item drop at a block position, but only when the config both allows the dupe
 * and enables its restoration. Each handler checks a shared per-position cooldown, confirms the
 * block type, calls method_22352 on it, spawns one extra item at the block centre, records the
 * time and logs it, returning true only when all of that happened. The cooldown map is a
 * ConcurrentHashMap keyed by block position, shared by both handlers and never pruned.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.config.ModConfig;

public class LegacyStringRestorationHandler {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("viper-anti-dupe");
    
    /**
     * Keyed by position alone, without the world, so the same coordinates in two dimensions share
     * one cooldown.
     */
    private static final Map<class_2338, Long> lastDupTime = new ConcurrentHashMap<>();
    private static final long DUPLICATION_COOLDOWN_MS = 1000L;
    
    public static boolean handleLegacyStringDupe(class_3218 world, class_2338 pos, class_3222 player) {
        ModConfig config = ConfigManager.getInstance().getConfig();
        
        // Both flags must be true; if either is false, nothing happens and false is returned.
        if (!config.isStringDupe() || !config.isRestoreLegacyStringDupeWhenAllowed()) {
            return false;
        }
        
        // The cooldown is checked before the block lookup, so a position used within the last
        // second is refused even if a new block now stands there.
        if (isOnCooldown(pos)) {
            return false;
        }
        
        class_2680 state = world.method_8320(pos);
        if (state.method_27852(class_2246.field_10589)) {
            // The block is handled by method_22352 first; one extra item entity is then spawned at
            // the block centre by adding 0.5 to each coordinate, e.g. (10, 64, -3) gives (10.5,
            // 64.5, -2.5).
            world.method_22352(pos, true);
            
            class_1799 stringStack = new class_1799(class_1802.field_8276, 1);
            class_1542 itemEntity = new class_1542(world, 
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stringStack);
            world.method_8649(itemEntity);
            
            // The timestamp is recorded only after a successful duplication, so failed attempts
            // never start the cooldown.
            lastDupTime.put(pos, System.currentTimeMillis());
            LOGGER.info("Legacy string duplication performed at {} by player {}", pos.method_23854(), player.method_5477().getString());
            return true;
        }
        
        return false;
    }
    
    public static boolean handleLegacyTripwireHookDupe(class_3218 world, class_2338 pos, class_3222 player) {
        ModConfig config = ConfigManager.getInstance().getConfig();
        
        // Same sequence as the string handler with its own pair of config flags and block, but
        // sharing the same cooldown map, so a position used by either handler blocks both for one
        // second.
        if (!config.isTripwireHookDupe() || !config.isRestoreLegacyTripwireHookDupeWhenAllowed()) {
            return false;
        }
        
        if (isOnCooldown(pos)) {
            return false;
        }
        
        class_2680 state = world.method_8320(pos);
        if (state.method_27852(class_2246.field_10348)) {
            world.method_22352(pos, true);
            
            class_1799 hookStack = new class_1799(class_1802.field_8366, 1);
            class_1542 itemEntity = new class_1542(world, 
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, hookStack);
            world.method_8649(itemEntity);
            
            lastDupTime.put(pos, System.currentTimeMillis());
            LOGGER.info("Legacy tripwire hook duplication performed at {} by player {}", pos.method_23854(), player.method_5477().getString());
            return true;
        }
        
        return false;
    }
    
    private static boolean isOnCooldown(class_2338 pos) {
        Long lastTime = lastDupTime.get(pos);
        if (lastTime == null) return false;
        // E.g. recorded at t=0, the position is on cooldown through t=999 and free again at
        // t=1000.
        return System.currentTimeMillis() - lastTime < DUPLICATION_COOLDOWN_MS;
    }
}
