/*
 * Wraps an inflated account-security screen whose root is a coordinator layout. It holds a toolbar
 * and three included sub-layouts, and each sub-layout is wrapped in its own binding. The static
 * bind method builds an instance from a view tree by checking a fixed sequence of ids. It stops at
 * the first id it cannot find and throws an exception naming that resource; when all ids are
 * found, it passes the views to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AccountSecurityBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it by casting the view it was given.
     */
    public final CoordinatorLayout root;

    public final InputMailBinding inputMailRoot;

    public final PasswordEditBinding setPwdRoot;

    public final Toolbar toolbar;

    public final VerifyCodeBinding verifyCodeRoot;

    public AccountSecurityBinding(CoordinatorLayout rootView,
                                  InputMailBinding inputMailRoot,
                                  PasswordEditBinding setPwdRoot,
                                  Toolbar toolbar,
                                  VerifyCodeBinding verifyCodeRoot) {
        this.root = rootView;
        this.inputMailRoot = inputMailRoot;
        this.setPwdRoot = setPwdRoot;
        this.toolbar = toolbar;
        this.verifyCodeRoot = verifyCodeRoot;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static AccountSecurityBinding bind(View rootView) {
        // Looks up each required view in turn; included layouts are bound as soon as they are found.
        int id;
        // Any failed lookup breaks out of this labelled block past the return, with id still
        // holding the failing lookup's id, so one throw site below serves every view.
        missingId:
        {
            id = R.id.input_mail_root;
            View inputMailRoot = ViewBindings.findChildViewById(rootView, id);
            if (inputMailRoot == null) break missingId;
            InputMailBinding binding_inputMailRoot = InputMailBinding.bind(inputMailRoot);

            id = R.id.set_pwd_root;
            View setPwdRoot = ViewBindings.findChildViewById(rootView, id);
            if (setPwdRoot == null) break missingId;
            PasswordEditBinding binding_setPwdRoot = PasswordEditBinding.bind(setPwdRoot);

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            // The top panel uses an id from another package's R class and must be present for
            // binding to succeed, but it is only checked and never stored in a field.
            id = com.appsflyer.R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) break missingId;

            id = R.id.verify_code_root;
            View verifyCodeRoot = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeRoot == null) break missingId;
            VerifyCodeBinding binding_verifyCodeRoot = VerifyCodeBinding.bind(verifyCodeRoot);

            // Reached only after all five lookups returned non-null; the cast throws
            // ClassCastException if rootView is not a CoordinatorLayout.
            return new AccountSecurityBinding((CoordinatorLayout) rootView, binding_inputMailRoot,
                    binding_setPwdRoot, toolbar, binding_verifyCodeRoot);
        }
        // Turns the numeric id back into its package:type/entry name so the exception message says
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
