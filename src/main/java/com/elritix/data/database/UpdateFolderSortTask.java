/*
 * Sets the sort value of one shelf entry, either at top level by tId or inside a folder, and then
 * checks how that float prints as text. When the decimal text is too long, the whole shelf is
 * renumbered in two passes like those in ReorderBooksTask. The difference is that the file orders
 * here count down from the list size instead of up from zero.
 */
package com.elritix.data.database;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.entity.BookShelf;

import java.util.List;


public final class UpdateFolderSortTask implements Runnable {
    public final boolean isFolder;
    public final LocalProvider provider;
    public final float sort;
    public final String tid;
    public final int userId;
    public final String folderName;

    public UpdateFolderSortTask(boolean isFolder, LocalProvider provider, float sort, String tid, int userId, String folderName) {
        this.isFolder = isFolder;
        this.provider = provider;
        this.sort = sort;
        this.tid = tid;
        this.userId = userId;
        this.folderName = folderName;
    }

    @Override
    public final void run() {
        // index is used only by the second renumbering loop, and it starts at 0 whichever branch
        // runs.
        int index = 0;
        boolean isFolder = this.isFolder;
        LocalProvider provider = this.provider;
        float sort = this.sort;
        String tid = this.tid;
        int userId = this.userId;
        String folderName = this.folderName;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(tid, "$tid");
        Intrinsics.checkNotNullParameter(folderName, "$folderName");
        // When isFolder is true, the update goes by tId alone; when it is false, it applies within
        // folderName. These are the same two DAO calls the renumbering pass uses below.
        if (isFolder) {
            provider.dbHolder.database.bookShelfDao().updateOrderByTid(sort, tid, userId);
        } else {
            provider.dbHolder.database.bookShelfDao().updateFolderOrder(sort, tid, folderName, userId);
        }
        // For 12.5 the text is "12.5", giving integerPart "12" and fractionPart "5", so no
        // renumbering happens. 10001.0 has a five-digit integer part and 1.0078125 has a
        // seven-digit fraction, and either one triggers it.
        String value = String.valueOf(sort);
        int dotIndex = value.indexOf(".");
        String integerPart = value.substring(0, dotIndex);
        Intrinsics.checkNotNullExpressionValue(integerPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        int fractionStart = value.indexOf(".") + 1;
        int length = value.length();
        String fractionPart = value.substring(fractionStart, length);
        Intrinsics.checkNotNullExpressionValue(fractionPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // Once the sort value gets too long to stay precise, all sort values are renumbered.
        if (value.length() > 13 || integerPart.length() > 4 || fractionPart.length() >= 7) {
            List<BookShelf> items = provider.dbHolder.database.bookShelfDao().getBooksByOrderFile(userId);
            int position = 0;
            for (BookShelf item : items) {
                int next = position + 1;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // The file orders here count down from the list size, so with three rows they
                // become 3, 2 and 1.
                provider.dbHolder.database.bookShelfDao().updateOrderFileByTid(((float) items.size()) - ((float) position), item.tId, userId);
                position = next;
            }
            for (BookShelf item : provider.dbHolder.database.bookShelfDao().getShelf(userId)) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // The second pass also counts down from items.size() of the first list. Items with
                // folderType > 0 are updated at top level, the rest inside their own folder.
                // folderType is the row's bookId: books (> 0) go by tId, folder rows (<= 0) by folderName.
                if (item.bookId > 0) {
                    // With items.size() equal to 3, the first shelf rows get 3, 2 and 1, the same
                    // values the first pass gave to the file list.
                    provider.dbHolder.database.bookShelfDao().updateOrderByTid(((float) items.size()) - ((float) index), item.tId, userId);
                } else {
                    provider.dbHolder.database.bookShelfDao().updateFolderOrder(((float) items.size()) - ((float) index), item.tId, item.folderName, userId);
                }
                index = next;
            }
        }
    }
}
