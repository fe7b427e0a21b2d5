/*
 * Binds a library_frag view tree, rooted at a CoordinatorLayout, to fourteen typed fields. inflate
 * builds the tree from the layout, optionally adds it to a parent, and then runs bind on it. bind
 * can also be called on a tree inflated elsewhere. bind looks up each id in a set order under the
 * root and returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so a binding describes
 * exactly one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.framework.common.widgets.StatusLayout;
import com.ficcaopop.com.R;

/**
 * View binding for R.layout.library_frag, written from what its callers read: the root and the
 * views under these ids.
 */
public final class LibraryFragBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View bgFolderView;

  @NonNull
  public final EditText etFolderName;

  @NonNull
  public final ImageView folderClose;

  @NonNull
  public final RecyclerView folderRv;

  @NonNull
  public final View folderTop;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final View selectGroup;

  @NonNull
  public final View shelfDelete;

  @NonNull
  public final TextView shelfDeleteText;

  @NonNull
  public final RecyclerView shelfList;

  @NonNull
  public final View shelfSelectAll;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFolderName;

  /**
   * Stores the fourteen views as passed, in the same order bind finds them. It does no lookups or
   * null checks of its own.
   */
  public LibraryFragBinding(@NonNull CoordinatorLayout rootView, @NonNull View bgFolderView, @NonNull EditText etFolderName, @NonNull ImageView folderClose, @NonNull RecyclerView folderRv, @NonNull View folderTop, @NonNull CheckBox selectAll, @NonNull View selectGroup, @NonNull View shelfDelete, @NonNull TextView shelfDeleteText, @NonNull RecyclerView shelfList, @NonNull View shelfSelectAll, @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.bgFolderView = bgFolderView;
    this.etFolderName = etFolderName;
    this.folderClose = folderClose;
    this.folderRv = folderRv;
    this.folderTop = folderTop;
    this.selectAll = selectAll;
    this.selectGroup = selectGroup;
    this.shelfDelete = shelfDelete;
    this.shelfDeleteText = shelfDeleteText;
    this.shelfList = shelfList;
    this.shelfSelectAll = shelfSelectAll;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise it is dereferenced to
   * add the view.
   */
  @NonNull
  public static LibraryFragBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs. Passing parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.library_frag, parent, false);
    if (attachToParent) {
      // The view is added by hand after inflation so that bind below receives the layout root in
      // both cases. If attachToParent is true and bind then throws, the view stays added to
      // parent.
      parent.addView(root);
    }
    // A missing id surfaces here as the NullPointerException thrown by bind, so inflate either
    // returns a complete binding or fails.
    return bind(root);
  }

  @NonNull
  public static LibraryFragBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // Fourteen lookups follow, from bg_folder_view to tv_folder_name. Any null result breaks out
    // at once, so later views are not looked up and id names the first one missing.
    missingId: {
      id = R.id.bg_folder_view;
      View bgFolderView = ViewBindings.findChildViewById(rootView, id);
      if (bgFolderView == null) {
        break missingId;
      }

      id = R.id.et_folder_name;
      EditText etFolderName = ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.folder_close;
      ImageView folderClose = ViewBindings.findChildViewById(rootView, id);
      if (folderClose == null) {
        break missingId;
      }

      id = R.id.folder_rv;
      RecyclerView folderRv = ViewBindings.findChildViewById(rootView, id);
      if (folderRv == null) {
        break missingId;
      }

      id = R.id.folder_top;
      View folderTop = ViewBindings.findChildViewById(rootView, id);
      if (folderTop == null) {
        break missingId;
      }

      id = R.id.select_all;
      // If the view under select_all is not a CheckBox, this assignment throws ClassCastException
      // before the null check runs.
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_group;
      View selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.shelf_delete;
      View shelfDelete = ViewBindings.findChildViewById(rootView, id);
      if (shelfDelete == null) {
        break missingId;
      }

      id = R.id.shelf_delete_text;
      TextView shelfDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (shelfDeleteText == null) {
        break missingId;
      }

      id = R.id.shelf_list;
      RecyclerView shelfList = ViewBindings.findChildViewById(rootView, id);
      if (shelfList == null) {
        break missingId;
      }

      id = R.id.shelf_select_all;
      View shelfSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (shelfSelectAll == null) {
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

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // Builds the binding only after all fourteen lookups succeeded. The CoordinatorLayout cast
      // throws ClassCastException for a root of another type.
      return new LibraryFragBinding((CoordinatorLayout) rootView, bgFolderView, etFolderName, folderClose, folderRv, folderTop, selectAll, selectGroup, shelfDelete, shelfDeleteText, shelfList, shelfSelectAll, statusLayout, toolbar, tvFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
