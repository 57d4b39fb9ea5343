/*
 * Returns true when the config allows item frame dupes; otherwise it logs a warning with the
 * position and dimension and returns false, without inspecting the world or block.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.config.ModConfig;

public class ItemFrameHandler {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("viper-anti-dupe");
    
    public static boolean checkItemFrameDupe(class_3218 world, class_2338 pos) {
        ModConfig config = ConfigManager.getInstance().getConfig();
        
        if (config.isItemFrameDupe()) {
            return true;
        }
        
        LOGGER.warn("Item frame dupe attempt detected at {} in world {}", 
                    pos.method_23854(), world.method_27983().method_29177());
        return false;
    }
}
