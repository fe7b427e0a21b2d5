package com.elritix.data.database;

import com.airbnb.epoxy.l0_2;
import com.google.android.play.core.assetpacks.v0_2;

import app.entity.BookShelf;

import java.util.List;

import kotlin.text.o_2;

/**
 * Stores a new sort value for one item, at top level when isFolder is true or inside folderName
 * otherwise. All sort values are renumbered when the value's text grows too long.
 */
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
        int index = 0;
        boolean isFolder = this.isFolder;
        LocalProvider provider = this.provider;
        float sort = this.sort;
        String tid = this.tid;
        int userId = this.userId;
        String folderName = this.folderName;
        l0_2.j(provider, "this$0");
        l0_2.j(tid, "$tid");
        l0_2.j(folderName, "$folderName");
        if (isFolder) {
            provider.databaseHolder.database.bookShelfDao().updateSort(sort, tid, userId);
        } else {
            provider.databaseHolder.database.bookShelfDao().updateSortInFolder(sort, tid, folderName, userId);
        }
        String value = String.valueOf(sort);
        // String.valueOf(float) always contains a dot, even in exponent form such as "1.0E10",
        // whose fraction part is then "0E10".
        int dotIndex = o_2.L(value, ".", 0, false, 6);
        String integerPart = value.substring(0, dotIndex);
        l0_2.i(integerPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        int fractionStart = o_2.L(value, ".", 0, false, 6) + 1;
        int length = value.length();
        String fractionPart = value.substring(fractionStart, length);
        l0_2.i(fractionPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // Once the sort value gets too long to stay precise, all sort values are renumbered.
        if (value.length() > 13 || integerPart.length() > 4 || fractionPart.length() >= 7) {
            List<BookShelf> items = provider.databaseHolder.database.bookShelfDao().getItems(userId);
            int position = 0;
            for (BookShelf item : items) {
                int next = position + 1;
                if (position < 0) {
                    v0_2.q0();
                }
                // First pass: n items from getItems get n, n-1, ... 1, so the first item in the
                // list sorts highest.
                provider.databaseHolder.database.bookShelfDao().setItemSort(((float) items.size()) - ((float) position), item.tid, userId);
                position = next;
            }
            for (BookShelf item : provider.databaseHolder.database.bookShelfDao().getAllItems(userId)) {
                int next = index + 1;
                if (index < 0) {
                    v0_2.q0();
                }
                // The second pass also counts down from items.size() of the first list. Items with
                // folderType > 0 are updated at top level, the rest inside their own folder.
                if (item.folderType > 0) {
                    provider.databaseHolder.database.bookShelfDao().updateSort(((float) items.size()) - ((float) index), item.tid, userId);
                } else {
                    provider.databaseHolder.database.bookShelfDao().updateSortInFolder(((float) items.size()) - ((float) index), item.tid, item.folderName, userId);
                }
                index = next;
            }
        }
    }
}
