/*
 * Performs each guarded action through the game's own methods rather than by calling the handlers
 * directly. Most tests follow one pattern: first act under the default config, where the matching
 * dupe method is blocked. Then assert the world or inventory is unchanged and TestHost.audited
 * finds a blocked entry. Finally call allow and repeat the action to show it goes through. For
 * hoppers, crafters, item frames, tridents and teleports, the first call sets up the state the
 * guard remembers, and the immediate repeat is what gets refused. TestHost.reset clears the
 * config, audit log and entities but leaves placed blocks in the shared world, so each test builds
 * at its own coordinates.
 */
package viper.anti.dupe.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static viper.anti.dupe.TestHost.allow;
import static viper.anti.dupe.TestHost.audited;
import static viper.anti.dupe.TestHost.drops;
import static viper.anti.dupe.TestHost.player;
import static viper.anti.dupe.TestHost.pos;
import static viper.anti.dupe.TestHost.world;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.class_1277;
import net.minecraft.class_1533;
import net.minecraft.class_1541;
import net.minecraft.class_1685;
import net.minecraft.class_1724;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2530;
import net.minecraft.class_2537;
import net.minecraft.class_2538;
import net.minecraft.class_2614;
import net.minecraft.class_2665;
import net.minecraft.class_2873;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3898;
import net.minecraft.class_4482;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_5536;
import net.minecraft.class_8886;
import net.minecraft.class_8887;
import net.minecraft.class_9276;
import net.minecraft.class_9279;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import viper.anti.dupe.TestHost;
import viper.anti.dupe.handler.HopperDupeHandler;

class JoinedHandlersTest {
    @BeforeEach
    void startFresh() {
        TestHost.reset();
    }

    /**
     * Writes the block's default state into the shared overworld. Nothing removes it later,
     * because reset clears only entities.
     */
    private static void place(class_2338 pos, class_2248 block) {
        world().method_8501(pos, block.method_9564());
    }

    /**
     * Breaks the block as the player would. The result is false when a guard cancels the break.
     */
    private static boolean breakBlock(class_2338 pos) {
        return player().field_13974.method_14266(pos);
    }

    /**
     * Counts the world's entities of the given type; used to see whether a primed TNT entity
     * appeared.
     */
    private static long count(Class<?> type) {
        return StreamSupport.stream(world().method_27909().spliterator(), false).filter(type::isInstance).count();
    }

    @Test
    void pistonLeavesABeehiveInFront() {
        class_2665 piston = (class_2665) class_2246.field_10560;
        place(pos(20, 0, 0), class_2246.field_20421);

        // The piston one block behind the hive pushes toward +x. A refused push returns false and
        // leaves the hive at 20; once allowed, the hive ends up at 21.
        assertFalse(piston.method_11481(world(), pos(19, 0, 0), class_2350.field_11034, true));
        assertTrue(audited("bee_piston"));

        allow("BeeDupe");
        assertTrue(piston.method_11481(world(), pos(19, 0, 0), class_2350.field_11034, true));
        assertTrue(world().method_8320(pos(21, 0, 0)).method_27852(class_2246.field_20421));
    }

    @Test
    void breakingAFullBeehiveATripwireOrAHookIsCancelled() {
        place(pos(30, 0, 0), class_2246.field_20421);
        // Gives the hive at this position its block entity, which makes it the full hive whose
        // break the bee_dupe guard refuses.
        world().method_8438(new class_4482(pos(30, 0, 0), 2));
        place(pos(31, 0, 0), class_2246.field_10589);
        place(pos(32, 0, 0), class_2246.field_10348);

        // || stops at the first true result, so when this assert passes, all three breaks were
        // attempted and each returned false. The audited checks confirm that each refusal was
        // logged.
        assertFalse(breakBlock(pos(30, 0, 0)) || breakBlock(pos(31, 0, 0)) || breakBlock(pos(32, 0, 0)));
        assertTrue(audited("bee_dupe") && audited("tripwire") && audited("tripwire_hook"));

        allow("BeeDupe");
        allow("TripwireDupe");
        // && likewise needs every break to succeed once both methods are allowed.
        assertTrue(breakBlock(pos(30, 0, 0)) && breakBlock(pos(31, 0, 0)) && breakBlock(pos(32, 0, 0)));
    }

    @Test
    void legacyStringRestorationGivesTheStringTwice() {
        place(pos(40, 0, 0), class_2246.field_10589);
        // Both methods are allowed because, with TripwireDupe still blocked, the break itself
        // would be cancelled as in the previous test.
        allow("StringDupe");
        allow("TripwireDupe");

        assertTrue(breakBlock(pos(40, 0, 0)));

        // One broken wire yields two strings, and the wire is gone from its position.
        assertEquals(2, drops(class_1802.field_8276));
        assertTrue(world().method_8320(pos(40, 0, 0)).method_27852(class_2246.field_10124));
    }

    @Test
    void legacyTripwireHookRestorationGivesTheHookTwice() {
        place(pos(41, 0, 0), class_2246.field_10348);
        allow("TripwireHookDupe");
        allow("TripwireDupe");

        assertTrue(breakBlock(pos(41, 0, 0)));

        assertEquals(2, drops(class_1802.field_8366));
    }

    @Test
    void tripwireDropsNoString() {
        place(pos(50, 0, 0), class_2246.field_10589);
        // A second wire is placed so a fresh break can be tried after allowing.
        place(pos(51, 0, 0), class_2246.field_10589);

        // Destroys the block through the world with drops on, not through the player. This checks
        // the drop guard apart from the break guard: no string while blocked, one string once
        // allowed.
        world().method_22352(pos(50, 0, 0), true);

        assertEquals(0, drops(class_1802.field_8276));
        assertTrue(audited("string_dupe"));

        allow("TripwireDupe");
        world().method_22352(pos(51, 0, 0), true);
        assertEquals(1, drops(class_1802.field_8276));
    }

    @Test
    void poweredTripwireDoesNotUpdateItsHooks() {
        class_2338 wire = pos(60, 0, 0);
        place(wire, class_2246.field_10589);
        place(pos(60, 1, 0), class_2246.field_10002);
        place(pos(61, 0, 0), class_2246.field_10348);
        class_2538 block = (class_2538) class_2246.field_10589;

        // Runs the wire's update with its current state. While the update is refused, the hook
        // beside the wire keeps the property read below false. After allowing, the same update
        // sets it true.
        block.method_10779(world(), wire, world().method_8320(wire));

        assertFalse(world().method_8320(pos(61, 0, 0)).method_11654(class_2537.field_11669));
        assertTrue(audited("tripwire"));

        allow("TripwireDupe");
        block.method_10779(world(), wire, world().method_8320(wire));
        assertTrue(world().method_8320(pos(61, 0, 0)).method_11654(class_2537.field_11669));
    }

    @Test
    void attachedHookDoesNotUpdate() {
        class_2338 hook = pos(70, 0, 0);
        world().method_8501(hook, class_2246.field_10348.method_9564().method_11657(class_2537.field_11669, true));

        // Calls the hook's static update on a hook whose property starts true. While blocked it
        // stays true; once allowed, the same call makes it false.
        class_2537.method_10776(world(), hook, world().method_8320(hook), true, false, 0, null);

        assertTrue(world().method_8320(hook).method_11654(class_2537.field_11669));
        assertTrue(audited("tripwire_hook"));

        allow("TripwireDupe");
        class_2537.method_10776(world(), hook, world().method_8320(hook), true, false, 0, null);
        assertFalse(world().method_8320(hook).method_11654(class_2537.field_11669));
    }

    @Test
    void tntBesideAnExtendedPistonIsNotPrimed() {
        place(pos(80, 0, 0), class_2246.field_10375);
        // The piston is placed with its property set true, the extended piston beside the TNT that
        // makes the prime refused.
        world().method_8501(pos(81, 0, 0), class_2246.field_10560.method_9564().method_11657(class_2665.field_12191, true));

        class_2530.method_10738(world(), pos(80, 0, 0));

        assertEquals(0, count(class_1541.class));
        assertTrue(audited("tnt_prime"));

        allow("PistonDupe");
        class_2530.method_10738(world(), pos(80, 0, 0));
        assertEquals(1, count(class_1541.class));
    }

    @Test
    void tridentIsNotPickedUpTwice() {
        class_1685 trident = new class_1685(world(), 0, 0, 0);

        // Picking up the same trident entity twice gives only one trident in the inventory. After
        // allowing, a new trident picked up twice adds two, so 1 + 2 = 3.
        trident.method_5694(player());
        trident.method_5694(player());

        assertEquals(1, tridents());
        assertTrue(audited("trident"));

        allow("TridentDupe");
        class_1685 another = new class_1685(world(), 0, 0, 0);
        another.method_5694(player());
        another.method_5694(player());
        assertEquals(3, tridents());
    }

    /**
     * Counts slots holding a trident, not the items in them.
     */
    private static int tridents() {
        int count = 0;
        for (int i = 0; i < player().method_31548().method_5439(); i++) {
            if (player().method_31548().method_5438(i).method_31574(class_1802.field_8547)) count++;
        }
        return count;
    }

    @Test
    void hopperDoesNotTransferTwiceAtOnce() {
        class_2614 hopper = new class_2614(pos(90, 1, 0));
        class_2614 below = new class_2614(pos(90, 0, 0));
        world().method_8438(hopper);
        world().method_8438(below);
        // Three items sit in the upper hopper's slot 0. The first transfer moves one down; the
        // second, made right after, returns false. So below holds 1, and after allowing a third
        // transfer it holds 2.
        hopper.method_5447(0, new class_1799(class_1802.field_8276, 3));

        class_2614.method_11243(world(), pos(90, 1, 0), null, hopper, () -> true);
        assertFalse(class_2614.method_11243(world(), pos(90, 1, 0), null, hopper, () -> true));

        assertEquals(1, below.method_5438(0).method_7947());
        // validateInsert accepts a stack of 64 into this hopper and refuses one of 65.
        assertTrue(HopperDupeHandler.validateInsert(hopper, new class_1799(class_1802.field_8276, 64)));
        assertFalse(HopperDupeHandler.validateInsert(hopper, new class_1799(class_1802.field_8276, 65)));

        allow("HopperDupe");
        assertTrue(class_2614.method_11243(world(), pos(90, 1, 0), null, hopper, () -> true));
        assertEquals(2, below.method_5438(0).method_7947());
    }

    @Test
    void crafterDoesNotCraftTwiceAtOnce() {
        class_8887 crafter = new class_8887(pos(100, 0, 0));
        world().method_8438(crafter);
        crafter.method_5447(0, new class_1799(class_1802.field_8276, 3));
        class_8886 block = new class_8886();

        // Two crafts in a row: the first drops one item and the second is refused, giving 1. After
        // allowing, another craft brings it to 2.
        block.method_54478(null, world(), pos(100, 0, 0));
        block.method_54478(null, world(), pos(100, 0, 0));

        assertEquals(1, drops(class_1802.field_8276));
        assertTrue(audited("crafter"));

        allow("CrafterDupe");
        block.method_54478(null, world(), pos(100, 0, 0));
        assertEquals(2, drops(class_1802.field_8276));
    }

    @Test
    void horseSaddleSlotStackIsNotQuickMoved() {
        class_1277 horse = new class_1277(2);
        // Two items sit in slot 1 of a two-slot container. While blocked, quick-moving that slot
        // returns an empty stack and leaves both items. Once allowed, it returns the 2 and empties
        // the slot.
        horse.method_5447(1, new class_1799(class_1802.field_8175, 2));
        class_1724 handler = new class_1724(1, player().method_31548(), horse);

        assertTrue(handler.method_7601(player(), 1).method_7960());
        assertEquals(2, horse.method_5438(1).method_7947());
        assertTrue(audited("horse_quickmove"));

        allow("HorseQuickMoveDupe");
        assertEquals(2, handler.method_7601(player(), 1).method_7947());
        assertTrue(horse.method_5438(1).method_7960());
    }

    @Test
    void itemFrameDoesNotDropTwiceAtOnce() {
        class_1533 frame = new class_1533(world(), 0, 0, 0);
        // The first drop succeeds and empties the frame. An item is then put back so the immediate
        // second drop is the repeat the guard refuses; only the first string lies in the world.
        // After allowing, the held item drops too, giving 2.
        frame.method_6935(new class_1799(class_1802.field_8276, 1));
        frame.method_6936(world(), null, true);
        frame.method_6935(new class_1799(class_1802.field_8276, 1));

        frame.method_6936(world(), null, true);

        assertEquals(1, drops(class_1802.field_8276));
        assertTrue(audited("item_frame"));

        allow("ItemFrameDupe");
        frame.method_6936(world(), null, true);
        assertEquals(2, drops(class_1802.field_8276));
    }

    @Test
    void fullBundleTakesNoMoreButStillEmpties() {
        class_1799 bundle = new class_1799(class_1802.field_27023, 1);
        // A bundle filled with 64 single strings. Clicking a slot holding one string into this
        // full bundle is refused, and the string stays in the slot.
        bundle.method_57379(class_9334.field_49650,
                new class_9276(Collections.nCopies(64, new class_1799(class_1802.field_8276, 1))));
        class_1277 inventory = new class_1277(1);
        inventory.method_5447(0, new class_1799(class_1802.field_8276, 1));
        class_1735 slot = new class_1735(inventory, 0);

        assertFalse(bundle.method_7909().method_31565(bundle, slot, class_5536.field_27014, player()));
        assertFalse(slot.method_7677().method_7960());
        assertTrue(audited("bundle"));

        // A bundle with two different stacks still gives one out into an empty slot while
        // BundleDupe is blocked. The first listed stack leaves and the other is kept, so taking
        // items out is not refused.
        class_1799 twoStacks = new class_1799(class_1802.field_27023, 1);
        twoStacks.method_57379(class_9334.field_49650, new class_9276(List.of(
                new class_1799(class_1802.field_8366, 1), new class_1799(class_1802.field_8276, 1))));
        class_1735 free = new class_1735(new class_1277(1), 0);
        assertTrue(twoStacks.method_7909().method_31565(twoStacks, free, class_5536.field_27014, player()));
        assertTrue(free.method_7677().method_31574(class_1802.field_8366));
        class_9276 kept = twoStacks.method_58694(class_9334.field_49650);
        assertEquals(1, kept.method_57426());
        assertTrue(kept.method_57421().iterator().next().method_31574(class_1802.field_8276));

        allow("BundleDupe");
        assertTrue(bundle.method_7909().method_31565(bundle, slot, class_5536.field_27014, player()));
        // Once allowed, the full bundle takes the string, giving 64 + 1 = 65 entries.
        assertEquals(65, bundle.<class_9276>method_58694(class_9334.field_49650).method_57426());
    }

    @Test
    void rapidSecondTeleportIsCancelled() {
        // A separate world under the nether key gives the first teleport a different target. The
        // immediate teleport back to the overworld returns null while blocked and the player once
        // allowed.
        class_5454 nether = new class_5454(new class_3218(
                new class_5321<class_1937>(class_2960.method_60655("minecraft", "the_nether"))));

        assertSame(player(), player().method_5731(nether));
        assertNull(player().method_5731(new class_5454(world())));
        assertTrue(audited("portal"));

        allow("PortalDupe");
        assertSame(player(), player().method_5731(new class_5454(world())));
    }

    /**
     * Wraps the stack in boxDepth outer containers, then puts an NBT compound nested nbtDepth
     * levels deep on the outermost one. A depth of 10 of either kind is refused, while 5 of each
     * passes.
     */
    private static class_1799 nested(int nbtDepth, int boxDepth) {
        class_1799 box = new class_1799(class_1802.field_8545, 1);
        for (int i = 0; i < boxDepth; i++) {
            class_1799 outer = new class_1799(class_1802.field_8545, 1);
            outer.method_57379(class_9334.field_49622, new class_9288(List.of(box)));
            box = outer;
        }
        class_2487 nbt = new class_2487();
        for (int i = 0; i < nbtDepth; i++) {
            class_2487 outer = new class_2487();
            outer.method_10566("inner", nbt);
            nbt = outer;
        }
        box.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return box;
    }

    /**
     * Sends a creative slot packet for slot 0. It uses == so only the very object sent counts as
     * placed.
     */
    private static boolean creativeSet(class_1799 stack) {
        player().field_13987.method_12070(new class_2873((short) 0, stack));
        return player().method_31548().method_5438(0) == stack;
    }

    @Test
    void creativeStackWithDeepNbtOrNestedShulkersIsRefused() {
        assertFalse(creativeSet(nested(10, 0)));
        assertFalse(creativeSet(nested(0, 10)));
        assertTrue(audited("creative_action"));
        assertTrue(creativeSet(nested(5, 5)));

        allow("NBTListDupe");
        assertTrue(creativeSet(nested(10, 0)));
        allow("ShulkerBoxDupe");
        assertTrue(creativeSet(nested(0, 10)));
    }

    @Test
    void reloadedChunkWithinSecondsIsWarnedOfAndStillLoads() {
        // The rollback warning goes to System.err, so err is captured in a buffer and restored in
        // finally even if an assert fails. Loading chunk 7,7 twice in a row logs the warning, yet
        // the second load still completes. Chunk 8,8 loaded once in each of two worlds logs
        // nothing, so the same coordinates in another dimension are not a reload. After allowing,
        // loading 7,7 again logs nothing.
        class_3898 chunks = new class_3898(world());
        class_3898 netherChunks = new class_3898(new class_3218(
                new class_5321<class_1937>(class_2960.method_60655("minecraft", "the_nether"))));
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            chunks.method_20619(new class_1923(7, 7));
            assertTrue(chunks.method_20619(new class_1923(7, 7)).isDone());
            assertTrue(log.toString().contains("Chunk rollback dupe attempt detected at chunk [7, 7]"));

            log.reset();
            chunks.method_20619(new class_1923(8, 8));
            netherChunks.method_20619(new class_1923(8, 8));
            assertFalse(log.toString().contains("Chunk rollback"));

            allow("ChunkRollbackDupe");
            log.reset();
            chunks.method_20619(new class_1923(7, 7));
            assertFalse(log.toString().contains("Chunk rollback"));
        } finally {
            System.setErr(err);
        }
    }
}
