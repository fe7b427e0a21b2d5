/*
 * Binds a report form whose root is a ConstraintLayout: a close button, a text input with a count
 * label, a checkbox, a screenshot image and a submit label. bind looks up eight children in a
 * fixed order and casts each to its expected class. It stores six of them and the root in final
 * fields. The first missing child stops binding with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView reportClose;

  @NonNull
  public final TextView reportErrorEditCount;

  @NonNull
  public final AppCompatEditText reportErrorEditInput;

  @NonNull
  public final TextView submit;

  @NonNull
  public final CheckBox webReportErrorCb;

  @NonNull
  public final ImageView webReportScreenshot;

  public ReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView reportClose,
      @NonNull TextView reportErrorEditCount, @NonNull AppCompatEditText reportErrorEditInput,
      @NonNull TextView submit, @NonNull CheckBox webReportErrorCb,
      @NonNull ImageView webReportScreenshot) {
    this.rootView = rootView;
    this.reportClose = reportClose;
    this.reportErrorEditCount = reportErrorEditCount;
    this.reportErrorEditInput = reportErrorEditInput;
    this.submit = submit;
    this.webReportErrorCb = webReportErrorCb;
    this.webReportScreenshot = webReportScreenshot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current search, so the exception after the block names the exact child
    // that was missing.
    int id;
    missingId: {
      id = R.id.report_close;
      // Each lookup searches below rootView and returns null when the ID is absent; a view of the
      // wrong class makes the cast throw instead.
      ImageView reportClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportClose == null) {
        break missingId;
      }

      id = R.id.report_error_edit_count;
      TextView reportErrorEditCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportErrorEditCount == null) {
        break missingId;
      }

      id = R.id.report_error_edit_input;
      AppCompatEditText reportErrorEditInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (reportErrorEditInput == null) {
        break missingId;
      }

      // The input container must exist for bind to succeed, but only the views inside it are kept
      // as fields.
      id = R.id.report_input;
      ConstraintLayout reportInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportInput == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The title ID comes from another package's R class and must resolve to a TextView. It is
      // checked but not stored.
      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_report_error_cb;
      // The view must be a CheckBox or one of its subclasses; a plain Button with this ID would
      // fail the cast.
      CheckBox webReportErrorCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (webReportErrorCb == null) {
        break missingId;
      }

      id = R.id.web_report_screenshot;
      ImageView webReportScreenshot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (webReportScreenshot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root layout throws here.
      return new ReportBinding((ConstraintLayout) rootView, reportClose, reportErrorEditCount,
          reportErrorEditInput, submit, webReportErrorCb, webReportScreenshot);
    }
    // Example: a missing web_report_screenshot leaves id at that ID, and the message ends with
    // package:id/web_report_screenshot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
