package app.framework.common.ui.comment;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;
import kotlin.collections.CollectionsKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BookCommentsBinding;

import group.deny.highlight.HighlightPopup;

import java.util.Iterator;
import java.util.List;

/**
 * Click handler shared by the entries of the comment sort popup. The clicked view is matched
 * against each child of popListView.
 */
public final class CommentPopClickListener implements View.OnClickListener {
    public final LinearLayout popListView;
    public final List list;
    public final CommentFragment fragment;
    public final LinearLayout applyView;

    public CommentPopClickListener(LinearLayout popListView, List list, CommentFragment fragment, LinearLayout applyView) {
        this.popListView = popListView;
        this.list = list;
        this.fragment = fragment;
        this.applyView = applyView;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout popListView = this.popListView;
        List $list = this.list;
        CommentFragment this$0 = this.fragment;
        View thiz = this.applyView;
        CommentFragment.Companion companion = CommentFragment.Companion;
        Intrinsics.checkNotNullParameter($list, "$list");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(thiz, "$this_apply");

        Intrinsics.checkNotNullExpressionValue(popListView, "popListView");
        // Children are visited in layout order, so a child's index doubles as its sort option
        // index.
        Iterator<View> iterator = ViewGroupKt.getChildren(popListView).iterator();
        int index = 0;

        // Walks the sort options: applies the clicked one, recolors each entry and closes the popup.
        while (true) {
            Iterator<View> childIterator = iterator;
            if (!childIterator.hasNext()) {
                break;
            }
            Object item = childIterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            TextView textView = (TextView) (View) item;
            // Only the clicked child, and only if list has an entry at its index, changes the
            // sort. Other children are just recolored.
            if (Intrinsics.areEqual(view, textView) && index < $list.size()) {
                // Index 0 selects sort type 1, shown as the liked label. Any other index selects
                // 0, shown as latest.
                this$0.setSortType(index == 0 ? 1 : 0);
                ViewBinding binding = this$0.getBinding();
                Intrinsics.checkNotNull(binding);
                TextView rightSelect = ((BookCommentsBinding) binding).rightSelect;
                Resources resources = thiz.getResources();
                int textRes = this$0.getSortType() == 1 ? R.string.comment_liked : R.string.comment_latest;
                rightSelect.setText(resources.getString(textRes));
                // firstPage is set before the view model receives the new sort type.
                this$0.setFirstPage(true);
                this$0.getViewModel().resetAndReload(this$0.getSortType());
            }

            // Every child is recolored, so only the clicked one keeps the selected color.
            textView.setTextColor(this$0.getSortColor(Intrinsics.areEqual(view, textView)));
            HighlightPopup popWindow = this$0.popWindow;
            if (popWindow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPopWindow");
                throw null;
            }

            popWindow.dismiss();
            index = nextIndex;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
