/*
 * A DiffUtil callback comparing two read-history lists. Rows are matched by book id, then matched
 * rows are checked field by field to decide whether they need rebinding.
 */
package app.framework.common.ui.history;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;


import java.util.List;

import app.model.ReadLogItem;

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
        // The single & operators evaluate every comparison even after one fails, but the result is
        // the same as with &&.
        ReadLogItem oldItem = this.oldItems.get(oldItemPosition);
        ReadLogItem newItem = this.newItems.get(newItemPosition);
        // Every listed field must match for the row to count as unchanged. Any difference rebinds
        // the row. (ReadLogItem carries no author name or badge text to compare.)
        boolean same = oldItem.getBookId() == newItem.getBookId() & Intrinsics.areEqual(oldItem.getBookName(), newItem.getBookName())
                & Intrinsics.areEqual(oldItem.getBookCover(), newItem.getBookCover())
                & Intrinsics.areEqual(oldItem.getChapterTitle(), newItem.getChapterTitle()) & oldItem.getReadTime() == newItem.getReadTime();
        return same;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the book id alone, so the same book with a newer read time is kept as one
        // row and only flagged as changed by areContentsTheSame.
        return oldItems.get(oldItemPosition).getBookId() == newItems.get(newItemPosition).getBookId();
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // A null payload means a changed row gets a full rebind rather than a partial update.
        return null;
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
