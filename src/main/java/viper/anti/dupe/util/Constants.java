/*
 * Holds the mod's identifier, display name and two config file paths as shared string constants;
 * the private constructor prevents instances.
 */
package viper.anti.dupe.util;

public class Constants {
    public static final String MOD_ID = "viper-anti-dupe";
    public static final String MOD_NAME = "Viper Anti-Dupe";
    public static final String CONFIG_FILE = "config/viper-anti-dupe.json";
    public static final String ITEMS_FILE = "config/viper-anti-dupe-items.json";

    private Constants() {
    }
}
