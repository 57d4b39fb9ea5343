/*
 * Validates a book stack during an edit, returning true to allow and false to reject. Checks run
 * in order: config bypass, empty stack, item kind, stack count, then the page count of each of two
 * content components, with the page limit read from config on every call. Every rejection except
 * the empty and wrong-item cases is audit-logged under the player's name.
 */
package viper.anti.dupe.handler;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_9301;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.util.AuditLogger;

public class BookDupeHandler {
    
    private static final int MAX_BOOK_TITLE_LENGTH = 128;
    private static final int MAX_PAGE_LENGTH = 32767;
    private static final int MAX_PAGES = 100;
    /**
     * Largest stack count accepted; any count above one is rejected at the stack-size check below.
     */
    private static final int MAX_BOOK_STACK = 1;
    
    public static boolean validateBookEdit(class_3222 player, class_1799 bookStack) {
        if (ConfigManager.getInstance().getConfig().isBookDupe()) return true;
        
        if (bookStack.method_7960()) return false;
        
        // Only the two item kinds field_8674 and field_8360 pass; any other item is rejected
        // without logging.
        if (!bookStack.method_31574(class_1802.field_8674) && !bookStack.method_31574(class_1802.field_8360)) {
            return false;
        }
        
        if (bookStack.method_7947() > MAX_BOOK_STACK) {
            AuditLogger.log(player.method_5477().getString(), "book_edit", 
                           "stack size: " + bookStack.method_7947(), true);
            return false;
        }
        
        // Either component may be absent, and a null one is skipped, so a stack carrying neither
        // passes both page checks. A list with exactly getMaximumBookPages() pages is allowed; one
        // more is rejected.
        class_9301 writableContent = bookStack.method_58694(class_9334.field_49653);
        if (writableContent != null) {
            if (writableContent.comp_2422().size() > ConfigManager.getInstance().getConfig().getMaximumBookPages()) {
                AuditLogger.log(player.method_5477().getString(), "book_edit", 
                               "too many pages: " + writableContent.comp_2422().size(), true);
                return false;
            }
        }
        
        // Same page-limit rule for the field_49606 component; when both components are present,
        // both are checked.
        class_9302 writtenContent = bookStack.method_58694(class_9334.field_49606);
        if (writtenContent != null) {
            if (writtenContent.comp_2422().size() > ConfigManager.getInstance().getConfig().getMaximumBookPages()) {
                AuditLogger.log(player.method_5477().getString(), "book_edit", 
                               "too many pages: " + writtenContent.comp_2422().size(), true);
                return false;
            }
        }
        
        return true;
    }
}
