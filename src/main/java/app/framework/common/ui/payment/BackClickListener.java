/*
 * Handles a click on the payment screen's back control by forwarding it to the hosting activity's
 * onBackPressed, then reports the click to the Sensors analytics auto-tracker.
 */
package app.framework.common.ui.payment;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BackClickListener implements View.OnClickListener {

    public final PaymentFragment fragment;

    public BackClickListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ComponentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached; then no back navigation happens
        // and only the tracking call runs.
        if (activity != null) {
            activity.onBackPressed();
        }
        // Runs on every click, whether or not back was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
