/*
 * Reacts to every change in the report dialog's radio group: the first change gives the report
 * button its themed background, and every change is recorded with
 * SensorsDataAutoTrackHelper.trackRadioGroup.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import android.widget.RadioGroup;

import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.BookReportBinding3;

public final class ReportRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final BookReportDialog dialog;

    public ReportRadioListener(BookReportDialog bookReportDialog) {
        this.dialog = bookReportDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        BookReportDialog reportDialog = this.dialog;
        BookReportDialog.Companion companion = BookReportDialog.Companion;
        Intrinsics.checkNotNullParameter(reportDialog, "this$0");
        // The flag makes the restyle happen only on the first change; later changes only track,
        // whichever button is checked.
        if (!reportDialog.isReportChapterFlag()) {
            BookReportBinding3 bookReportBinding3 = reportDialog.mBinding;
            // Throws if mBinding was never assigned; the throw after it is never reached.
            if (bookReportBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            bookReportBinding3.reportButton.setBackgroundResource(R.drawable.button_theme_round_36);
            reportDialog.setReportChapterFlag(true);
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }
}
