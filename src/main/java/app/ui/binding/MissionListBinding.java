/*
 * Binds a mission list screen rooted at a CoordinatorLayout and keeps the Epoxy list, the
 * swipe-refresh layout, the status layout and the toolbar. bind checks five IDs in order and
 * throws NullPointerException with the resource name of the first one absent. The top panel must
 * be present but is not stored; its ID comes from a different R class than the app's own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MissionListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView missionList;

  @NonNull
  public final SwipeRefreshLayout missionRefresh;

  @NonNull
  public final StatusLayout missionStatus;

  @NonNull
  public final Toolbar toolbar;

  public MissionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView missionList, @NonNull SwipeRefreshLayout missionRefresh,
      @NonNull StatusLayout missionStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.missionList = missionList;
    this.missionRefresh = missionRefresh;
    this.missionStatus = missionStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionListBinding bind(@NonNull View rootView) {
    int id;
    // A found view continues to the next lookup. A missing one sets id and breaks to the throw, so
    // IDs after it go unchecked.
    missingId: {
      EpoxyRecyclerView missionList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.mission_list);
      if (missionList == null) {
        id = R.id.mission_list;
        break missingId;
      }

      SwipeRefreshLayout missionRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.mission_refresh);
      if (missionRefresh == null) {
        id = R.id.mission_refresh;
        break missingId;
      }

      StatusLayout missionStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.mission_status);
      if (missionStatus == null) {
        id = R.id.mission_status;
        break missingId;
      }

      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // topPanel is checked last, after toolbar, so a layout with a toolbar but no topPanel still
      // fails bind.
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
      if (topPanel == null) {
        id = com.appsflyer.R.id.topPanel;
        break missingId;
      }

      // The root cast needs a CoordinatorLayout; any other root type throws ClassCastException.
      return new MissionListBinding((CoordinatorLayout) rootView, missionList, missionRefresh,
          missionStatus, toolbar);
    }
    // Reached only after a break; the message names the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
