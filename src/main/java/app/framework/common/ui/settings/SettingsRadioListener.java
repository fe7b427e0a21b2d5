/*
 * Reacts to a change of the checked radio button by launching a coroutine in the fragment's
 * lifecycle scope that runs applyEnvironment with the radio group, then reports the group and
 * checked id to analytics.
 */
package app.framework.common.ui.settings;

import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        final SettingsFragment fragment = this.fragment;
        final int no_REQUEST_CODE2 = SettingsFragment.NO_REQUEST_CODE2;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Because the coroutine belongs to the lifecycle scope, it is cancelled if the fragment's
        // lifecycle is destroyed first. The tracking call below runs straight away and does not
        // wait for applyEnvironment to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> fragment.applyEnvironment(radioGroup, continuation));
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }

    public SettingsRadioListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
