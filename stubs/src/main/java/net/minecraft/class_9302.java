// Stand-in for Minecraft, the host, which cannot be had here: WrittenBookContentComponent, the pages of a signed book.
package net.minecraft;

import java.util.List;

public record class_9302(List<String> comp_2422) {
}
