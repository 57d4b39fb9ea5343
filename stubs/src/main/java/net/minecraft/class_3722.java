// Stand-in for Minecraft, the host, which cannot be had here: LecternBlockEntity, which holds a book open at
// a page. Removing the book turns it back to the first page.
package net.minecraft;

public class class_3722 extends class_2586 {
    private class_1799 book = class_1799.field_8037;
    public int currentPage;

    public class_3722(class_2338 pos) {
        super(pos);
    }

    public class_1799 method_17520() {
        return book;
    }

    public void method_17513(class_1799 book) {
        // Stores as given; Minecraft also resolves the book and counts pages.
        this.book = book;
    }

    public void method_17525() {
        book = class_1799.field_8037;
        currentPage = 0;
    }
}
