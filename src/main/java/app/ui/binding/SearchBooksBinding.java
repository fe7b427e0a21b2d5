/*
 * Binds a search screen rooted in a CoordinatorLayout with a toolbar, a text field, a cancel icon,
 * an Epoxy list and two FrameLayouts. bind looks up seven children by id in order and requires an
 * AppBarLayout that it does not keep. It throws naming the first missing id; otherwise it returns
 * the six kept views plus the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SearchBooksBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FrameLayout container;

  public final FrameLayout rvContainer;

  public final EpoxyRecyclerView rvSearchBooks;

  public final AppCompatEditText searchView;

  public final AppCompatImageView searchViewCancel;

  public final Toolbar toolbar;

  public SearchBooksBinding(CoordinatorLayout rootView, FrameLayout container,
      FrameLayout rvContainer, EpoxyRecyclerView rvSearchBooks,
      AppCompatEditText searchView, AppCompatImageView searchViewCancel,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.rvContainer = rvContainer;
    this.rvSearchBooks = rvSearchBooks;
    this.searchView = searchView;
    this.searchViewCancel = searchViewCancel;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * id is updated before each lookup so that a break leaves it naming the absent view. The app bar
   * is checked last, so if it and the toolbar are both missing, the toolbar is reported.
   */
  public static SearchBooksBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_container;
      FrameLayout rvContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rv_search_books;
      EpoxyRecyclerView rvSearchBooks = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchBooks == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_cancel;
      AppCompatImageView searchViewCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchViewCancel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar is only required to be present; it is not kept in the binding.
      id = com.appsflyer.R.id.topPanel;
      // This id comes from a different package's R class than the other lookups, and the view
      // found must be an AppBarLayout or the cast throws.
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast; the toolbar field is the
      // androidx.appcompat Toolbar, so a platform Toolbar under that id would already have failed
      // its cast above.
      return new SearchBooksBinding((CoordinatorLayout) rootView, container, rvContainer,
          rvSearchBooks, searchView, searchViewCancel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
