package app.framework.common.ui.search.hint;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.linecorp.linesdk.widget.LoginButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import schedulers.RxSchedulers;

import io.reactivex.internal.operators.completable.d_2;

import java.util.Objects;

/**
 * One listener class serves two click handlers chosen by mode: non-zero forwards to LoginButton,
 * zero saves a search hint keyword. Target and argument are cast per mode, so their types must
 * match the mode passed in.
 */
public final class SearchHintClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    public final void onClick(View view) {
        final int mode = this.mode;
        if (mode != 0) {
            LoginButton.e((LoginButton)this.target, (View.OnClickListener)this.argument, view);
        }
        else {
            final SearchHintFragment searchHintFragment = (SearchHintFragment)this.target;
            final String keyword = (String)this.argument;
            final SearchHintFragment.Companion companion = SearchHintFragment.companion;
            Intrinsics.checkNotNullParameter(searchHintFragment, "this$0");
            Intrinsics.checkNotNullParameter(keyword, "$keyword");
            final SearchHintViewModel viewModel = searchHintFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            // Saving the tapped keyword goes through the view model's repository via
            // SaveKeywordRunnable, scheduled on RxSchedulers.scheduler.
            new d_2(new SaveKeywordRunnable(viewModel, keyword)).l(RxSchedulers.scheduler).j();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    
    public SearchHintClickListener(final Object target, final Object argument, final int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
}
