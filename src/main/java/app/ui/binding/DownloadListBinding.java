/*
 * Gives a screen typed access to its views under a CoordinatorLayout root: two check boxes, a
 * RecyclerView with a StatusLayout, two FrameLayouts, a ConstraintLayout group and a Toolbar. bind
 * resolves nine ids one after another, casting each result to the expected widget class and
 * testing it for null. The first null jumps out of the labeled block to build the error. Otherwise
 * the root and eight of the children go to the constructor in field order, and getRoot later
 * returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

public final class DownloadListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatCheckBox downloadDeleteCheckbox;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final StatusLayout downloadListState;

  @NonNull
  public final AppCompatCheckBox selectAll;

  @NonNull
  public final FrameLayout selectAllGroup;

  @NonNull
  public final ConstraintLayout selectGroup;

  @NonNull
  public final FrameLayout taskDelete;

  @NonNull
  public final Toolbar toolbar;

  public DownloadListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox downloadDeleteCheckbox, @NonNull RecyclerView downloadList,
      @NonNull StatusLayout downloadListState, @NonNull AppCompatCheckBox selectAll,
      @NonNull FrameLayout selectAllGroup, @NonNull ConstraintLayout selectGroup,
      @NonNull FrameLayout taskDelete, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.downloadDeleteCheckbox = downloadDeleteCheckbox;
    this.downloadList = downloadList;
    this.downloadListState = downloadListState;
    this.selectAll = selectAll;
    this.selectAllGroup = selectAllGroup;
    this.selectGroup = selectGroup;
    this.taskDelete = taskDelete;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the id of the lookup in progress, so the code after the block knows which view to
    // report; for example, if select_all is absent, the first three checks pass, the break fires
    // at the fourth, and the message names select_all.
    missingId: {
      id = R.id.download_delete_checkbox;
      // The cast happens before the null check: a null passes through the cast, while a view of
      // another class with this id throws ClassCastException here.
      AppCompatCheckBox downloadDeleteCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (downloadDeleteCheckbox == null) {
        break missingId;
      }

      id = R.id.download_list;
      RecyclerView downloadList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (downloadList == null) {
        break missingId;
      }

      id = R.id.download_list_state;
      StatusLayout downloadListState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadListState == null) {
        break missingId;
      }

      id = R.id.select_all;
      AppCompatCheckBox selectAll = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      FrameLayout selectAllGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_group;
      ConstraintLayout selectGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.task_delete;
      FrameLayout taskDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskDelete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The AppBarLayout under the topPanel id is required here but is not passed to the
      // constructor.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type,
      // such as the two FrameLayouts or the two check boxes, would still compile but would store
      // the wrong widget in each field.
      return new DownloadListBinding((CoordinatorLayout) rootView, downloadDeleteCheckbox,
          downloadList, downloadListState, selectAll, selectAllGroup, selectGroup, taskDelete,
          toolbar);
    }
    // This line is reached only through a break, so id here is the lookup that returned null, and
    // its name goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
