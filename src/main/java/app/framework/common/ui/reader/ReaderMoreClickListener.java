/*
 * Dialog button handler that forwards the click to the reader fragment's onDialogConfirmed, then
 * records it with Sensors dialog auto-tracking. It matches kind 1 of ReaderDialogClickListener
 * except for the tracking call.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReaderMoreClickListener implements DialogInterface.OnClickListener {
    public final ReaderFragment fragment;

    public ReaderMoreClickListener(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Confirmation runs before tracking, so an exception thrown in onDialogConfirmed skips the
        // tracking call.
        this$0.onDialogConfirmed();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
