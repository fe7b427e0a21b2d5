/*
 * Binds a code-entry screen on a ConstraintLayout root. It holds a continue button that is itself
 * a ConstraintLayout, a resend text button, a progress bar, a SquarePinField for the code and a
 * description text. bind requires six children in order, including a title that is checked but not
 * stored, and throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.settings.email.view.SquarePinField;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class VerifyCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Taken from R.id.btn_continue and typed ConstraintLayout, so in the layout the button is a
     * container, not a Button.
     */
    public final ConstraintLayout continueButton;

    /**
     * AppCompatTextView under R.id.btn_resend, the second lookup in bind.
     */
    public final AppCompatTextView resendButton;

    /**
     * From R.id.continue_loading_progress; bind only locates it and leaves its visibility as
     * inflated.
     */
    public final ProgressBar continueLoadingProgress;

    /**
     * SquarePinField under R.id.edit_email_code; a different view type under that id fails the
     * cast in bind.
     */
    public final SquarePinField editEmailCode;

    /**
     * Filled from R.id.verify_code_des. The R.id.verify_code_title view is checked in bind but has
     * no field.
     */
    public final TextView verifyCodeDescription;

    /**
     * Parameters follow the order in which bind passes them: continue, resend, progress, pin
     * field, description.
     */
    public VerifyCodeBinding(ConstraintLayout rootView, ConstraintLayout continueButton, AppCompatTextView resendButton, ProgressBar continueLoadingProgress, SquarePinField editEmailCode, TextView verifyCodeDescription) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.resendButton = resendButton;
        this.continueLoadingProgress = continueLoadingProgress;
        this.editEmailCode = editEmailCode;
        this.verifyCodeDescription = verifyCodeDescription;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static VerifyCodeBinding bind(View rootView) {
        // Set before each lookup so that the throw after the chain reports the id that came back
        // null.
        int id;
        id = R.id.btn_continue;
        ConstraintLayout btn_continue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (btn_continue != null) {
            id = R.id.btn_resend;
            AppCompatTextView btn_resend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btn_resend != null) {
                id = R.id.continue_loading_progress;
                ProgressBar continue_loading_progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (continue_loading_progress != null) {
                    id = R.id.edit_email_code;
                    SquarePinField edit_email_code = (SquarePinField) ViewBindings.findChildViewById(rootView, id);
                    if (edit_email_code != null) {
                        id = R.id.verify_code_des;
                        TextView verify_code_des = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (verify_code_des != null) {
                            id = R.id.verify_code_title;
                            // The last check: if only the title is absent, the throw names
                            // R.id.verify_code_title even though every stored view was found.
                            TextView verify_code_title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (verify_code_title != null) {
                                // The root is cast only here, after all six children are found, so
                                // a wrong root type shows up as ClassCastException only in that
                                // case.
                                return new VerifyCodeBinding((ConstraintLayout) rootView, btn_continue, btn_resend, continue_loading_progress, edit_email_code, verify_code_des);
                            }
                        }
                    }
                }
            }
        }
        // Example: with btn_continue and btn_resend found but continue_loading_progress absent, id
        // holds R.id.continue_loading_progress, and getResourceName yields
        // <package>:id/continue_loading_progress for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
