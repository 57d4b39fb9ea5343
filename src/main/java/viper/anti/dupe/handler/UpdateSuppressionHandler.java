/*
 * Returns true to allow or false to block a reported suppression attempt. The only input that
 * changes the result is the config flag. When the flag is off, every call logs a warning with the
 * player and position and then blocks the attempt.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import viper.anti.dupe.config.ConfigManager;

public class UpdateSuppressionHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger("viper-anti-dupe");

    /**
     * Handles update suppression dupe attempts
     */
    public static boolean handleUpdateSuppressionDupe(class_3222 player, class_2338 pos, class_1799 stack) {
        var config = ConfigManager.getInstance().getConfig();
        // The inverse sense from the cancel-style handlers: true means the operation goes ahead.
        if (config.isUpdateSuppressionDupe()) return true;

        // Log the attempt
        LOGGER.warn("Player {} attempted an update suppression dupe at {}", player.method_5477().getString(), pos.method_23854());

        // Return false to block the operation
        return false;
    }
}
