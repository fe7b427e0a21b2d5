/*
 * Binds a CoordinatorLayout screen that embeds two sub-layouts, exposing each as its own binding
 * object alongside a toolbar. The static bind method checks each id in order and delegates each
 * embedded root to that sub-layout's own bind method. The first absent id is reported as a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class InputMailBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final BindEmailBinding2 inputMailRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VerifyCodeBinding verifyCodeRoot;

  public InputMailBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull BindEmailBinding2 inputMailRoot, @NonNull Toolbar toolbar,
      @NonNull VerifyCodeBinding verifyCodeRoot) {
    this.root = rootView;
    this.inputMailRoot = inputMailRoot;
    this.toolbar = toolbar;
    this.verifyCodeRoot = verifyCodeRoot;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static InputMailBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_mail_root;
      View inputMailRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputMailRoot == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything this nested bind throws leaves the
      // method before toolbar, topPanel or verify_code_root are looked up.
      BindEmailBinding2 binding_inputMailRoot = BindEmailBinding2.bind(inputMailRoot);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is taken from another package's R class rather than the app's; the AppBarLayout it
      // finds must exist but is not stored.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.verify_code_root;
      View verifyCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeRoot == null) {
        break missingId;
      }
      VerifyCodeBinding binding_verifyCodeRoot = VerifyCodeBinding.bind(verifyCodeRoot);

      return new InputMailBinding2((CoordinatorLayout) rootView, binding_inputMailRoot, toolbar,
          binding_verifyCodeRoot);
    }
    // id still holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
