/*
 * Holds the views of the activity_center_frag layout. bind takes a root that is already inflated
 * and finds the recycler view, refresh layout, status layout and toolbar beneath it by id. It then
 * passes them to the constructor, which keeps them as public final fields. Callers inflate the
 * layout themselves, then reach the widgets through the fields and the root through getRoot.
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
import com.ficcaopop.com.R;

/**
 * View binding for R.layout.activity_center_frag, written from what its callers read: the root and the
 * views under these ids.
 */
public final class ActivityCenterBinding implements ViewBinding {
  /**
   * The view given to bind, cast to the layout's root type; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that makes sure each view
   * exists before calling this.
   */
  public ActivityCenterBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // The ids are looked up in this fixed order, and the first null breaks out of the labeled
    // block, skipping the return. For example, if recycler_view is found but refresh_layout is
    // not, id still holds R.id.refresh_layout when the error is built.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout. Any other root type makes this cast throw
      // ClassCastException, even when all four children are found.
      return new ActivityCenterBinding((CoordinatorLayout) rootView, recyclerView, refreshLayout, statusLayout, toolbar);
    }
    // Reached only through a break. The resource name of the id that failed goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
