/*
 * Handles a click on the nickname screen by sending a back press to the fragment's host activity
 * and then reporting the click to Sensors Data auto-tracking.
 */
package app.framework.common.ui.profile.nickname;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BackClickListener implements View.OnClickListener {

    public final NickNameFragment fragment;

    public BackClickListener(NickNameFragment nickNameFragment) {

        this.fragment = nickNameFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NickNameFragment nickNameFragment = this.fragment;
        int initialState = NickNameFragment.initialState;
        // The fragment reference must be non-null, or this check throws before any back press or
        // tracking happens.
        Intrinsics.checkNotNullParameter(nickNameFragment, "this$0");
        ComponentActivity activity = nickNameFragment.getActivity();

        // getActivity returns null while the fragment is not attached, so the back press is
        // skipped then, but the click is still tracked below.
        if (activity != null) {
            activity.onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
