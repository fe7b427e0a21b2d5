/*
 * Binds a report list item with a title and a description, both AppCompatTextView, under a
 * ConstraintLayout root. bind looks up both ids, throws naming the first missing one, and
 * otherwise wraps them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView reportDesc;

  @NonNull
  public final AppCompatTextView reportTitle;

  public ReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView reportDesc, @NonNull AppCompatTextView reportTitle) {
    this.rootView = rootView;
    this.reportDesc = reportDesc;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * report_desc is checked before report_title, so when both are absent the message names
   * report_desc.
   */
  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_desc;
      AppCompatTextView reportDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportDesc == null) {
        break missingId;
      }

      id = R.id.report_title;
      AppCompatTextView reportTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails with ClassCastException only
      // after both views were found.
      return new ReportItemBinding((ConstraintLayout) rootView, reportDesc, reportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
