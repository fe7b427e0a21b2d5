/*
 * Binds a search result screen: a LinearLayoutCompat root plus six children. bind looks them up in
 * constructor order, keeps every view it checks, and throws NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * filterGroup and searchFilterView share the LinearLayoutCompat type with the root, so swapping
   * them in the constructor would still compile.
   */
  @NonNull
  public final LinearLayoutCompat filterGroup;

  /**
   * filterLine is a plain View, so bind takes it without a cast, and any widget under filter_line
   * passes.
   */
  @NonNull
  public final View filterLine;

  @NonNull
  public final AppCompatTextView searchFilter;

  @NonNull
  public final LinearLayoutCompat searchFilterView;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final StatusLayout searchResultStatus;

  public SearchResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat filterGroup, @NonNull View filterLine,
      @NonNull AppCompatTextView searchFilter, @NonNull LinearLayoutCompat searchFilterView,
      @NonNull RecyclerView searchResultList, @NonNull StatusLayout searchResultStatus) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.filterLine = filterLine;
    this.searchFilter = searchFilter;
    this.searchFilterView = searchFilterView;
    this.searchResultList = searchResultList;
    this.searchResultStatus = searchResultStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each found view falls through; a miss records its ID and breaks to the throw, so the
    // reported ID is the earliest missing one in this order.
    missingId: {
      LinearLayoutCompat filterGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.filter_group);
      if (filterGroup == null) {
        id = R.id.filter_group;
        break missingId;
      }

      View filterLine = ViewBindings.findChildViewById(rootView, R.id.filter_line);
      if (filterLine == null) {
        id = R.id.filter_line;
        break missingId;
      }

      AppCompatTextView searchFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.search_filter);
      if (searchFilter == null) {
        id = R.id.search_filter;
        break missingId;
      }

      LinearLayoutCompat searchFilterView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.search_filter_view);
      if (searchFilterView == null) {
        id = R.id.search_filter_view;
        break missingId;
      }

      RecyclerView searchResultList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.search_result_list);
      if (searchResultList == null) {
        id = R.id.search_result_list;
        break missingId;
      }

      StatusLayout searchResultStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.search_result_status);
      if (searchResultStatus == null) {
        id = R.id.search_result_status;
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new SearchResultBinding((LinearLayoutCompat) rootView, filterGroup, filterLine,
          searchFilter, searchFilterView, searchResultList, searchResultStatus);
    }
    // getResourceName gives the package:type/entry form, so a missing status view yields a message
    // ending in ":id/search_result_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
