/*
 * Client-only initializer whose onInitializeClient hook does no work when the loader calls it.
 */
package viper.anti.dupe.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ViperAntiDupeClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
