/*
 * One DialogInterface click handler shared by three dialogs, with kind selecting both the action
 * and the type the fragment is cast to. Kinds 0 and 1 expect a ReaderFragment, and any other kind
 * expects a SubmitFeedBackFragment; a mismatch throws ClassCastException. Kind 0 marks an exit
 * request on the fragment and its view model, then shows a loading state. Kind 1 hands the click
 * to onDialogConfirmed. The default path either requests permissions or opens the app's system
 * settings page. Kind 0 and the default report the click to Sensors auto-tracking, but kind 1 does
 * not.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.framework.common.BaseFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;

public final class ReaderDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public ReaderDialogClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ReaderFragment this$0 = (ReaderFragment) this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The exit flag is set on both the fragment and its view model before loading is
                // shown. mStateHelper must already be set, or UninitializedPropertyAccessException
                // is thrown before the loading view appears.
                this$0.exitRequested = true;
                this$0.getViewModel().setExitRequested(true);
                DefaultStateHelper defaultStateHelper = this$0.stateHelper;
                if (defaultStateHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                defaultStateHelper.showLoading();
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                return;
            case 1:
                ReaderFragment this$02 = (ReaderFragment) this.fragment;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onDialogConfirmed();
                return;
            default:
                SubmitFeedBackFragment this$03 = (SubmitFeedBackFragment) this.fragment;
                SubmitFeedBackFragment.Companion companion3 = SubmitFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // When hasAllPermissions() is true, the permissions in getArray() are requested
                // with request code 1, and a null array throws
                // UninitializedPropertyAccessException. When it is false, the app's settings page
                // is opened instead.
                if (this$03.hasAllPermissions()) {
                    String[] strArr = this$03.getArray();
                    if (strArr != null) {
                        this$03.requestPermissions(strArr, 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("array");
                        throw null;
                    }
                } else {
                    // Open the app's system settings page
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Builds the settings data URI from the package name. For example,
                    // com.example.app becomes "package:com.example.app".
                    String format = String.format("package:%s", Arrays.copyOf(new Object[]{this$03.requireActivity().getPackageName()}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    intent.setData(Uri.parse(format));
                    this$03.startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                return;
        }
    }
}
