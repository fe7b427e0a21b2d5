/*
 * Binds a CoordinatorLayout-rooted list screen to typed fields: a filter group, an
 * EpoxyRecyclerView, a SwipeRefreshLayout, a StatusLayout, a filter text and a toolbar. bind
 * fetches seven IDs in order and keeps six of them as fields. On the first absent view it throws a
 * NullPointerException naming that resource. The holder is built only after all seven are found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenreListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat filterGroup;

  @NonNull
  public final EpoxyRecyclerView genreList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final StatusLayout state;

  @NonNull
  public final AppCompatTextView searchFilter;

  @NonNull
  public final Toolbar toolbar;

  public GenreListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat filterGroup, @NonNull EpoxyRecyclerView genreList,
      @NonNull SwipeRefreshLayout refresh, @NonNull StatusLayout state,
      @NonNull AppCompatTextView searchFilter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.genreList = genreList;
    this.refresh = refresh;
    this.state = state;
    this.searchFilter = searchFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched so that a break reports the right one. If search_filter is
    // missing, for example, filter_group, genre_list_list, genre_list_refresh and genre_list_state
    // have already been found, and the message names search_filter.
    missingId: {
      id = R.id.filter_group;
      LinearLayoutCompat filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.genre_list_list;
      EpoxyRecyclerView genreList = ViewBindings.findChildViewById(rootView, id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.genre_list_refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.genre_list_state;
      StatusLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.search_filter;
      AppCompatTextView searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar must be present but is not kept as a field.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout last, so a wrong root type surfaces as
      // ClassCastException only after every child lookup passed.
      return new GenreListBinding((CoordinatorLayout) rootView, filterGroup, genreList, refresh,
          state, searchFilter, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
