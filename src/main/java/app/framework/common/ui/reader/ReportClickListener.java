/*
 * On click, copies the notice's finish ids into an int array and pushes it to the rewards view
 * model's index subject, then tracks the click. The fragment's rewards view model is cast to
 * RewardsViewModel first, and a null one throws NullPointerException before anything is emitted.
 */
package app.framework.common.ui.reader;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

import app.model.FinishNotice;

public final class ReportClickListener implements View.OnClickListener {
    public final ReaderFragment fragment;
    public final FinishNotice report;

    public ReportClickListener(ReaderFragment readerFragment, FinishNotice finishNotice) {
        this.fragment = readerFragment;
        this.report = finishNotice;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderFragment readerFragment = this.fragment;
        FinishNotice finishNotice = this.report;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finishNotice, "$report");
        RewardsViewModel rewardsViewModel = (RewardsViewModel) readerFragment.getRewardsViewModel();
        // The list is copied into a new array at click time, so for finish ids [3, 7] the subject
        // receives int[]{3, 7}.
        int[] finishIds = kotlin.collections.CollectionsKt.toIntArray(finishNotice.getFinishIds());
        Objects.requireNonNull(rewardsViewModel);
        rewardsViewModel.getIndexSubject().onNext(finishIds);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
