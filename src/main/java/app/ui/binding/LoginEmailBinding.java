/*
 * Binds an email sign-in screen rooted at a CoordinatorLayout: a continue container, a clear icon,
 * an AutoCompleteEditText, its container, a progress bar, a toolbar and a tips text. bind checks
 * nine child IDs in order. login_title and topPanel must exist but are not kept. The root is cast
 * once and exposed through both root and rootView. The first missing ID ends in a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.ui.settings.email.view.AutoCompleteEditText;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LoginEmailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout btnContinue;

    @NonNull
    public final ImageView clearText;

    @NonNull
    public final AutoCompleteEditText editEmail;

    @NonNull
    public final ConstraintLayout editEmailContainer;

    @NonNull
    public final ProgressBar loginLoadingProgress;

    /**
     * Holds the same object as root: bind passes the cast argument for both, so the two fields
     * never differ when built through bind.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvEmailNotBindTips;

    @NonNull
    public final CoordinatorLayout root;

    public LoginEmailBinding(@NonNull final CoordinatorLayout root,
                             @NonNull final ConstraintLayout btnContinue,
                             @NonNull final ImageView clearText,
                             @NonNull final AutoCompleteEditText editEmail,
                             @NonNull final ConstraintLayout editEmailContainer,
                             @NonNull final ProgressBar loginLoadingProgress,
                             @NonNull final CoordinatorLayout rootView,
                             @NonNull final Toolbar toolbar,
                             @NonNull final AppCompatTextView tvEmailNotBindTips) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.clearText = clearText;
        this.editEmail = editEmail;
        this.editEmailContainer = editEmailContainer;
        this.loginLoadingProgress = loginLoadingProgress;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvEmailNotBindTips = tvEmailNotBindTips;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LoginEmailBinding bind(@NonNull final View rootView) {
        int id;
        // id records the lookup in progress, so a break out of this block reports the exact view
        // that was not found.
        missingId:
        {
            id = R.id.btn_continue;
            final ConstraintLayout btnContinue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.clear_text;
            final ImageView clearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.edit_email;
            final AutoCompleteEditText editEmail = (AutoCompleteEditText) ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.edit_email_container;
            final ConstraintLayout editEmailContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (editEmailContainer == null) {
                break missingId;
            }

            id = R.id.login_loading_progress;
            final ProgressBar loginLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loginLoadingProgress == null) {
                break missingId;
            }

            // login_title must be present for binding to succeed, yet no field keeps it.
            id = R.id.login_title;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById only looks
            // inside children; a non-CoordinatorLayout root throws ClassCastException here, after
            // the first six lookups have succeeded.
            final CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // topPanel's ID comes from a different R class than the others; the lookup still works
            // on its int value alone.
            id = com.appsflyer.R.id.topPanel;
            if ((AppBarLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tv_email_not_bind_tips;
            final AppCompatTextView tvEmailNotBindTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmailNotBindTips == null) {
                break missingId;
            }

            // rootView and rootView1 are the same object, cast twice; the argument order must
            // match the constructor, where root comes first and rootView seventh.
            return new LoginEmailBinding((CoordinatorLayout) rootView, btnContinue, clearText,
                    editEmail, editEmailContainer, loginLoadingProgress, rootView1, toolbar,
                    tvEmailNotBindTips);
        }
        // getResourceName gives the package:type/entry name of the ID that failed, making the
        // message readable.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
