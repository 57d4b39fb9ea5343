/*
 * Mutable record of one slot change: the player's UUID, a transaction id, the slot, the class_1799
 * before and after, a container type label, and a wall-clock creation time in milliseconds.
 * Records are built through create, which stamps the time, and are aged with expired.
 */
package viper.anti.dupe.util;

import java.util.UUID;

import net.minecraft.class_1799;

public class TransactionRecord {
    private UUID playerId;
    private int transactionId;
    private long timestamp;
    private int slot;
    private class_1799 before;
    private class_1799 after;
    private String containerType;

    public static TransactionRecord create(UUID playerId, int transactionId, int slot,
                                            class_1799 before, class_1799 after,
                                            String containerType) {
        TransactionRecord record = new TransactionRecord();
        record.playerId = playerId;
        record.transactionId = transactionId;
        record.timestamp = System.currentTimeMillis();
        record.slot = slot;
        record.before = before;
        record.after = after;
        record.containerType = containerType;
        return record;
    }

    public boolean expired(long maxAgeTicks) {
        // Ticks are converted at 50 ms each, or 20 per second. For example, expired(100) becomes
        // true once more than 5000 ms have passed since creation; at exactly 5000 ms the record
        // still counts as live.
        long maxAgeMs = maxAgeTicks * 50;
        return System.currentTimeMillis() - timestamp > maxAgeMs;
    }

    public UUID getPlayerId() {
        return playerId;
    }

    public void setPlayerId(UUID playerId) {
        this.playerId = playerId;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Replacing the timestamp moves the starting point that expired measures from.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public class_1799 getBefore() {
        return before;
    }

    public void setBefore(class_1799 before) {
        this.before = before;
    }

    public class_1799 getAfter() {
        return after;
    }

    public void setAfter(class_1799 after) {
        this.after = after;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }
}
