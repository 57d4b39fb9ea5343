/*
 * Covers more guards by driving the game's own methods and packet handlers on the shared player
 * and world. Most tests use the same pattern: refused with an audit entry while the dupe method is
 * blocked, then passing after allow. On top of TestHost.reset, each test starts with every
 * inventory slot and the cursor emptied, since the slot and cursor asserts here would otherwise
 * see what earlier tests left. Some checks show what must not be refused, such as swapping
 * different items or dropping outside the window. The creative count check is turned off through
 * CancelSuspiciousTransactions rather than a dupe method.
 */
package viper.anti.dupe.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static viper.anti.dupe.TestHost.allow;
import static viper.anti.dupe.TestHost.audited;
import static viper.anti.dupe.TestHost.drops;
import static viper.anti.dupe.TestHost.player;
import static viper.anti.dupe.TestHost.pos;
import static viper.anti.dupe.TestHost.run;
import static viper.anti.dupe.TestHost.world;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1540;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;
import net.minecraft.class_2813;
import net.minecraft.class_2820;
import net.minecraft.class_2873;
import net.minecraft.class_3722;
import net.minecraft.class_9301;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import viper.anti.dupe.TestHost;
import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.handler.EntityDimensionHandler;

class MixinProtectionTest {
    @BeforeEach
    void startFresh() {
        TestHost.reset();
        class_1661 inventory = player().method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            inventory.method_5447(i, class_1799.field_8037);
        }
        player().field_7512.method_34254(class_1799.field_8037);
    }

    private static class_1799 book(int count, int pages) {
        class_1799 book = new class_1799(class_1802.field_8674, count);
        // Splitting after each "e" gives one list entry per page: 3 gives "pagepagepage", split
        // into three "page" entries. With 0, splitting the empty string still yields one empty
        // page.
        book.method_57379(class_9334.field_49653, new class_9301(List.of("page".repeat(pages).split("(?<=e)"))));
        return book;
    }

    private static int pages(class_1799 book) {
        return book.<class_9301>method_58694(class_9334.field_49653).comp_2422().size();
    }

    /**
     * Puts the book in slot 0 and sends an update for slot 0 with the single page "new". An
     * accepted update leaves one page, so pages() reading 1 shows it went through.
     */
    private static void bookUpdate(class_1799 book) {
        player().method_31548().method_5447(0, book);
        player().field_13987.method_12053(new class_2820(0, List.of("new")));
    }

    @Test
    void bookEditRefusesAStackOfTwoAndTooManyPages() {
        // With the limit at 2, the stack of two is refused, three pages exceed the limit, and only
        // the single two-page book is rewritten to one page.
        ConfigManager.getInstance().getConfig().setMaximumBookPages(2);
        class_1799 stacked = book(2, 1);
        class_1799 long3 = book(1, 3);
        class_1799 valid = book(1, 2);

        bookUpdate(stacked);
        bookUpdate(long3);
        bookUpdate(valid);

        assertEquals(1, pages(stacked));
        assertEquals(3, pages(long3));
        assertEquals(1, pages(valid));
        assertTrue(audited("book_edit"));

        allow("BookDupe");
        bookUpdate(stacked);
        assertEquals(List.of("new"), stacked.<class_9301>method_58694(class_9334.field_49653).comp_2422());
    }

    @Test
    void deathWithinASecondIsCancelled() {
        class_1799 string = new class_1799(class_1802.field_8276, 5);
        // The first death records its time. The string put in slot 0 afterwards must survive the
        // second death right after, the one the guard cancels. Once allowed, a third death empties
        // the inventory.
        player().method_6078(new class_1282("fall"));
        player().method_31548().method_5447(0, string);

        player().method_6078(new class_1282("fall"));

        assertEquals(string, player().method_31548().method_5438(0));
        assertTrue(audited("death"));

        allow("DeathDupe");
        player().method_6078(new class_1282("fall"));
        assertTrue(player().method_31548().method_5442());
    }

    @Test
    void detachStartsTheDimensionCooldown() {
        class_1297 entity = new class_1297(world(), 0, 0, 0);

        // Detaching the entity alone is enough to start its dimension cooldown.
        entity.method_18375();

        assertTrue(EntityDimensionHandler.isOnCooldown(entity));
    }

    @Test
    void fallingBlockOfAMarkedIdIsRemovedInsteadOfLanding() {
        // Marking sand as known dupable makes its falling entity get removed on its tick instead
        // of landing. No sand block appears until GravityBlockDupe is allowed.
        run("viperantidupe item set \"minecraft:sand\" true");
        class_1540 sand = new class_1540(world(), 0, 100, 0, class_2246.field_10102.method_9564());
        world().method_8649(sand);

        sand.method_5773();

        assertTrue(sand.method_31481());
        assertFalse(world().method_8320(pos(0, 100, 0)).method_27852(class_2246.field_10102));
        assertTrue(audited("falling_block"));

        allow("GravityBlockDupe");
        new class_1540(world(), 0, 100, 0, class_2246.field_10102.method_9564()).method_5773();
        assertTrue(world().method_8320(pos(0, 100, 0)).method_27852(class_2246.field_10102));
    }

    @Test
    void lecternKeepsAStackOfTwoAndAnEmptyLecternGivesNothing() {
        class_3722 lectern = new class_3722(pos(5, 0, 5));
        class_1799 two = new class_1799(class_1802.field_8674, 2);
        // After the stack of two is placed, setting a single book is refused, so the lectern still
        // holds the stack of two. Once allowed, it can be set to empty.
        lectern.method_17513(two);
        lectern.method_17513(new class_1799(class_1802.field_8674, 1));
        class_3722 empty = new class_3722(pos(6, 0, 5));
        // Page 3 on an empty lectern shows whether the call below changed it: blocked it stays 3,
        // allowed it becomes 0.
        empty.currentPage = 3;

        empty.method_17525();

        assertEquals(two, lectern.method_17520());
        assertEquals(3, empty.currentPage);
        assertTrue(audited("lectern"));

        allow("LecternDupe");
        lectern.method_17513(class_1799.field_8037);
        empty.method_17525();
        assertTrue(lectern.method_17520().method_7960());
        assertEquals(0, empty.currentPage);
    }

    @Test
    void pistonLeavesTntRailAndCarpetInFront() {
        class_2248[] blocks = {class_2246.field_10375, class_2246.field_10167, class_2246.field_10466};
        String[] methods = {"PistonDupe", "RailDupe", "CarpetDupe"};
        // Each block gets its own height (10, 11, 12) so the setups never overlap. Allowing inside
        // the loop enables only that block's method, so each later iteration still starts blocked.
        for (int i = 0; i < blocks.length; i++) {
            class_2338 piston = pos(0, 10 + i, 0);
            class_2665 block = (class_2665) class_2246.field_10560;
            world().method_8501(piston, block.method_9564());
            world().method_8501(pos(1, 10 + i, 0), blocks[i].method_9564());

            assertFalse(block.method_11481(world(), piston, class_2350.field_11034, true));
            assertTrue(world().method_8320(pos(1, 10 + i, 0)).method_27852(blocks[i]));

            allow(methods[i]);
            assertTrue(block.method_11481(world(), piston, class_2350.field_11034, true));
            assertTrue(world().method_8320(pos(2, 10 + i, 0)).method_27852(blocks[i]));
        }
        assertTrue(audited("tnt_piston_push") && audited("rail_piston_push") && audited("carpet_piston_push"));
    }

    @Test
    void slotClickOutOfRangeOrOverfullIsCancelled() {
        class_1703 handler = player().field_7512;
        class_1799 inSlot = new class_1799(class_1802.field_8276, 40);
        class_1799 onCursor = new class_1799(class_1802.field_8276, 40);
        handler.method_7611(0).method_7673(inSlot);
        handler.method_34254(onCursor);

        // Index 99 is outside the handler's slots. 40 on the cursor onto 40 of the same item would
        // make 80, above the item's maximum. Both clicks are refused and slot 0 keeps its own
        // stack.
        handler.method_7593(99, 0, class_1713.field_7790, player());
        handler.method_7593(0, 0, class_1713.field_7790, player());

        assertEquals(inSlot, handler.method_7611(0).method_7677());
        assertTrue(audited("slot_click"));

        allow("StackSplitDupe");
        handler.method_7593(0, 0, class_1713.field_7790, player());
        assertEquals(onCursor, handler.method_7611(0).method_7677());
    }

    @Test
    void slotClickSwappingDifferentItemsOrDroppingOutsideTheWindowGoesThrough() {
        class_1703 handler = player().field_7512;
        class_1799 inSlot = new class_1799(class_1802.field_8276, 40);
        class_1799 onCursor = new class_1799(class_1802.field_8366, 40);
        handler.method_7611(0).method_7673(inSlot);
        handler.method_34254(onCursor);

        // Different items are swapped between slot and cursor. Clicking at -999, outside the
        // window, drops all 40 cursor strings into the world. Neither click adds a slot_click
        // entry.
        handler.method_7593(0, 0, class_1713.field_7790, player());
        assertEquals(onCursor, handler.method_7611(0).method_7677());
        assertEquals(inSlot, handler.method_34255());

        handler.method_7593(-999, 0, class_1713.field_7790, player());
        assertTrue(handler.method_34255().method_7960());
        assertEquals(40, drops(class_1802.field_8276));
        assertFalse(audited("slot_click"));
    }

    @Test
    void clickPacketWithAWrongSyncIdResyncsTheContainer() {
        class_1703 handler = player().field_7512;
        handler.method_7611(0).method_7673(new class_1799(class_1802.field_8276, 1));
        int revision = handler.method_37421();

        // Sync id 5 does not match the open handler, so the packet is answered with a resync that
        // raises the revision by one. Once allowed, the same packet changes nothing and the
        // revision stays at revision + 1.
        player().field_13987.method_12076(new class_2813(5, (short) 0, (byte) 0, class_1713.field_7790));

        assertEquals(revision + 1, handler.method_37421());
        assertTrue(audited("inventory_click"));

        allow("ContainerDesyncDupe");
        player().field_13987.method_12076(new class_2813(5, (short) 0, (byte) 0, class_1713.field_7790));
        assertEquals(revision + 1, handler.method_37421());
    }

    @Test
    void creativeStackAboveItsMaxCountIsRefused() {
        // 65 is above the item's maximum count, so slot 0 stays empty. Turning
        // CancelSuspiciousTransactions off lets the same packet place all 65, though no dupe
        // method was allowed.
        player().field_13987.method_12070(new class_2873((short) 0, new class_1799(class_1802.field_8276, 65)));

        assertTrue(player().method_31548().method_5438(0).method_7960());
        assertTrue(audited("creative_action"));

        ConfigManager.getInstance().getConfig().setCancelSuspiciousTransactions(false);
        player().field_13987.method_12070(new class_2873((short) 0, new class_1799(class_1802.field_8276, 65)));
        assertEquals(65, player().method_31548().method_5438(0).method_7947());
    }
}
