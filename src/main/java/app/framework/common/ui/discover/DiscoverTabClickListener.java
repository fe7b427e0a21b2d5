/*
 * Moves the Discover header pager to the tab position fixed at construction when its view is
 * clicked. It compares that position with the page now shown to decide whether to animate, then
 * reports the click through SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package app.framework.common.ui.discover;

import android.view.View;
import app.framework.common.BaseFragment;
import app.ui.binding.MainHeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;

public final class DiscoverTabClickListener implements View.OnClickListener {

    public final /* synthetic */ DiscoverFragment fragment;
    public final /* synthetic */ int position;

    public /* synthetic */ DiscoverTabClickListener(DiscoverFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        int i10 = this.position;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        ViewBinding viewBinding = baseFragment.binding;
        // If binding is null, checkNotNull throws here and the pager is not moved.
        Intrinsics.checkNotNull(viewBinding);
        int currentItem = ((MainHeaderBinding) viewBinding).mainTypePager.getCurrentItem();
        ViewBinding viewBinding2 = baseFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        // Smooth scroll only when moving to an adjacent page
        ((MainHeaderBinding) viewBinding2).mainTypePager.setCurrentItem(i10, Math.abs(currentItem - i10) == 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
