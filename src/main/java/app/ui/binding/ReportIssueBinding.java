/*
 * Binds a report-issue form inside a nested scroll view: a character count label, a submit button,
 * a text input, a selection label and a radio group of issue types. bind searches twelve ids in a
 * fixed order and returns an instance only when every one is present. The first absent id ends the
 * search and is reported in the thrown exception. Seven of the required views are checked but not
 * stored, so the layout must contain them even though the binding gives no access to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ficcaopop.com.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ReportIssueBinding implements ViewBinding {
  public final NestedScrollView root;

  /**
   * Found under edit_count; the view under edit_count_max is also required by bind but is not
   * kept.
   */
  public final TextView editCount;

  public final Button reportIssueButton;

  public final EditText reportIssueContent;

  public final TextView reportIssueSelection;

  public final RadioGroup reportIssueType;

  public ReportIssueBinding(NestedScrollView rootView, TextView editCount,
      Button reportIssueButton, EditText reportIssueContent,
      TextView reportIssueSelection, RadioGroup reportIssueType) {
    this.root = rootView;
    this.editCount = editCount;
    this.reportIssueButton = reportIssueButton;
    this.reportIssueContent = reportIssueContent;
    this.reportIssueSelection = reportIssueSelection;
    this.reportIssueType = reportIssueType;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ReportIssueBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run top to bottom and stop at the first miss. For a layout lacking both
    // report_issue_title and report_issue_type_6, the exception names report_issue_title, the
    // earlier of the two.
    missingId: {
      id = R.id.edit_count;
      TextView editCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.edit_count_max;
      TextView editCountMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editCountMax == null) {
        break missingId;
      }

      id = R.id.report_issue_button;
      Button reportIssueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueButton == null) {
        break missingId;
      }

      id = R.id.report_issue_content;
      EditText reportIssueContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueContent == null) {
        break missingId;
      }

      id = R.id.report_issue_selection;
      TextView reportIssueSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSelection == null) {
        break missingId;
      }

      id = R.id.report_issue_title;
      TextView reportIssueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueTitle == null) {
        break missingId;
      }

      id = R.id.report_issue_type;
      RadioGroup reportIssueType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueType == null) {
        break missingId;
      }

      // The radio buttons are looked up one by one and cast to MaterialRadioButton. The ids run 1,
      // 2, 3, 5 and 6, and only these five are demanded.
      id = R.id.report_issue_type_1;
      MaterialRadioButton reportIssueType1 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueType1 == null) {
        break missingId;
      }

      id = R.id.report_issue_type_2;
      MaterialRadioButton reportIssueType2 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueType2 == null) {
        break missingId;
      }

      id = R.id.report_issue_type_3;
      MaterialRadioButton reportIssueType3 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueType3 == null) {
        break missingId;
      }

      id = R.id.report_issue_type_5;
      MaterialRadioButton reportIssueType5 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueType5 == null) {
        break missingId;
      }

      id = R.id.report_issue_type_6;
      MaterialRadioButton reportIssueType6 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (reportIssueType6 == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed. The radio group is passed on, but none of its
      // five buttons are. The cast throws ClassCastException unless the root is a
      // NestedScrollView.
      return new ReportIssueBinding((NestedScrollView) rootView, editCount, reportIssueButton,
          reportIssueContent, reportIssueSelection, reportIssueType);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
