/*
 * Opens the reader at the chapter tapped in a book's chapter list, passing "catalog" as the
 * source, then reports the tap to the analytics auto-tracker.
 */
package app.framework.common.ui.bookdetail.index;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import app.framework.common.ui.reader.ReaderActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.text.StringsKt;

import app.model.Chapter;

public final class BookIndexItemClickListener implements AdapterView.OnItemClickListener {
    public final BookIndexFragment fragment;

    public BookIndexItemClickListener(BookIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        BookIndexFragment this$0 = this.fragment;
        BookIndexFragment.Companion companion = BookIndexFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The list position indexes the adapter's chapters directly, so the rows shown must be in
        // the same order as getChapters().
        Chapter chapter = this$0.getAdapter().getChapters().get(position);
        ReaderActivity.Companion companion2 = ReaderActivity.Companion;

        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A non-numeric book id gives null and the reader gets 0; for example "42" opens book 42,
        // while "abc" opens book 0.
        Integer bookId = StringsKt.toIntOrNull(this$0.getBookId());
        ReaderActivity.Companion.start(requireContext, bookId != null ? bookId.intValue() : 0, chapter.getId(), "catalog", null);
        SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
    }
}
