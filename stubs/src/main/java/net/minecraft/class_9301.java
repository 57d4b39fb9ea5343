// Stand-in for Minecraft, the host, which cannot be had here: WritableBookContentComponent, the pages of a book and quill.
package net.minecraft;

import java.util.List;

public record class_9301(List<String> comp_2422) {
}
