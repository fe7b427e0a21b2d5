/*
 * Binds a list screen made of a RecyclerView, a StatusLayout and a Toolbar inside an AppBarLayout,
 * all under a CoordinatorLayout root. bind finds four children in order and stops at the first
 * that is absent. It keeps three of them and the root in final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PreferListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView prefersList;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  public PreferListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView prefersList, @NonNull StatusLayout statusLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.prefersList = prefersList;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null here breaks out at once, leaving id set to rv_prefers_list for the error message.
      id = R.id.rv_prefers_list;
      RecyclerView prefersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (prefersList == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This binding uses top_panel from the app's own R class, not the topPanel ID used by
      // sibling bindings. The AppBarLayout must be tagged accordingly, and it is checked but not
      // stored.
      id = R.id.top_panel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw.
      return new PreferListBinding((CoordinatorLayout) rootView, prefersList, statusLayout, toolbar);
    }
    // Turns the last assigned ID into its resource name for the message, such as
    // package:id/status_layout when the status layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
