/*
 * Rate-limits loads of the same chunk, keyed by dimension identifier and chunk position, returning
 * true to allow and false to flag a repeat within five seconds. Timestamps live in a static
 * ConcurrentHashMap shared across worlds and threads, and entries are never removed here.
 */
package viper.anti.dupe.handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1923;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.config.ModConfig;

public class ChunkRollbackHandler {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("viper-anti-dupe");
    
    private static final Map<String, Long> chunkLoadTimestamps = new ConcurrentHashMap<>();
    private static final long CHUNK_ROLLBACK_COOLDOWN_MS = 5000L;
    
    public static boolean checkChunkRollbackDupe(class_3218 world, class_1923 pos) {
        ModConfig config = ConfigManager.getInstance().getConfig();
        
        if (config.isChunkRollbackDupe()) {
            return true;
        }
        
        long now = System.currentTimeMillis();
        // The key joins the dimension id and the chunk position with a space, so the same chunk
        // coordinates in two dimensions are tracked separately.
        String key = world.method_27983().method_29177() + " " + pos;
        Long lastLoad = chunkLoadTimestamps.get(key);
        
        // E.g. a load at t=1000 followed by one at t=5999 is refused, while one at t=6000 is
        // allowed. A refused load does not refresh the timestamp, so the window still counts from
        // the last allowed load.
        if (lastLoad != null && now - lastLoad < CHUNK_ROLLBACK_COOLDOWN_MS) {
            LOGGER.warn("Chunk rollback dupe attempt detected at chunk {} in world {}", 
                        pos, world.method_27983().method_29177());
            return false;
        }
        
        chunkLoadTimestamps.put(key, now);
        return true;
    }
}
