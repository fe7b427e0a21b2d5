/*
 * Binds the history list screen: a RecyclerView with its StatusLayout, a selection bar holding
 * select-all and delete checkboxes in their frames, and a toolbar, all under a CoordinatorLayout.
 * inflate builds the view tree from the history_list layout and passes it to bind. bind finds nine
 * child IDs in order and raises an error that names the first one absent. Eight of the found views
 * and the root become final fields, and getRoot returns the CoordinatorLayout for use as the
 * screen content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class HistoryListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A FrameLayout that holds the delete control, separate from historyDeleteCb, the checkbox
   * inside it.
   */
  @NonNull
  public final FrameLayout historyDelete;

  @NonNull
  public final AppCompatCheckBox historyDeleteCb;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final StatusLayout historyListState;

  @NonNull
  public final AppCompatCheckBox selectAll;

  @NonNull
  public final FrameLayout selectAllGroup;

  @NonNull
  public final ConstraintLayout selectGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the nine references unchecked; inflate and bind are the paths that make sure each one
   * exists.
   */
  public HistoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout historyDelete, @NonNull AppCompatCheckBox historyDeleteCb,
      @NonNull RecyclerView historyList, @NonNull StatusLayout historyListState,
      @NonNull AppCompatCheckBox selectAll, @NonNull FrameLayout selectAllGroup,
      @NonNull ConstraintLayout selectGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyDelete = historyDelete;
    this.historyDeleteCb = historyDeleteCb;
    this.historyList = historyList;
    this.historyListState = historyListState;
    this.selectAll = selectAll;
    this.selectAllGroup = selectAllGroup;
    this.selectGroup = selectGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false means the inflater returns the layout's own root and not
   * the parent, so bind gets the CoordinatorLayout it expects; parent can still supply layout
   * parameters.
   */
  public static HistoryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_list, parent, false);
    // The view is attached by hand only after inflating; when attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Errors from bind reach the caller of inflate; if the view was attached, it stays in parent
    // even when bind throws.
    return bind(root);
  }

  @NonNull
  public static HistoryListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On any failed lookup, control leaves this block with id set to that view's ID; the success
    // path returns from inside the block.
    missingId: {
      id = R.id.history_delete;
      FrameLayout historyDelete =
          (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_delete_cb;
      AppCompatCheckBox historyDeleteCb =
          (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyDeleteCb == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList =
          (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_list_state;
      StatusLayout historyListState =
          (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyListState == null) {
        break missingId;
      }

      id = R.id.select_all;
      AppCompatCheckBox selectAll =
          (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      FrameLayout selectAllGroup =
          (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_group;
      ConstraintLayout selectGroup =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar =
          (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This ID comes from another package's R class and not the app's own, yet bind still fails
      // unless the root contains an AppBarLayout child that has it.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel =
          (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups pass; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new HistoryListBinding((CoordinatorLayout) rootView, historyDelete, historyDeleteCb,
          historyList, historyListState, selectAll, selectAllGroup, selectGroup, toolbar);
    }
    // Example: if toolbar is absent, id is still R.id.toolbar here, so the message names toolbar
    // and not topPanel, which is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
