package app.framework.common.ui.history;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


import java.util.List;

import app.model.ReadLogItem;

/**
 * Diff for the reading history list. Rows are matched by book id and then compared on every field
 * the row shows.
 */
public final class HistoryDiffCallback extends DiffUtil.Callback {
    public List<ReadLogItem> oldItems;
    public List<ReadLogItem> newItems;

    public HistoryDiffCallback(List<ReadLogItem> oldItems, List<ReadLogItem> newItems) {
        super();
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ReadLogItem oldItem = this.oldItems.get(oldItemPosition);
        ReadLogItem newItem = this.newItems.get(newItemPosition);
        // Every listed field, plus the badge text below, must match for the row to count as
        // unchanged. Any difference rebinds the row.
        boolean same = oldItem.bookId == newItem.bookId & Intrinsics.areEqual(oldItem.bookName, newItem.bookName)
                & Intrinsics.areEqual(oldItem.authorName, newItem.authorName) & Intrinsics.areEqual(oldItem.bookCover, newItem.bookCover)
                & Intrinsics.areEqual(oldItem.chapterTitle, newItem.chapterTitle) & Intrinsics.areEqual(oldItem.readTime, newItem.readTime);
        return Intrinsics.areEqual(oldItem.badgeText, newItem.badgeText) & same;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).bookId == newItems.get(newItemPosition).bookId;
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // There is no payload, so a changed row is rebound in full rather than partially.
        return null;
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
