/*
 * Drives the viperantidupe command through TestHost.run and checks two things: the exact feedback
 * lines, with their § colour codes, and the JSON files the command writes under the config
 * directory. TestHost.run clears the shared feedback list, runs the line as the player and returns
 * a copy of what was sent back. Each test starts from TestHost.reset, which deletes the config
 * file, lets init write the defaults again, empties the audit log and removes all entities. Counts
 * such as 24 blocked methods depend on that reset. Any change to message wording or colour codes
 * breaks these asserts.
 */
package viper.anti.dupe.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static viper.anti.dupe.TestHost.run;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import viper.anti.dupe.TestHost;
import viper.anti.dupe.util.AuditLogger;

class ViperCommandTest {
    @BeforeEach
    void startFresh() {
        TestHost.reset();
    }

    /**
     * Reads a file from the config directory as one JSON object. A missing file or a top level
     * that is not an object throws, which fails the test.
     */
    private static JsonObject json(String file) throws Exception {
        return JsonParser.parseString(Files.readString(Path.of("config", file))).getAsJsonObject();
    }

    @Test
    void reloadTakesAnEditMadeWhileRunning() throws Exception {
        // Changes the file on disk without telling the manager, by plain text replacement. This
        // only works if the default file contains "BookDupe": false with exactly that spacing.
        // Otherwise the replace changes nothing and the get assert below fails.
        Files.writeString(TestHost.CONFIG, Files.readString(TestHost.CONFIG)
                .replace("\"BookDupe\": false", "\"BookDupe\": true"));

        assertEquals(List.of("§a[ViperAntiDupe] Config reloaded successfully"), run("viperantidupe reload"));
        assertEquals(List.of("§eBookDupe §fis §aALLOWED"), run("viperantidupe get BookDupe"));
    }

    @Test
    void statusShowsVersionSwitchesAndCounts() {
        // Allowing one method moves the counts from 25 blocked and 0 allowed to the 24 and 1
        // asserted below.
        run("viperantidupe set DeathDupe true");

        List<String> status = run("viperantidupe status");

        assertTrue(status.contains("§eMod Version: §f1.0.0"));
        assertTrue(status.contains("§eEnabled: §f§aYes"));
        assertTrue(status.contains("§eAudit Logging: §f§aYes"));
        assertTrue(status.contains("§eMethods Blocked: §c24"));
        assertTrue(status.contains("§eMethods Allowed: §a1"));
    }

    @Test
    void methodsListsAllTwentyFive() {
        run("viperantidupe set CrafterDupe true");

        List<String> methods = run("viperantidupe methods");

        // 26 lines are 25 method lines (24 blocked, 1 allowed) plus one more line that ends with
        // neither marker.
        assertEquals(26, methods.size());
        assertEquals(24, methods.stream().filter(line -> line.endsWith("§cBLOCKED")).count());
        assertTrue(methods.contains("§eCrafterDupe: §aALLOWED"));
    }

    @Test
    void getAnswersAMethodOrUnknown() {
        assertEquals(List.of("§eHopperDupe §fis §cBLOCKED"), run("viperantidupe get HopperDupe"));
        // Names are matched exactly, so the prefix Hopper is answered as an unknown method.
        assertEquals(List.of("§cUnknown method: Hopper"), run("viperantidupe get Hopper"));
    }

    @Test
    void setSavesTheConfigAndRefusesBadInput() throws Exception {
        assertEquals(List.of("§aSet TridentDupe to ALLOWED"), run("viperantidupe set TridentDupe true"));
        assertTrue(json("viper-anti-dupe.json").get("TridentDupe").getAsBoolean());

        assertEquals(List.of("§cUnknown method: Trident"), run("viperantidupe set Trident true"));
        // The boolean argument is rejected by the command parser before the command body runs.
        // That is why this message has no colour code and why BookDupe is still false on disk
        // afterwards.
        assertEquals(List.of("Invalid bool, expected true or false but found 'maybe'"),
                run("viperantidupe set BookDupe maybe"));
        assertFalse(json("viper-anti-dupe.json").get("BookDupe").getAsBoolean());
    }

    @Test
    void itemSetIsSavedAndItemGetReadsIt() throws Exception {
        // Setting an item flag saves it under KnownDupableItems, and item get then reads it back
        // as known dupable. An id never set, such as sand, reads as not known dupable.
        assertEquals(List.of("§aSet minecraft:dirt to DUPABLE"), run("viperantidupe item set \"minecraft:dirt\" true"));

        assertEquals(List.of("§eminecraft:dirt §fis §cknown dupable"), run("viperantidupe item get \"minecraft:dirt\""));
        assertEquals(List.of("§eminecraft:sand §fis §anot known dupable"), run("viperantidupe item get \"minecraft:sand\""));
        assertTrue(json("viper-anti-dupe.json").getAsJsonObject("KnownDupableItems").get("minecraft:dirt").getAsBoolean());
    }

    @Test
    void dumpItemsWritesEveryRegisteredItem() throws Exception {
        List<String> feedback = run("viperantidupe dumpitems");

        JsonObject items = json("viper-anti-dupe-items.json");
        // The dump holds one key per entry of the item registry, so the expected size comes from
        // the registry rather than from a fixed number.
        assertEquals(class_7923.field_41178.method_10220().count(), items.size());
        assertTrue(items.has("minecraft:bundle"));
        assertTrue(feedback.get(0).startsWith("§aDumped " + items.size() + " items to "));
    }

    @Test
    void dumpKnownWritesTheKnownItemMap() throws Exception {
        run("viperantidupe item set \"minecraft:dirt\" true");

        run("viperantidupe dumpknown");

        JsonObject known = json("viper-anti-dupe-known-items.json");
        // 73 is the 72 default known items counted in ConfigManagerTest plus dirt, which is not
        // among the defaults.
        assertEquals(73, known.size());
        assertTrue(known.get("minecraft:dirt").getAsBoolean());
    }

    @Test
    void auditShowsRecentEntriesOrNone() {
        assertEquals(List.of("§eNo audit log entries available"), run("viperantidupe audit"));

        // Writes one entry straight to the log. With the final argument true, the entry is shown
        // ending in [BLOCKED], the form TestHost.audited looks for.
        AuditLogger.log("Player", "book_edit", "stack size: 2", true);

        List<String> audit = run("viperantidupe audit");
        assertEquals("§6=== Recent Audit Log (1 entries) ===", audit.get(0));
        // The header counts one entry. The entry line starts with red colour and an opening
        // bracket, and ends with player, action, details and the blocked marker.
        assertTrue(audit.get(1).startsWith("§c[") && audit.get(1).endsWith("Player: book_edit stack size: 2 [BLOCKED]"));
    }

    @Test
    void commandIsRefusedToANonPlayerOrAPlayerBelowTheOperatorLevel() throws Exception {
        List<String> feedback = new ArrayList<>();

        // One source has no player and level 4; the other is the player at level 2. Both get the
        // parser's unknown-command reply, so the command is hidden from each of them. The set
        // never runs and BookDupe stays false in the file.
        TestHost.SERVER.getCommandManager().method_44252(new class_2168(null, 4, feedback::add), "viperantidupe status");
        TestHost.SERVER.getCommandManager().method_44252(new class_2168(TestHost.player(), 2, feedback::add),
                "viperantidupe set BookDupe true");

        assertEquals(2, feedback.size());
        assertTrue(feedback.stream().allMatch(line -> line.startsWith("Unknown or incomplete command")));
        assertFalse(json("viper-anti-dupe.json").get("BookDupe").getAsBoolean());
    }
}
