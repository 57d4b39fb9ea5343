/*
 * Holds every mod setting as a plain field that Gson maps one to one onto a JSON key, so each
 * field name, capitals included, is the key written to and read from the file. Field initializers
 * give the defaults and the constructor fills the item map. A freshly built instance therefore
 * serves both as the fallback config and as the template that ConfigManager.update merges into
 * older files. Accessors read and write the fields directly, with no checks.
 */
package viper.anti.dupe.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gson creates instances through the no-arg constructor and then sets only the fields whose keys
 * appear in the JSON, so any key the file omits keeps its initializer default.
 */
public class ModConfig {
    /**
     * This is written to the file like any other key. The merge in ConfigManager goes by key
     * presence and does not compare this number.
     */
    private int ConfigVersion = 1;
    private boolean ModEnabled = true;
    private boolean LoggingEnabled = true;
    private boolean DetailedAuditLogging = false;
    private boolean NotifyOperators = true;
    private boolean CancelSuspiciousTransactions = true;

    /**
     * There is one flag per technique, all false by default. The JSON key is the exact field name,
     * for example BookDupe, not the accessor name isBookDupe.
     */
    private boolean BookDupe = false;
    private boolean ShulkerBoxDupe = false;
    private boolean RailDupe = false;
    private boolean CarpetDupe = false;
    private boolean HorseQuickMoveDupe = false;
    private boolean StackSplitDupe = false;
    private boolean HopperDupe = false;
    private boolean PistonDupe = false;
    private boolean EntityDimensionDupe = false;
    private boolean TridentDupe = false;
    private boolean BeeDupe = false;
    private boolean TripwireDupe = false;
    private boolean StringDupe = false;
    private boolean LecternDupe = false;
    private boolean TripwireHookDupe = false;
    private boolean GravityBlockDupe = false;
    private boolean NBTListDupe = false;
    private boolean ItemFrameDupe = false;
    private boolean UpdateSuppressionDupe = false;
    private boolean ContainerDesyncDupe = false;
    private boolean DeathDupe = false;
    private boolean ChunkRollbackDupe = false;
    private boolean PortalDupe = false;
    private boolean BundleDupe = false;
    private boolean CrafterDupe = false;

    /**
     * These default to true, unlike the technique flags above. They are separate keys from
     * StringDupe and TripwireHookDupe and are stored independently of them.
     */
    private boolean RestoreLegacyStringDupeWhenAllowed = true;
    private boolean RestoreLegacyTripwireHookDupeWhenAllowed = true;

    /**
     * Limits and time windows are plain ints; nothing in this class checks their range.
     */
    private int MaximumBookPages = 100;
    private int MaximumBookPageLength = 1024;
    /**
     * 2097152 is 2 × 1024 × 1024, that is 2 MiB.
     */
    private int MaximumItemNbtBytes = 2097152;
    private int MaximumContainerNestingDepth = 8;
    /**
     * These are counted in game ticks: 200 is ten seconds at the standard 20 ticks per second, and
     * the 100 below is five seconds.
     */
    private int TransactionHistoryTicks = 200;
    private int DuplicateEntityDetectionTicks = 100;
    /**
     * The default is 4, the highest of the platform's operator permission levels 0 to 4.
     */
    private int OperatorPermissionLevel = 4;

    /**
     * Declaring the field as LinkedHashMap makes Gson deserialize into one, which keeps the file's
     * key order. It also means the defaults are written in insertion order. Keys are namespaced
     * item ids and every default value is false.
     */
    private LinkedHashMap<String, Boolean> KnownDupableItems = new LinkedHashMap<>();

    /**
     * Sixteen color prefixes, each combined below with three suffixes to give 48 map keys.
     */
    private static final String[] COLORS = {
        "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
        "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
    };

    /**
     * The map is filled here, but if the file has a KnownDupableItems key, Gson assigns a new map
     * to the field and these defaults are dropped. ConfigManager.update merges the missing item
     * keys back into the JSON before that happens.
     */
    public ModConfig() {
        initKnownDupableItems();
    }

    /**
     * This produces 72 entries: 24 from the grouped names plus 16 each of carpet, concrete powder
     * and colored shulker box. Every key gets the minecraft: prefix and the value false.
     */
    private void initKnownDupableItems() {
        // The inner arrays only group the names. The loops flatten them in order, so the grouping
        // has no effect on the resulting map.
        String[][] categorizedItems = {
            {"string", "tripwire_hook", "rail", "powered_rail", "detector_rail", "activator_rail"},
            {"sand", "red_sand", "gravel"},
            {"anvil", "chipped_anvil", "damaged_anvil"},
            {"dragon_egg", "scaffolding", "pointed_dripstone", "suspicious_sand", "suspicious_gravel", "tnt"},
            {"trident", "writable_book", "written_book"},
            {"bee_nest", "beehive", "shulker_box"}
        };

        for (String[] category : categorizedItems) {
            for (String item : category) {
                // Putting an existing key again would keep its first position and overwrite its
                // value; the listed names are all distinct.
                KnownDupableItems.put("minecraft:" + item, false);
            }
        }

        for (String color : COLORS) {
            // For example, white gives minecraft:white_carpet.
            KnownDupableItems.put("minecraft:" + color + "_carpet", false);
        }

        for (String color : COLORS) {
            // This runs after all the carpets, so the file lists the sixteen concrete powders as
            // one block.
            KnownDupableItems.put("minecraft:" + color + "_concrete_powder", false);
        }

        for (String color : COLORS) {
            // These sit apart from the plain minecraft:shulker_box added with the last group
            // above, giving seventeen shulker box keys in all.
            KnownDupableItems.put("minecraft:" + color + "_shulker_box", false);
        }
    }

    /**
     * Each setter below stores its argument unchanged and each getter returns the field.
     */
    public int getConfigVersion() { return ConfigVersion; }
    public void setConfigVersion(int ConfigVersion) { this.ConfigVersion = ConfigVersion; }

    public boolean isModEnabled() { return ModEnabled; }
    public void setModEnabled(boolean ModEnabled) { this.ModEnabled = ModEnabled; }

    public boolean isLoggingEnabled() { return LoggingEnabled; }
    public void setLoggingEnabled(boolean LoggingEnabled) { this.LoggingEnabled = LoggingEnabled; }

    public boolean isDetailedAuditLogging() { return DetailedAuditLogging; }
    public void setDetailedAuditLogging(boolean DetailedAuditLogging) { this.DetailedAuditLogging = DetailedAuditLogging; }

    public boolean isNotifyOperators() { return NotifyOperators; }
    public void setNotifyOperators(boolean NotifyOperators) { this.NotifyOperators = NotifyOperators; }

    public boolean isCancelSuspiciousTransactions() { return CancelSuspiciousTransactions; }
    public void setCancelSuspiciousTransactions(boolean CancelSuspiciousTransactions) { this.CancelSuspiciousTransactions = CancelSuspiciousTransactions; }

    /**
     * Boolean accessors use the is prefix, but the stored JSON key stays the capitalized field
     * name.
     */
    public boolean isBookDupe() { return BookDupe; }
    public void setBookDupe(boolean BookDupe) { this.BookDupe = BookDupe; }

    public boolean isShulkerBoxDupe() { return ShulkerBoxDupe; }
    public void setShulkerBoxDupe(boolean ShulkerBoxDupe) { this.ShulkerBoxDupe = ShulkerBoxDupe; }

    public boolean isRailDupe() { return RailDupe; }
    public void setRailDupe(boolean RailDupe) { this.RailDupe = RailDupe; }

    public boolean isCarpetDupe() { return CarpetDupe; }
    public void setCarpetDupe(boolean CarpetDupe) { this.CarpetDupe = CarpetDupe; }

    public boolean isHorseQuickMoveDupe() { return HorseQuickMoveDupe; }
    public void setHorseQuickMoveDupe(boolean HorseQuickMoveDupe) { this.HorseQuickMoveDupe = HorseQuickMoveDupe; }

    public boolean isStackSplitDupe() { return StackSplitDupe; }
    public void setStackSplitDupe(boolean StackSplitDupe) { this.StackSplitDupe = StackSplitDupe; }

    public boolean isHopperDupe() { return HopperDupe; }
    public void setHopperDupe(boolean HopperDupe) { this.HopperDupe = HopperDupe; }

    public boolean isPistonDupe() { return PistonDupe; }
    public void setPistonDupe(boolean PistonDupe) { this.PistonDupe = PistonDupe; }

    public boolean isEntityDimensionDupe() { return EntityDimensionDupe; }
    public void setEntityDimensionDupe(boolean EntityDimensionDupe) { this.EntityDimensionDupe = EntityDimensionDupe; }

    public boolean isTridentDupe() { return TridentDupe; }
    public void setTridentDupe(boolean TridentDupe) { this.TridentDupe = TridentDupe; }

    public boolean isBeeDupe() { return BeeDupe; }
    public void setBeeDupe(boolean BeeDupe) { this.BeeDupe = BeeDupe; }

    public boolean isTripwireDupe() { return TripwireDupe; }
    public void setTripwireDupe(boolean TripwireDupe) { this.TripwireDupe = TripwireDupe; }

    public boolean isStringDupe() { return StringDupe; }
    public void setStringDupe(boolean StringDupe) { this.StringDupe = StringDupe; }

    public boolean isLecternDupe() { return LecternDupe; }
    public void setLecternDupe(boolean LecternDupe) { this.LecternDupe = LecternDupe; }

    public boolean isTripwireHookDupe() { return TripwireHookDupe; }
    public void setTripwireHookDupe(boolean TripwireHookDupe) { this.TripwireHookDupe = TripwireHookDupe; }

    public boolean isGravityBlockDupe() { return GravityBlockDupe; }
    public void setGravityBlockDupe(boolean GravityBlockDupe) { this.GravityBlockDupe = GravityBlockDupe; }

    public boolean isNBTListDupe() { return NBTListDupe; }
    public void setNBTListDupe(boolean NBTListDupe) { this.NBTListDupe = NBTListDupe; }

    public boolean isItemFrameDupe() { return ItemFrameDupe; }
    public void setItemFrameDupe(boolean ItemFrameDupe) { this.ItemFrameDupe = ItemFrameDupe; }

    public boolean isUpdateSuppressionDupe() { return UpdateSuppressionDupe; }
    public void setUpdateSuppressionDupe(boolean UpdateSuppressionDupe) { this.UpdateSuppressionDupe = UpdateSuppressionDupe; }

    public boolean isContainerDesyncDupe() { return ContainerDesyncDupe; }
    public void setContainerDesyncDupe(boolean ContainerDesyncDupe) { this.ContainerDesyncDupe = ContainerDesyncDupe; }

    public boolean isDeathDupe() { return DeathDupe; }
    public void setDeathDupe(boolean DeathDupe) { this.DeathDupe = DeathDupe; }

    public boolean isChunkRollbackDupe() { return ChunkRollbackDupe; }
    public void setChunkRollbackDupe(boolean ChunkRollbackDupe) { this.ChunkRollbackDupe = ChunkRollbackDupe; }

    public boolean isPortalDupe() { return PortalDupe; }
    public void setPortalDupe(boolean PortalDupe) { this.PortalDupe = PortalDupe; }

    public boolean isBundleDupe() { return BundleDupe; }
    public void setBundleDupe(boolean BundleDupe) { this.BundleDupe = BundleDupe; }

    public boolean isCrafterDupe() { return CrafterDupe; }
    public void setCrafterDupe(boolean CrafterDupe) { this.CrafterDupe = CrafterDupe; }

    public boolean isRestoreLegacyStringDupeWhenAllowed() { return RestoreLegacyStringDupeWhenAllowed; }
    public void setRestoreLegacyStringDupeWhenAllowed(boolean RestoreLegacyStringDupeWhenAllowed) { this.RestoreLegacyStringDupeWhenAllowed = RestoreLegacyStringDupeWhenAllowed; }

    public boolean isRestoreLegacyTripwireHookDupeWhenAllowed() { return RestoreLegacyTripwireHookDupeWhenAllowed; }
    public void setRestoreLegacyTripwireHookDupeWhenAllowed(boolean RestoreLegacyTripwireHookDupeWhenAllowed) { this.RestoreLegacyTripwireHookDupeWhenAllowed = RestoreLegacyTripwireHookDupeWhenAllowed; }

    /**
     * The integer setters accept any int, including zero or negative values.
     */
    public int getMaximumBookPages() { return MaximumBookPages; }
    public void setMaximumBookPages(int MaximumBookPages) { this.MaximumBookPages = MaximumBookPages; }

    public int getMaximumBookPageLength() { return MaximumBookPageLength; }
    public void setMaximumBookPageLength(int MaximumBookPageLength) { this.MaximumBookPageLength = MaximumBookPageLength; }

    public int getMaximumItemNbtBytes() { return MaximumItemNbtBytes; }
    public void setMaximumItemNbtBytes(int MaximumItemNbtBytes) { this.MaximumItemNbtBytes = MaximumItemNbtBytes; }

    public int getMaximumContainerNestingDepth() { return MaximumContainerNestingDepth; }
    public void setMaximumContainerNestingDepth(int MaximumContainerNestingDepth) { this.MaximumContainerNestingDepth = MaximumContainerNestingDepth; }

    public int getTransactionHistoryTicks() { return TransactionHistoryTicks; }
    public void setTransactionHistoryTicks(int TransactionHistoryTicks) { this.TransactionHistoryTicks = TransactionHistoryTicks; }

    public int getDuplicateEntityDetectionTicks() { return DuplicateEntityDetectionTicks; }
    public void setDuplicateEntityDetectionTicks(int DuplicateEntityDetectionTicks) { this.DuplicateEntityDetectionTicks = DuplicateEntityDetectionTicks; }

    public int getOperatorPermissionLevel() { return OperatorPermissionLevel; }
    public void setOperatorPermissionLevel(int OperatorPermissionLevel) { this.OperatorPermissionLevel = OperatorPermissionLevel; }

    /**
     * This returns the live map, not a copy, so changes made through it reach the next save.
     */
    public Map<String, Boolean> getKnownDupableItems() { return KnownDupableItems; }
    /**
     * This replaces the whole map. After a save, the next load's update adds back any default
     * items the file no longer has.
     */
    public void setKnownDupableItems(LinkedHashMap<String, Boolean> KnownDupableItems) { this.KnownDupableItems = KnownDupableItems; }
}
