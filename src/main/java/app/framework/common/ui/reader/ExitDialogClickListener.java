/*
 * Dialog button handler that closes the hosting activity when the reader fragment is not embedded,
 * then reports the click to Sensors dialog auto-tracking.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final ReaderFragment fragment;

    public ExitDialogClickListener(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // When isEmbedded() returns true the activity stays open and only the tracking call below
        // runs.
        if (!this$0.isEmbedded()) {
            this$0.requireActivity().finish();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
