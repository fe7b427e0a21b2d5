/*
 * Binds a screen whose CoordinatorLayout root holds an EditText, a TextView and a toolbar inside
 * an AppBarLayout. bind looks up four children in order and either returns the binding or throws
 * naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NickNameBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final EditText exNickName;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * All four parameters have different declared types, so the order here is fixed by the compiler;
   * values are stored with no checks.
   */
  public NickNameBinding(@NonNull CoordinatorLayout root, @NonNull EditText exNickName,
      @NonNull TextView save, @NonNull Toolbar toolbar) {
    this.root = root;
    this.exNickName = exNickName;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NickNameBinding bind(@NonNull View rootView) {
    int id;
    // Every required view is looked up by id; the first missing one is reported below.
    missingId: {
      id = R.id.ex_nick_name;
      EditText exNickName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (exNickName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar is required but not kept, and its id comes from a different R class than the
      // other lookups.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout.
      return new NickNameBinding((CoordinatorLayout) rootView, exNickName, save, toolbar);
    }
    // For example, if save is missing, id still holds R.id.save and the message ends with the
    // resource name ending in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
