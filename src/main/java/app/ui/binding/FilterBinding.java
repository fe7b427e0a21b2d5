/*
 * Gives typed access to a filter panel: a group container, three FlowLayout areas for sort, status
 * and tag, and a submit text view, all under a LinearLayout root. bind looks up nine child IDs in
 * a fixed order and stops at the first one that is absent. Five of the found views go to the
 * constructor with the root; the three titles and search_filter only have to be present for bind
 * to succeed. getRoot returns that LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;
import elritix.io.component.widget.FlowLayout;

public final class FilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat filterGroup;

  /**
   * filterSort, filterStatus and filterTag share a type but come from three separate IDs, so they
   * are separate containers and cannot be swapped.
   */
  @NonNull
  public final FlowLayout filterSort;

  @NonNull
  public final FlowLayout filterStatus;

  @NonNull
  public final AppCompatTextView filterSubmit;

  @NonNull
  public final FlowLayout filterTag;

  /**
   * Keeps exactly the references it is given and checks none of them; code that skips bind must
   * supply the real views itself.
   */
  public FilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat filterGroup, @NonNull FlowLayout filterSort,
      @NonNull FlowLayout filterStatus, @NonNull AppCompatTextView filterSubmit,
      @NonNull FlowLayout filterTag) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.filterSort = filterSort;
    this.filterStatus = filterStatus;
    this.filterSubmit = filterSubmit;
    this.filterTag = filterTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order written, so if both filter_group and filter_tag are missing, the
   * error names filter_group.
   */
  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any missing view breaks out of this block with id set to that view's ID; only a full pass
    // returns from inside it.
    missingId: {
      id = R.id.filter_group;
      LinearLayoutCompat filterGroup =
          (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_sort;
      FlowLayout filterSort =
          (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterSort == null) {
        break missingId;
      }

      id = R.id.filter_sort_title;
      TextView filterSortTitle =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterSortTitle == null) {
        break missingId;
      }

      id = R.id.filter_status;
      FlowLayout filterStatus =
          (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.filter_status_title;
      TextView filterStatusTitle =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterStatusTitle == null) {
        break missingId;
      }

      id = R.id.filter_submit;
      AppCompatTextView filterSubmit =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterSubmit == null) {
        break missingId;
      }

      id = R.id.filter_tag;
      FlowLayout filterTag =
          (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterTag == null) {
        break missingId;
      }

      id = R.id.filter_tag_title;
      TextView filterTagTitle =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterTagTitle == null) {
        break missingId;
      }

      id = R.id.search_filter;
      AppCompatTextView searchFilter =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all nine lookups pass; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new FilterBinding((LinearLayout) rootView, filterGroup, filterSort, filterStatus,
          filterSubmit, filterTag);
    }
    // Example: if filter_status_title is the first ID not found, the message ends with its
    // resource name, and filter_submit and the IDs after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
