/*
 * Server-side entry point that loads the config through the ConfigManager singleton, then
 * registers the admin command tree, and offers a helper that passes MOD_ID with a path to
 * class_2960.method_60655.
 */
package viper.anti.dupe;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import viper.anti.dupe.command.ViperCommand;
import viper.anti.dupe.config.ConfigManager;

public class ViperAntiDupe implements ModInitializer {
	public static final String MOD_ID = "viper-anti-dupe";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ConfigManager.getInstance().init();

		ViperCommand.register();

		LOGGER.info("ViperAntiDupe initialized");
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
