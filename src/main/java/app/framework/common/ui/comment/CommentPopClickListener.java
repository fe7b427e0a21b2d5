/*
 * Click handler for a popup list of sort options. It walks popListView's children in order and
 * compares each one with the clicked view through l0_2.e. On a match whose index falls inside
 * list, it switches the fragment's sort type, rewrites rightSelect's text, sets firstPage and
 * passes the new sort to the view model. Each child is recolored through getSortColor, the popup
 * is dismissed and the click is tracked.
 */
package app.framework.common.ui.comment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.i0_2;
import androidx.core.view.i0_2$a;
import androidx.core.view.j0_2;

import com.airbnb.epoxy.l0_2;
import com.ficcaopop.com.R;
import com.google.android.play.core.assetpacks.v0_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BookCommentsBinding;

import group.deny.highlight.HighlightPopup;

import java.util.Iterator;
import java.util.List;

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
        CommentFragment.Companion companion = CommentFragment.companion;
        l0_2.j($list, "$list");
        l0_2.j(this$0, "this$0");
        l0_2.j(thiz, "$this_apply");

        l0_2.i(popListView, "popListView");
        Iterator<View> iterator = ((i0_2$a) i0_2.a(popListView)).iterator();
        int index = 0;

        // Walks the sort options: applies the clicked one, recolors each entry and closes the popup.
        while (true) {
            j0_2 childIterator = (j0_2) iterator;
            if (!childIterator.hasNext()) {
                break;
            }
            Object item = childIterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                v0_2.q0();
                throw null;
            }

            TextView textView = (TextView) (View) item;
            // Children at or past list.size() are recolored but can never change the sort.
            if (l0_2.e(view, textView) && index < $list.size()) {
                // Index 0 gives sortType 1, shown as comment_liked; any other index gives 0, shown
                // as comment_latest. So tapping the second option picks 0 and the latest label.
                this$0.sortType = index == 0 ? 1 : 0;
                d1.a_2 binding = this$0.binding;
                l0_2.g(binding);
                TextView rightSelect = ((BookCommentsBinding) binding).rightSelect;
                Resources resources = thiz.getResources();
                int textRes = this$0.sortType == 1 ? R.string.comment_liked : R.string.comment_latest;
                rightSelect.setText(resources.getString(textRes));
                // firstPage is set before updateSortType, so the fragment state is already reset
                // when the view model acts on the new sort.
                this$0.firstPage = true;
                this$0.getViewModel().updateSortType(this$0.sortType);
            }

            // Runs for each child with that child's match result, so the colors follow this click
            // rather than the previous sort.
            textView.setTextColor(this$0.getSortColor(l0_2.e(view, textView)));
            HighlightPopup popWindow = this$0.mPopWindow;
            if (popWindow == null) {
                l0_2.A("mPopWindow");
                throw null;
            }

            popWindow.dismiss();
            index = nextIndex;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
