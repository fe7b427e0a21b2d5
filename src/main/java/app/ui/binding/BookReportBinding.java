/*
 * Holds the views of a report form whose root is a ConstraintLayout: a close button, a report
 * button and a radio group of report types. bind probes eight child ids in a fixed order: the
 * title, the two buttons, four type buttons and the group. It constructs the holder only after all
 * of them are found. The constructor receives the root, the close button, the report button and
 * the group, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BookReportBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton closeButton;

  public final AppCompatTextView reportButton;

  public final RadioGroup typeGroup;

  public BookReportBinding(ConstraintLayout rootView,
      AppCompatImageButton closeButton, AppCompatTextView reportButton,
      RadioGroup typeGroup) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.reportButton = reportButton;
    this.typeGroup = typeGroup;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BookReportBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.book_report_title;
      AppCompatTextView bookReportTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookReportTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_report;
      AppCompatTextView btnReport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // Each of the four type buttons must be found before rg_types is even tried. A missing
      // comment_report_type3 is therefore reported even when rg_types is also absent.
      id = R.id.comment_report_type1;
      RadioButton commentReportType1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReportType1 == null) {
        break missingId;
      }

      id = R.id.comment_report_type2;
      RadioButton commentReportType2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReportType2 == null) {
        break missingId;
      }

      id = R.id.comment_report_type3;
      RadioButton commentReportType3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReportType3 == null) {
        break missingId;
      }

      id = R.id.comment_report_type4;
      RadioButton commentReportType4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (commentReportType4 == null) {
        break missingId;
      }

      id = R.id.rg_types;
      RadioGroup rgTypes = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgTypes == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded. A missing child is
      // therefore reported before a wrong root type, which would raise ClassCastException.
      return new BookReportBinding((ConstraintLayout) rootView, btnClose, btnReport, rgTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
