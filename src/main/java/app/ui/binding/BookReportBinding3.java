/*
 * Binds a report layout whose root is a NestedScrollView. bind checks eleven child IDs in a fixed
 * order and keeps five of those views plus the root. It throws NullPointerException naming the
 * first missing ID, and no later IDs are checked after that. The title and the five radio buttons
 * must be present but are only checked, so callers reach the options through reportTypeGroup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BookReportBinding3 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final AppCompatImageView reportClose;

  @NonNull
  public final RadioGroup reportTypeGroup;

  /**
   * Filled from report_dia_other_email, and otherIssues from report_dia_other_issues. The field
   * names drop the ID prefix, so search the layout by ID, not by field name.
   */
  @NonNull
  public final AppCompatTextView otherEmail;

  @NonNull
  public final AppCompatTextView otherIssues;

  public BookReportBinding3(@NonNull NestedScrollView rootView, @NonNull TextView reportButton,
      @NonNull AppCompatImageView reportClose, @NonNull RadioGroup reportTypeGroup,
      @NonNull AppCompatTextView otherEmail, @NonNull AppCompatTextView otherIssues) {
    this.rootView = rootView;
    this.reportButton = reportButton;
    this.reportClose = reportClose;
    this.reportTypeGroup = reportTypeGroup;
    this.otherEmail = otherEmail;
    this.otherIssues = otherIssues;
  }

  /**
   * Returns the NestedScrollView given to the constructor, which is the whole layout rather than
   * one of the bound children.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReportBinding3 bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds its view falls through to the next one. A miss stores its ID and
    // breaks out, so control reaches the throw only when a view is absent.
    missingId: {
      TextView bookReportButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.book_report_button);
      if (bookReportButton == null) {
        id = R.id.book_report_button;
        break missingId;
      }

      AppCompatImageView bookReportClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.book_report_close);
      if (bookReportClose == null) {
        id = R.id.book_report_close;
        break missingId;
      }

      // book_report_title is required but not stored; dropping it from the layout fails bind even
      // though no field uses it.
      AppCompatTextView bookReportTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.book_report_title);
      if (bookReportTitle == null) {
        id = R.id.book_report_title;
        break missingId;
      }

      RadioGroup bookReportType = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.book_report_type);
      if (bookReportType == null) {
        id = R.id.book_report_type;
        break missingId;
      }

      // None of the five options is stored. Code that needs a specific option has to go through
      // reportTypeGroup, for example by the ID of the checked button.
      RadioButton bookReportType1 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.book_report_type1);
      if (bookReportType1 == null) {
        id = R.id.book_report_type1;
        break missingId;
      }

      RadioButton bookReportType2 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.book_report_type2);
      if (bookReportType2 == null) {
        id = R.id.book_report_type2;
        break missingId;
      }

      RadioButton bookReportType3 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.book_report_type3);
      if (bookReportType3 == null) {
        id = R.id.book_report_type3;
        break missingId;
      }

      RadioButton bookReportType4 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.book_report_type4);
      if (bookReportType4 == null) {
        id = R.id.book_report_type4;
        break missingId;
      }

      RadioButton bookReportType5 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.book_report_type5);
      if (bookReportType5 == null) {
        id = R.id.book_report_type5;
        break missingId;
      }

      AppCompatTextView reportDiaOtherEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.report_dia_other_email);
      if (reportDiaOtherEmail == null) {
        id = R.id.report_dia_other_email;
        break missingId;
      }

      AppCompatTextView reportDiaOtherIssues = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.report_dia_other_issues);
      if (reportDiaOtherIssues == null) {
        id = R.id.report_dia_other_issues;
        break missingId;
      }

      // Arguments follow the constructor order. otherEmail and otherIssues share a type, so
      // swapping them would still compile.
      return new BookReportBinding3((NestedScrollView) rootView, bookReportButton, bookReportClose,
          bookReportType, reportDiaOtherEmail, reportDiaOtherIssues);
    }
    // getResourceName turns the int ID into its package:type/entry form. A missing close view
    // therefore yields a message ending in ":id/book_report_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
