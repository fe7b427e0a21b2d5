/*
 * Binds a reset-password screen that combines three included sub-layouts (email entry,
 * verification code, new password) with a toolbar under a CoordinatorLayout root. For each
 * sub-layout, bind finds its root by ID and hands it to that sub-layout's own binding class. It
 * keeps the resulting nested bindings, not the raw views, so callers reach inner views through
 * fields such as inputMailRoot.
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

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BindEmailBinding inputMailRoot;

  @NonNull
  public final PasswordEditBinding setPwdRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VerifyCodeBinding verifyCodeRoot;

  public ResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BindEmailBinding inputMailRoot, @NonNull PasswordEditBinding setPwdRoot,
      @NonNull Toolbar toolbar, @NonNull VerifyCodeBinding verifyCodeRoot) {
    this.rootView = rootView;
    this.inputMailRoot = inputMailRoot;
    this.setPwdRoot = setPwdRoot;
    this.toolbar = toolbar;
    this.verifyCodeRoot = verifyCodeRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Set before each search; the nested bind calls do not change it, so a failure here is
    // reported by this binding's own IDs.
    int id;
    missingId: {
      id = R.id.input_mail_root;
      // Looked up as a plain View because it is the root of an included layout, which the nested
      // binding then interprets.
      View inputMailRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputMailRoot == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding is always given a found view.
      BindEmailBinding binding_inputMailRoot = BindEmailBinding.bind(inputMailRoot);

      id = R.id.set_pwd_root;
      View setPwdRoot = ViewBindings.findChildViewById(rootView, id);
      if (setPwdRoot == null) {
        break missingId;
      }
      PasswordEditBinding binding_setPwdRoot = PasswordEditBinding.bind(setPwdRoot);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This ID comes from another package's R class. The AppBarLayout must exist, but it is not
      // kept.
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

      // Passes the three nested bindings rather than their root views. The root must be a
      // CoordinatorLayout or this cast throws.
      return new ResetPasswordBinding((CoordinatorLayout) rootView, binding_inputMailRoot,
          binding_setPwdRoot, toolbar, binding_verifyCodeRoot);
    }
    // Example: with verify_code_root absent, id is R.id.verify_code_root and the message names
    // package:id/verify_code_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
