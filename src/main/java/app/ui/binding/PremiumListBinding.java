/*
 * Binds a premium list screen whose root is a LinearLayout: a swipe-refresh container, a status
 * layout, the RecyclerView of items and a toolbar. bind first requires the lyt_appbar
 * AppBarLayout, then the four stored views in that order. It constructs the holder only when none
 * is missing. The holder keeps those four views plus the root and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PremiumListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ScrollChildSwipeRefreshLayout premiumListRefresh;

  public final StatusLayout premiumListStatus;

  public final RecyclerView premiumListView;

  public final Toolbar toolbar;

  public PremiumListBinding(LinearLayout rootView,
      ScrollChildSwipeRefreshLayout premiumListRefresh,
      StatusLayout premiumListStatus, RecyclerView premiumListView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.premiumListRefresh = premiumListRefresh;
    this.premiumListStatus = premiumListStatus;
    this.premiumListView = premiumListView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PremiumListBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // lyt_appbar is tried first, so a layout lacking both the app bar and the toolbar is reported
    // as missing lyt_appbar.
    missingId: {
      id = R.id.lyt_appbar;
      AppBarLayout lytAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytAppbar == null) {
        break missingId;
      }

      id = R.id.premium_list_refresh;
      // A view that has this id but a different class throws ClassCastException at the cast,
      // before the null check is reached.
      ScrollChildSwipeRefreshLayout premiumListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumListRefresh == null) {
        break missingId;
      }

      id = R.id.premium_list_status;
      StatusLayout premiumListStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumListStatus == null) {
        break missingId;
      }

      id = R.id.premium_list_view;
      RecyclerView premiumListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (premiumListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed.
      return new PremiumListBinding((LinearLayout) rootView, premiumListRefresh, premiumListStatus,
          premiumListView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
