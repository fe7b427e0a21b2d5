package app.framework.common.ui.search.hint;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.linecorp.linesdk.widget.LoginButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * One listener class serves two click handlers chosen by mode: non-zero forwards to LoginButton,
 * zero removes a keyword from the search history. Target and argument are cast per mode, so their types must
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
            final SearchHintFragment.Companion companion = SearchHintFragment.Companion;
            Intrinsics.checkNotNullParameter(searchHintFragment, "this$0");
            Intrinsics.checkNotNullParameter(keyword, "$keyword");
            final SearchHintViewModel viewModel = searchHintFragment.getMViewModel();
            Objects.requireNonNull(viewModel);
            // The removal goes through the view model's repository via SaveKeywordRunnable, on the
            // io scheduler.
            Completable.fromAction(new SaveKeywordRunnable(viewModel, keyword)).subscribeOn(Schedulers.io()).subscribe();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    
    public SearchHintClickListener(final Object target, final Object argument, final int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
}
