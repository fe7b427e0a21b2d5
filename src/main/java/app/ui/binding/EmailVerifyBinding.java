/*
 * Gives typed access to the views of an email verification screen rooted in a CoordinatorLayout.
 * These are a resend text, a sign-in container, a pin entry field, a loading progress bar, a
 * toolbar and an error tip text. bind checks nine child ids in order and throws a
 * NullPointerException naming the first one it cannot find. Three of those ids (topPanel,
 * verify_code_des and verify_code_title) only have to exist and are not stored. rootView and
 * rootView_ always hold the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.ui.settings.email.view.SquarePinField;

import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;

public final class EmailVerifyBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    
    public final AppCompatTextView btnResend;
    
    public final ConstraintLayout btnSignIn;
    
    public final SquarePinField editEmailCode;
    
    public final ProgressBar loginLoadingProgress;
    
    /**
     * Holds the same CoordinatorLayout as rootView; bind casts the one root passed in for both.
     */
    public final CoordinatorLayout rootView_;
    
    public final Toolbar toolbar;
    
    public final AppCompatTextView tvCodeErrorTips;
    
    public EmailVerifyBinding(CoordinatorLayout rootView, AppCompatTextView btnResend, ConstraintLayout btnSignIn, SquarePinField editEmailCode, ProgressBar loginLoadingProgress, CoordinatorLayout rootView_, Toolbar toolbar, AppCompatTextView tvCodeErrorTips) {
        this.rootView = rootView;
        this.btnResend = btnResend;
        this.btnSignIn = btnSignIn;
        this.editEmailCode = editEmailCode;
        this.loginLoadingProgress = loginLoadingProgress;
        this.rootView_ = rootView_;
        this.toolbar = toolbar;
        this.tvCodeErrorTips = tvCodeErrorTips;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Walks the ids btn_resend, btn_sign_in, edit_email_code, login_loading_progress, toolbar,
     * topPanel, tv_code_error_tips, verify_code_des and verify_code_title in that order. Each
     * lookup writes id first, so a null result breaks out with id naming the missing view. For
     * example, if the pin field is absent, the two button lookups pass and the message names
     * edit_email_code.
     */
    public static EmailVerifyBinding bind(View rootView) {
        int id;
        missingId: {
            AppCompatTextView btnResend = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.btn_resend);
            if (btnResend == null) {
                break missingId;
            }
            ConstraintLayout btnSignIn = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.btn_sign_in);
            if (btnSignIn == null) {
                break missingId;
            }
            SquarePinField editEmailCode = (SquarePinField) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.edit_email_code);
            if (editEmailCode == null) {
                break missingId;
            }
            ProgressBar loginLoadingProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.login_loading_progress);
            if (loginLoadingProgress == null) {
                break missingId;
            }
            // The cast sits between lookups. A root that is not a CoordinatorLayout throws
            // ClassCastException here, after four lookups succeeded, instead of reaching the
            // missing-id path.
            CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // This id is resolved from a different R class than the others, but it is checked the
            // same way and not kept.
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = com.appsflyer.R.id.topPanel) == null) {
                break missingId;
            }
            AppCompatTextView tvCodeErrorTips = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.tv_code_error_tips);
            if (tvCodeErrorTips == null) {
                break missingId;
            }
            // Both verify_code ids are presence checks whose views are dropped after the test.
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.verify_code_des) == null) {
                break missingId;
            }
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.verify_code_title) == null) {
                break missingId;
            }
            // Casts the root again for the first argument, so rootView and rootView_ end up as the
            // same instance.
            return new EmailVerifyBinding((CoordinatorLayout) rootView, btnResend, btnSignIn, editEmailCode, loginLoadingProgress, rootView_, toolbar, tvCodeErrorTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
