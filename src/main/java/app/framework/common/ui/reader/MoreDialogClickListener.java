/*
 * Click handler for the reader's more dialog: runs the optional detail callback, dismisses the
 * dialog and reports the click to Sensors Data.
 */
package app.framework.common.ui.reader;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class MoreDialogClickListener implements View.OnClickListener {
    public final ReaderMoreDialog dialog;

    public MoreDialogClickListener(ReaderMoreDialog readerMoreDialog) {
        this.dialog = readerMoreDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderMoreDialog readerMoreDialog = this.dialog;
        int noFlags = ReaderMoreDialog.NO_FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerMoreDialog, "this$0");
        kotlin.jvm.functions.Function0<kotlin.Unit> onDetailClick = readerMoreDialog.getOnDetailClick();
        // A null callback is skipped, but the dialog is still dismissed and the click still
        // tracked.
        if (onDetailClick != null) {
            onDetailClick.invoke();
        }
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // shown.
        readerMoreDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
