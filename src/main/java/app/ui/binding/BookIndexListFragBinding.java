/*
 * Holds the views of the book_index_list_frag layout. inflate serves callers that start from a
 * LayoutInflater, and bind serves callers that already hold the root. inflate builds the view
 * tree, adds it to the parent if asked, then passes it to bind. bind finds the eight child views
 * by id and fails on the first one that is absent. The binding keeps the views as public final
 * fields and returns the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;
import com.ficcaopop.com.R;

/**
 * View binding for R.layout.book_index_list_frag, written from what its callers read: the root and the
 * views under these ids.
 */
public final class BookIndexListFragBinding implements ViewBinding {
  /**
   * The inflated or given root, narrowed to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView download;

  /**
   * The view under index_list_refresh must be a ScrollChildSwipeRefreshLayout. A view of another
   * class there makes bind throw ClassCastException when it is assigned.
   */
  @NonNull
  public final ScrollChildSwipeRefreshLayout indexListRefresh;

  @NonNull
  public final ListView list;

  @NonNull
  public final StatusLayout state;

  @NonNull
  public final TextView title;

  /**
   * Copies the eight views and the root into fields, with no checks; bind is the route that checks
   * each one first.
   */
  public BookIndexListFragBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back, @NonNull TextView category, @NonNull ImageView cover, @NonNull TextView download, @NonNull ScrollChildSwipeRefreshLayout indexListRefresh, @NonNull ListView list, @NonNull StatusLayout state, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.category = category;
    this.cover = cover;
    this.download = download;
    this.indexListRefresh = indexListRefresh;
    this.list = list;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call. If attachToParent is true, the new root is also
   * added as the last child of parent.
   */
  @NonNull
  public static BookIndexListFragBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.book_index_list_frag, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    // When it is false, a null parent is allowed, but the root then gets no layout parameters from
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookIndexListFragBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // The ids are checked in order: back, category, cover, download, index_list_refresh, list,
    // state, title. A break on any null skips the return, leaving id set to the one that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.index_list_refresh;
      ScrollChildSwipeRefreshLayout indexListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (indexListRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.state;
      StatusLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root still has to be a
      // CoordinatorLayout, or this cast throws.
      return new BookIndexListFragBinding((CoordinatorLayout) rootView, back, category, cover, download, indexListRefresh, list, state, title);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
