/*
 * Keeps an in-memory list of recent audit events, newest first, capped at MAX_ENTRIES, and echoes
 * each event to ViperAntiDupe.LOGGER. Every access to the deque is synchronized on it, and readers
 * get lists built from a copy rather than the live deque.
 */
package viper.anti.dupe.util;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import viper.anti.dupe.ViperAntiDupe;

public class AuditLogger {

    private static final int MAX_ENTRIES = 1000;
    private static final Deque<AuditEntry> entries = new ArrayDeque<>();
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void log(String player, String action, String detail, boolean blocked) {
        synchronized (entries) {
            // When full, the oldest entry at the tail is dropped before the new one is pushed to
            // the head, so the size never exceeds 1000.
            if (entries.size() >= MAX_ENTRIES) {
                entries.removeLast();
            }
            entries.addFirst(new AuditEntry(player, action, detail, blocked, Instant.now()));
        }
        // The logger call sits outside the lock, so console lines from concurrent calls may appear
        // in a different order from their deque entries.
        ViperAntiDupe.LOGGER.info("[AUDIT] {} {} {} - blocked: {}", player, action, detail, blocked);
    }

    public static List<AuditEntry> getRecent(int count) {
        synchronized (entries) {
            int limit = Math.min(count, entries.size());
            // Because entries run newest first, getRecent(10) on 1000 entries gives the 10 newest,
            // and a count above the size returns everything. A negative count makes limit negative
            // and subList throws.
            return new ArrayList<>(entries).subList(0, limit);
        }
    }

    public static List<AuditEntry> getAll() {
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }

    public static void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    public static class AuditEntry {
        private final String player;
        private final String action;
        private final String detail;
        private final boolean blocked;
        private final Instant timestamp;

        public AuditEntry(String player, String action, String detail, boolean blocked, Instant timestamp) {
            this.player = player;
            this.action = action;
            this.detail = detail;
            this.blocked = blocked;
            this.timestamp = timestamp;
        }

        public String getPlayer() {
            return player;
        }

        public String getAction() {
            return action;
        }

        public String getDetail() {
            return detail;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public Instant getTimestamp() {
            return timestamp;
        }

        public String getFormattedTime() {
            // Uses the JVM's default time zone, so the same Instant prints differently on servers
            // set to different zones.
            LocalDateTime ldt = LocalDateTime.ofInstant(timestamp, ZoneId.systemDefault());
            return ldt.format(FORMATTER);
        }

        @Override
        public String toString() {
            return String.format("[%s] %s: %s %s %s", getFormattedTime(), player, action, detail, blocked ? "[BLOCKED]" : "[ALLOWED]");
        }
    }
}
