/*
 * Collects fourteen child views of a CoordinatorLayout-rooted layout into final fields: two
 * RecyclerViews, a StatusLayout, a checkbox, an edit text, text views, frame layouts, constraint
 * layouts, a toolbar and a plain View. bind looks up fifteen IDs one after another, keeps all but
 * the app bar, and stops at the first missing one, throwing a NullPointerException that carries
 * that ID's resource name. Construction happens only after every lookup succeeds, so a holder
 * built by bind never has a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderSelectBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout folderBg;

  /**
   * folderNameInput (an edit text) and folderNameText (a text view) are separate views with
   * separate IDs, et_folder_name and tv_folder_name.
   */
  @NonNull
  public final AppCompatEditText folderNameInput;

  @NonNull
  public final AppCompatImageView folderClose;

  @NonNull
  public final RecyclerView folderList;

  /**
   * folderTop is kept as a plain View, so callers get no subtype-specific methods without a cast.
   */
  @NonNull
  public final View folderTop;

  @NonNull
  public final StatusLayout listState;

  @NonNull
  public final AppCompatCheckBox selectAll;

  @NonNull
  public final ConstraintLayout selectGroup;

  @NonNull
  public final FrameLayout shelfDelete;

  @NonNull
  public final AppCompatTextView shelfDeleteText;

  /**
   * shelfList and folderList are two distinct RecyclerViews, found by shelf_list and folder_rv.
   */
  @NonNull
  public final RecyclerView shelfList;

  @NonNull
  public final FrameLayout shelfSelectAll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView folderNameText;

  public FolderSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout folderBg, @NonNull AppCompatEditText folderNameInput,
      @NonNull AppCompatImageView folderClose, @NonNull RecyclerView folderList,
      @NonNull View folderTop, @NonNull StatusLayout listState, @NonNull AppCompatCheckBox selectAll,
      @NonNull ConstraintLayout selectGroup, @NonNull FrameLayout shelfDelete,
      @NonNull AppCompatTextView shelfDeleteText, @NonNull RecyclerView shelfList,
      @NonNull FrameLayout shelfSelectAll, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView folderNameText) {
    this.rootView = rootView;
    this.folderBg = folderBg;
    this.folderNameInput = folderNameInput;
    this.folderClose = folderClose;
    this.folderList = folderList;
    this.folderTop = folderTop;
    this.listState = listState;
    this.selectAll = selectAll;
    this.selectGroup = selectGroup;
    this.shelfDelete = shelfDelete;
    this.shelfDeleteText = shelfDeleteText;
    this.shelfList = shelfList;
    this.shelfSelectAll = shelfSelectAll;
    this.toolbar = toolbar;
    this.folderNameText = folderNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first; a break then leaves id equal to the ID that failed, and the code
    // after the block turns it into a readable resource name. With several views missing, only the
    // first in this order is reported; for example, et_folder_name is reported before
    // folder_close.
    missingId: {
      id = R.id.bg_folder_view;
      ConstraintLayout folderBg = ViewBindings.findChildViewById(rootView, id);
      if (folderBg == null) {
        break missingId;
      }

      id = R.id.et_folder_name;
      AppCompatEditText folderNameInput = ViewBindings.findChildViewById(rootView, id);
      if (folderNameInput == null) {
        break missingId;
      }

      id = R.id.folder_close;
      AppCompatImageView folderClose = ViewBindings.findChildViewById(rootView, id);
      if (folderClose == null) {
        break missingId;
      }

      id = R.id.folder_rv;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.folder_top;
      View folderTop = ViewBindings.findChildViewById(rootView, id);
      if (folderTop == null) {
        break missingId;
      }

      // Field names do not follow the ID names here: library_list_state is stored as listState.
      id = R.id.library_list_state;
      StatusLayout listState = ViewBindings.findChildViewById(rootView, id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.select_all;
      AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_group;
      ConstraintLayout selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.shelf_delete;
      FrameLayout shelfDelete = ViewBindings.findChildViewById(rootView, id);
      if (shelfDelete == null) {
        break missingId;
      }

      id = R.id.shelf_delete_tv;
      AppCompatTextView shelfDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (shelfDeleteText == null) {
        break missingId;
      }

      id = R.id.shelf_list;
      RecyclerView shelfList = ViewBindings.findChildViewById(rootView, id);
      if (shelfList == null) {
        break missingId;
      }

      id = R.id.shelf_select_all;
      FrameLayout shelfSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (shelfSelectAll == null) {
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

      // This is the last lookup, so a missing tv_folder_name is reported only after all earlier
      // views were found.
      id = R.id.tv_folder_name;
      AppCompatTextView folderNameText = ViewBindings.findChildViewById(rootView, id);
      if (folderNameText == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout here, so a root of another type throws
      // ClassCastException even when all fifteen children exist.
      return new FolderSelectBinding((CoordinatorLayout) rootView, folderBg, folderNameInput,
          folderClose, folderList, folderTop, listState, selectAll, selectGroup, shelfDelete,
          shelfDeleteText, shelfList, shelfSelectAll, toolbar, folderNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
