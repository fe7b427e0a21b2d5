/*
 * Binds a filter panel whose root is a FrameLayout; it implements a_2, and b returns that root.
 * bind passes seven IDs in order to v0_2.x, treats a null result as missing and throws
 * NullPointerException naming the first such ID. Otherwise it keeps four of the views. The two
 * section titles and search_filter must exist but get no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ficcaopop.com.R;
import com.google.android.play.core.assetpacks.v0_2;

import d1.a_2;

import elritix.io.component.widget.FlowLayout;

public final class FilterBinding2 implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat filterGroup;

  /**
   * filterSort and filterStatus are both FlowLayout, so the constructor cannot catch them being
   * swapped.
   */
  @NonNull
  public final FlowLayout filterSort;

  @NonNull
  public final FlowLayout filterStatus;

  @NonNull
  public final AppCompatTextView filterSubmit;

  public FilterBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat filterGroup,
      @NonNull FlowLayout filterSort, @NonNull FlowLayout filterStatus,
      @NonNull AppCompatTextView filterSubmit) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.filterSort = filterSort;
    this.filterStatus = filterStatus;
    this.filterSubmit = filterSubmit;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static FilterBinding2 bind(@NonNull View rootView) {
    int id;
    // Every found view falls through to the next lookup; only a missing one sets id and leaves the
    // block for the throw.
    missingId: {
      LinearLayoutCompat filterGroup = (LinearLayoutCompat) v0_2.x(rootView, R.id.filter_group);
      if (filterGroup == null) {
        id = R.id.filter_group;
        break missingId;
      }

      FlowLayout filterSort = (FlowLayout) v0_2.x(rootView, R.id.filter_sort);
      if (filterSort == null) {
        id = R.id.filter_sort;
        break missingId;
      }

      TextView filterSortTitle = (TextView) v0_2.x(rootView, R.id.filter_sort_title);
      if (filterSortTitle == null) {
        id = R.id.filter_sort_title;
        break missingId;
      }

      FlowLayout filterStatus = (FlowLayout) v0_2.x(rootView, R.id.filter_status);
      if (filterStatus == null) {
        id = R.id.filter_status;
        break missingId;
      }

      TextView filterStatusTitle = (TextView) v0_2.x(rootView, R.id.filter_status_title);
      if (filterStatusTitle == null) {
        id = R.id.filter_status_title;
        break missingId;
      }

      AppCompatTextView filterSubmit = (AppCompatTextView) v0_2.x(rootView, R.id.filter_submit);
      if (filterSubmit == null) {
        id = R.id.filter_submit;
        break missingId;
      }

      // search_filter is required, so a layout without it fails bind even though FilterBinding2
      // never exposes it.
      AppCompatTextView searchFilter = (AppCompatTextView) v0_2.x(rootView, R.id.search_filter);
      if (searchFilter == null) {
        id = R.id.search_filter;
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new FilterBinding2((FrameLayout) rootView, filterGroup, filterSort, filterStatus,
          filterSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
