/*
 * Binds a screen under a CoordinatorLayout root: an EpoxyRecyclerView, a
 * ScrollChildSwipeRefreshLayout, a tab RecyclerView, two StatusLayouts, a Toolbar and an
 * AppBarLayout. Each of the seven ids bind checks ends up in a field, including the AppBarLayout.
 * Each lookup passes the root and the id to v0_2.x, then casts and null-checks the result. The
 * first null ends in a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.v0_2;

public final class RankingFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rankingList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout rankingRefresh;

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

  public RankingFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView rankingList,
      @NonNull ScrollChildSwipeRefreshLayout rankingRefresh, @NonNull StatusLayout rankingState,
      @NonNull RecyclerView rankingTabList, @NonNull StatusLayout rankingTabState,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout topPanel) {
    this.rootView = rootView;
    this.rankingList = rankingList;
    this.rankingRefresh = rankingRefresh;
    this.rankingState = rankingState;
    this.rankingTabList = rankingTabList;
    this.rankingTabState = rankingTabState;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id names differ from the field names: ranking_fragment_list fills rankingList, and
      // likewise for the refresh and state views below.
      id = R.id.ranking_fragment_list;
      // The return value of v0_2.x is cast before the null test, so a non-null object of another
      // class throws ClassCastException here rather than reaching the missing-view path.
      EpoxyRecyclerView rankingList = (EpoxyRecyclerView) v0_2.x(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      id = R.id.ranking_fragment_refresh;
      ScrollChildSwipeRefreshLayout rankingRefresh =
          (ScrollChildSwipeRefreshLayout) v0_2.x(rootView, id);
      if (rankingRefresh == null) {
        break missingId;
      }

      // Two StatusLayouts are looked up, ranking_fragment_state and ranking_tab_state; only their
      // ids decide which one goes to rankingState and which to rankingTabState.
      id = R.id.ranking_fragment_state;
      StatusLayout rankingState = (StatusLayout) v0_2.x(rootView, id);
      if (rankingState == null) {
        break missingId;
      }

      id = R.id.ranking_tab_list;
      RecyclerView rankingTabList = (RecyclerView) v0_2.x(rootView, id);
      if (rankingTabList == null) {
        break missingId;
      }

      id = R.id.ranking_tab_state;
      StatusLayout rankingTabState = (StatusLayout) v0_2.x(rootView, id);
      if (rankingTabState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) v0_2.x(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel comes from a different R class than the other ids; its view is stored and passed
      // as the last constructor argument.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) v0_2.x(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new RankingFragmentBinding((CoordinatorLayout) rootView, rankingList, rankingRefresh,
          rankingState, rankingTabList, rankingTabState, toolbar, topPanel);
    }
    // This line is reached only by a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
