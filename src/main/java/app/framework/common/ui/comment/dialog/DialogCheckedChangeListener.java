/*
 * Handles a checked change in a radio group for one of two dialogs, picked by type. With type 0
 * the dialog is a CommentReportDialog, and any selection enables its report button. With any other
 * type it is a LibrarySortDialog: the checked id becomes a sort code passed to its
 * onSortTypeChanged callback, and the dialog is dismissed. Both paths end by passing the group and
 * checked id to SensorsDataAutoTrackHelper.trackRadioGroup.
 */
package app.framework.common.ui.comment.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import app.framework.common.ui.library.dialog.LibrarySortDialog;

import app.ui.binding.BookReportBinding;

import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DialogCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Decides both the branch and the cast of dialog, so a type that does not match the dialog's
     * class fails with ClassCastException on the first checked change.
     */
    public final /* synthetic */ int type;

    public final /* synthetic */ DialogFragment dialog;

    public /* synthetic */ DialogCheckedChangeListener(DialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i10) {
        switch (this.type) {
            case 0:
                CommentReportDialog this$0 = (CommentReportDialog) this.dialog;
                CommentReportDialog.Companion companion = CommentReportDialog.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BookReportBinding bookReportBinding = this$0.mBinding;
                // A null mBinding ends in throwUninitializedPropertyAccessException, so a change
                // that arrives before the binding is assigned throws instead of enabling the
                // button.
                if (bookReportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The checked id is not read here, so choosing any report reason, even the same
                // one again, just enables the button.
                bookReportBinding.reportButton.setEnabled(true);
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i10);
                return;
            default:
                LibrarySortDialog this$02 = (LibrarySortDialog) this.dialog;
                int i11 = LibrarySortDialog.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Example: checking dialog_library_more_recent_reading sends 11. An id outside the
                // three cases sends nothing but still dismisses the dialog.
                switch (i10) {
                    case R.id.dialog_library_more_default:
                        this$02.getOnSortTypeChanged().invoke(10);
                        break;
                    case R.id.dialog_library_more_recent_reading:
                        this$02.getOnSortTypeChanged().invoke(11);
                        break;
                    case R.id.dialog_library_more_time_updated:
                        this$02.getOnSortTypeChanged().invoke(12);
                        break;
                }
                // Runs after every change in this branch, so one selection both reports the sort
                // code and closes the dialog.
                this$02.dismiss();
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i10);
                return;
        }
    }
}
