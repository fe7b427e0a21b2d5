/*
 * Binds the ranking_new_frag view tree, rooted at a CoordinatorLayout, to seven typed fields: an
 * EpoxyRecyclerView, a SwipeRefreshLayout, two StatusLayouts, a RecyclerView, a Toolbar and an
 * AppBarLayout. bind resolves every id under the root in a fixed order and builds the binding only
 * when all are found. The first id not found is named in a NullPointerException, and the remaining
 * ids are not looked up. Unlike LibraryFragBinding there is no inflate method, so the caller
 * inflates the layout itself and passes its root to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.framework.common.widgets.StatusLayout;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for R.layout.ranking_new_frag, written from what its callers read: the root and the
 * views under these ids.
 */
public final class RankingNewFragBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rankingFragmentList;

  @NonNull
  public final SwipeRefreshLayout rankingRefresh;

  /**
   * The two StatusLayout fields are told apart by id: this one comes from ranking_state and
   * rankingTabState from ranking_tab_state.
   */
  @NonNull
  public final StatusLayout rankingState;

  @NonNull
  public final RecyclerView rankingTabList;

  @NonNull
  public final StatusLayout rankingTabState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout topPanel;

  public RankingNewFragBinding(@NonNull CoordinatorLayout rootView, @NonNull EpoxyRecyclerView rankingFragmentList, @NonNull SwipeRefreshLayout rankingRefresh, @NonNull StatusLayout rankingState, @NonNull RecyclerView rankingTabList, @NonNull StatusLayout rankingTabState, @NonNull Toolbar toolbar, @NonNull AppBarLayout topPanel) {
    this.rootView = rootView;
    this.rankingFragmentList = rankingFragmentList;
    this.rankingRefresh = rankingRefresh;
    this.rankingState = rankingState;
    this.rankingTabList = rankingTabList;
    this.rankingTabState = rankingTabState;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingNewFragBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // ranking_fragment_list is tried first, so if the tree lacks all of these ids the error names
    // ranking_fragment_list.
    missingId: {
      id = R.id.ranking_fragment_list;
      EpoxyRecyclerView rankingFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (rankingFragmentList == null) {
        break missingId;
      }

      id = R.id.ranking_refresh;
      SwipeRefreshLayout rankingRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rankingRefresh == null) {
        break missingId;
      }

      id = R.id.ranking_state;
      StatusLayout rankingState = ViewBindings.findChildViewById(rootView, id);
      if (rankingState == null) {
        break missingId;
      }

      id = R.id.ranking_tab_list;
      RecyclerView rankingTabList = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabList == null) {
        break missingId;
      }

      id = R.id.ranking_tab_state;
      StatusLayout rankingTabState = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabState == null) {
        break missingId;
      }

      // findChildViewById searches only the views under rootView and returns the first match, so
      // the toolbar id must be inside this tree, not only in an enclosing activity layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_panel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The CoordinatorLayout cast throws
      // ClassCastException for a root of another type.
      return new RankingNewFragBinding((CoordinatorLayout) rootView, rankingFragmentList, rankingRefresh, rankingState, rankingTabList, rankingTabState, toolbar, topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
