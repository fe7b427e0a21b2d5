/*
 * Gives typed access to a screen built on a coordinator layout. The screen has a toolbar, a filter
 * row, a search filter text, a status layout, and a swipe-refresh container around a recycler
 * view. bind walks the required children one by one by id and leaves the labelled block at the
 * first one not found, so the shared error path can name it. When all are present, it casts the
 * root and builds an instance holding the six children.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FilterListBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final LinearLayoutCompat filterGroup;

  public final EpoxyRecyclerView recyclerView;

  public final AppCompatTextView searchFilter;

  public final StatusLayout statusLayout;

  public final SwipeRefreshLayout tagListRefresh;

  public final Toolbar toolbar;

  public FilterListBinding(CoordinatorLayout rootView,
      LinearLayoutCompat filterGroup, EpoxyRecyclerView recyclerView,
      AppCompatTextView searchFilter, StatusLayout statusLayout,
      SwipeRefreshLayout tagListRefresh, Toolbar toolbar) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.recyclerView = recyclerView;
    this.searchFilter = searchFilter;
    this.statusLayout = statusLayout;
    this.tagListRefresh = tagListRefresh;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The checks run in a fixed order, so if both filter_group and toolbar are absent the error
   * names filter_group, the first to fail.
   */
  public static FilterListBinding bind(View rootView) {
    // Declared outside the labelled block so the error path after it can read the id of the lookup
    // that failed.
    int id;
    missingId:
    {
      id = R.id.filter_group;
      LinearLayoutCompat filterGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_filter;
      AppCompatTextView searchFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tag_list_refresh;
      SwipeRefreshLayout tagListRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagListRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is read from a different R class than the others, and the view found must be an
      // AppBarLayout or the cast throws ClassCastException.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new FilterListBinding((CoordinatorLayout) rootView, filterGroup, recyclerView, searchFilter, statusLayout, tagListRefresh, toolbar);
    }
    // Reached only through a break; getResourceName resolves the numeric id to its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
