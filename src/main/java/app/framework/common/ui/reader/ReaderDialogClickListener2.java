/*
 * Handles clicks for three different owners, which the kind selects. Kind 0 treats the owner as
 * the issue-report dialog, kind 1 as the reader "more" dialog, and any other kind as the reader
 * settings view. The owner is stored as Object and cast in each branch, so pairing a kind with the
 * wrong owner type causes a ClassCastException on click.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.widgets.SegmentSeekBar;

import app.ui.binding.ReaderMoreBinding;
import app.ui.binding.ReportIssueBinding;

import kotlin.jvm.internal.Intrinsics;
import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBinding;

import java.util.Map;

public final class ReaderDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;


    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0:{
                IssueReportDialog dialog = (IssueReportDialog) owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ViewBinding viewBinding = dialog.binding;
                Intrinsics.checkNotNull(viewBinding);
                // An id of 0 or below means no issue type is selected, because RadioGroup reports
                // -1 when nothing is checked. The user gets a short toast, the dialog stays open,
                // and no listener is called.
                if (((ReportIssueBinding) viewBinding).reportIssueType.getCheckedRadioButtonId() <= 0) {
                    android.widget.Toast.makeText(dialog.requireContext(), dialog.getString(R.string.report_issue_empty_hint), android.widget.Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    // The dialog is dismissed after a valid selection even when no type listener
                    // is set. In that case the chosen type and text are simply dropped.
                    Function2 function2 = dialog.getTypeListener();
                    if (function2 != null) {
                        Map<Integer, Integer> map4 = dialog.getIssueTypeMap();
                        ViewBinding viewBinding2 = dialog.binding;
                        Intrinsics.checkNotNull(viewBinding2);
                        Integer num = map4.get(Integer.valueOf(((ReportIssueBinding) viewBinding2).reportIssueType.getCheckedRadioButtonId()));
                        // The checked button id is mapped to an issue type. An id missing from the
                        // map falls back to type 1, so an unmapped button is still reported, as
                        // type 1.
                        int intValue = num != null ? num.intValue() : 1;
                        ViewBinding viewBinding3 = dialog.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        function2.invoke(Integer.valueOf(intValue), ((ReportIssueBinding) viewBinding3).reportIssueContent.getText().toString());
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }

            case 1:{
                ReaderMoreDialog readerMoreDialog = (ReaderMoreDialog) owner;
                Intrinsics.checkNotNullParameter(readerMoreDialog, "this$0");
                // The listener receives the switch's current checked state at click time, so it
                // reflects any toggle made just before the click.
                Function1 function1 = readerMoreDialog.getShowCommentsListener();
                if (function1 != null) {
                    ViewBinding viewBinding2 = readerMoreDialog.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    function1.invoke(Boolean.valueOf(((ReaderMoreBinding) viewBinding2).showParagraphCommentsSwitch.isChecked()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            default:
                ReaderSettingView readerSettingView = (ReaderSettingView) owner;
                Intrinsics.checkNotNullParameter(readerSettingView, "this$0");
                SegmentSeekBar segmentSeekBar = readerSettingView.getFontProgress();
                // Lowers the font step by one but never below 1. For example, progress 3 becomes
                // 2, progress 1 stays 1, and progress 0 is raised to 1.
                segmentSeekBar.setProgress(segmentSeekBar.getProgress() > 1 ? segmentSeekBar.getProgress() - 1 : 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public ReaderDialogClickListener2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
