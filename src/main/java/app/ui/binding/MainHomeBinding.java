/*
 * Binds a screen made of a fragment container and a bottom navigation bar under a
 * CoordinatorLayout root. bind requires both IDs to be found. It keeps the navigation view with
 * the root, and getRoot returns that root for use as content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ficcaopop.com.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView mainHomeNavigation;

  /**
   * Stores the root and navigation view as given, with no checks.
   */
  public MainHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView mainHomeNavigation) {
    this.rootView = rootView;
    this.mainHomeNavigation = mainHomeNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The container is checked first, so if both views are missing, the error names
   * main_home_container.
   */
  @NonNull
  public static MainHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.main_home_container;
      // A child with this ID that is not a FragmentContainerView fails the cast with
      // ClassCastException instead of the missing-view error.
      FragmentContainerView mainHomeContainer =
          (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainHomeContainer == null) {
        break missingId;
      }

      id = R.id.main_home_navigation;
      BottomNavigationView mainHomeNavigation =
          (BottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainHomeNavigation == null) {
        break missingId;
      }

      // Runs only after both lookups pass; the cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new MainHomeBinding((CoordinatorLayout) rootView, mainHomeNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
