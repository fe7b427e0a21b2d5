package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.widgets.SegmentSeekBar;

import app.ui.binding.ReaderMoreBinding;
import app.ui.binding.ReportIssueBinding;

import com.airbnb.epoxy.l0_2;
import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import functions.Function1;
import functions.Function2;
import androidx.viewbinding.ViewBinding;

import java.util.Map;

/**
 * One listener serves three screens. Kind 0 expects owner to be an IssueReportDialog, kind 1 a
 * ReaderMoreDialog, and any other kind a ReaderSettingView. A mismatched owner fails the cast with
 * ClassCastException.
 */
public final class ReaderDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;


    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0:{
                IssueReportDialog dialog = (IssueReportDialog) owner;
                int factor = IssueReportDialog.factory;
                l0_2.j(dialog, "this$0");
                ViewBinding viewBinding = dialog.binding;
                l0_2.g(viewBinding);
                // getCheckedRadioButtonId returns -1 when no type is chosen. The tap then only
                // shows the empty hint and returns, so typeListener never gets a report without a
                // type.
                if (((ReportIssueBinding) viewBinding).reportIssueType.getCheckedRadioButtonId() <= 0) {
                    com.facebook.appevents.j_2.D(dialog.requireContext(), dialog.getString(R.string.report_issue_empty_hint));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    Function2 function2 = dialog.typeListener;
                    if (function2 != null) {
                        Map<Integer, Integer> map4 = dialog.issueTypeMap;
                        ViewBinding viewBinding2 = dialog.binding;
                        l0_2.g(viewBinding2);
                        Integer num = map4.get(Integer.valueOf(((ReportIssueBinding) viewBinding2).reportIssueType.getCheckedRadioButtonId()));
                        // A checked id with no entry in issueTypeMap falls back to type 1 rather
                        // than being dropped.
                        int intValue = num != null ? num.intValue() : 1;
                        ViewBinding viewBinding3 = dialog.binding;
                        l0_2.g(viewBinding3);
                        function2.invoke(Integer.valueOf(intValue), ((ReportIssueBinding) viewBinding3).reportIssueContent.getText().toString());
                    }
                    // This runs whether or not typeListener is set.
                    dialog.y(false, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }

            case 1:{
                ReaderMoreDialog readerMoreDialog = (ReaderMoreDialog) owner;
                int id = ReaderMoreDialog.Companion;
                l0_2.j(readerMoreDialog, "this$0");
                Function1 function1 = readerMoreDialog.showCommentsListener;
                if (function1 != null) {
                    ViewBinding viewBinding2 = readerMoreDialog.binding;
                    l0_2.g(viewBinding2);
                    // The listener receives the switch state as it is at the moment of the tap.
                    function1.invoke(Boolean.valueOf(((ReaderMoreBinding) viewBinding2).showCommentsSwitch.isChecked()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            default:
                ReaderSettingView readerSettingView = (ReaderSettingView) owner;
                int companion = ReaderSettingView.Companion;
                l0_2.j(readerSettingView, "this$0");
                SegmentSeekBar segmentSeekBar = readerSettingView.seekBar;
                // Steps the bar down one segment and never leaves it below 1. Progress 3 becomes
                // 2, and both 1 and 0 become 1.
                segmentSeekBar.setProgress(segmentSeekBar.getProgress() > 1 ? readerSettingView.seekBar.getProgress() - 1 : 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public ReaderDialogClickListener2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
