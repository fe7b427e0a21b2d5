/*
 * Handles a tap on one row of the ranking popup. It walks every row of the popup's LinearLayout,
 * and when the tapped row matches an entry of the option list, it records that position on
 * RankingFragment, updates the right-hand title through the controller and requests page 1. It
 * then recolors rows, dismisses the popup and tracks the click.
 */
package app.framework.common.ui.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.domain.model.RankingSelect;
import com.elritix.domain.model.RankingTab;

import group.deny.highlight.HighlightPopup;

import java.util.List;

import app.model.RankingTitle;

public final class PopItemClickListener implements View.OnClickListener {

    /**
     * Ranking options in popup order; row i of the layout is matched to entry i.
     */
    public final List list;

    public final LinearLayout popListView;

    public final RankingFragment fragment;

    public PopItemClickListener(LinearLayout linearLayout, List list, RankingFragment rankingFragment) {

        this.list = list;
        this.popListView = linearLayout;
        this.fragment = rankingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List list = this.list;
        LinearLayout linearLayout = this.popListView;
        RankingFragment rankingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
        int index = 0;
        while (true) {
            if (index >= linearLayout.getChildCount()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            View child = linearLayout.getChildAt(index);
            int nextIndex = index + 1;
            // Every child must be a TextView, or this cast throws ClassCastException.
            TextView textView = (TextView) child;
            // With 3 options and 4 rows, tapping row 3 fails index < 3, so no selection or reload
            // happens, though the rows are still recolored.
            if (Intrinsics.areEqual(view, textView) && index < list.size()) {
                rankingFragment.setMRightPos(index);
                RankingController rankingController = rankingFragment.mController;
                if (rankingController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mController");
                    throw null;
                }
                // The title joins the current left tab's type title with the chosen option's
                // title; the flag is true only when more than one option exists, such as false for
                // a one-entry list.
                rankingController.setRightTitleView(new RankingTitle(((RankingTab) rankingFragment.getMRankingTabAdapter().getData().get(rankingFragment.getMLeftPos())).getRankTypeTitle(), ((RankingSelect) list.get(rankingFragment.getMRightPos())).getRankTitle(), list.size() > 1));
                // Runs after setMRightPos and the title update, so the fragment already holds the
                // new right position.
                rankingFragment.requestPage(1);
            }
            textView.setTextColor(rankingFragment.getTabTextColor(Intrinsics.areEqual(view, textView)));
            HighlightPopup popWindow = rankingFragment.mPopWindow;
            // mPopWindow must be set before any click. With no children the loop exits at once, so
            // nothing is recolored or dismissed.
            if (popWindow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPopWindow");
                throw null;
            }
            popWindow.dismiss();
            index = nextIndex;
        }
    }
}
