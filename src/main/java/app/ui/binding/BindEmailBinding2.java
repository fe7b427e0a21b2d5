/*
 * Wraps an already inflated email-binding layout so callers reach its child views through typed
 * final fields instead of repeated lookups. The static bind method checks twelve required ids in a
 * fixed order, each searched below the given root with ViewBindings.findChildViewById. It passes
 * the eight views it keeps, plus the root, to the constructor. Four more views (bind_email_des,
 * bind_email_title, current_email_title, new_email_title) only have to be present. If any lookup
 * returns null, control leaves the labeled block and a NullPointerException names the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.settings.email.view.AutoCompleteEditText;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BindEmailBinding2 implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout; getRoot hands back exactly this
     * reference.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout btnSendCode;

    public final AppCompatEditText editCurrentEmail;

    public final LinearLayout editCurrentEmailContainer;

    public final AutoCompleteEditText editNewEmail;

    public final ConstraintLayout editNewEmailContainer;

    public final ProgressBar emailLoadingProgress;

    public final TextView emailSuffix;

    public final TextView sendStatus;

    /**
     * Stores each argument as given, with no null or type checks; bind is the path that first
     * confirms every view exists.
     */
    public BindEmailBinding2(ConstraintLayout rootView, ConstraintLayout btnSendCode,
            AppCompatEditText editCurrentEmail, LinearLayout editCurrentEmailContainer,
            AutoCompleteEditText editNewEmail, ConstraintLayout editNewEmailContainer,
            ProgressBar emailLoadingProgress, TextView emailSuffix,
            TextView sendStatus) {
        this.rootView = rootView;
        this.btnSendCode = btnSendCode;
        this.editCurrentEmail = editCurrentEmail;
        this.editCurrentEmailContainer = editCurrentEmailContainer;
        this.editNewEmail = editNewEmail;
        this.editNewEmailContainer = editNewEmailContainer;
        this.emailLoadingProgress = emailLoadingProgress;
        this.emailSuffix = emailSuffix;
        this.sendStatus = sendStatus;
    }

    /**
     * Does no inflation, so rootView must already hold the layout. A found view of the wrong class
     * fails its cast with ClassCastException rather than the missing-view error. A root that is
     * not a ConstraintLayout fails only at the final cast, after all lookups succeed.
     */
    public static BindEmailBinding2 bind(View rootView) {
        int id;
        // Any break skips the return below and lands on the error path. Each id is written before
        // its lookup, so id still names the view that was not found.
        missingId: {
            id = R.id.bind_email_des;
            // Required even though no field keeps it: if it is absent, bind fails the same way as
            // for a kept view.
            TextView bindEmailDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bindEmailDes == null) {
                break missingId;
            }

            id = R.id.bind_email_title;
            TextView bindEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bindEmailTitle == null) {
                break missingId;
            }

            id = R.id.btn_send_code;
            ConstraintLayout btnSendCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.current_email_title;
            TextView currentEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentEmailTitle == null) {
                break missingId;
            }

            id = R.id.edit_current_email;
            AppCompatEditText editCurrentEmail = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (editCurrentEmail == null) {
                break missingId;
            }

            id = R.id.edit_current_email_container;
            LinearLayout editCurrentEmailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (editCurrentEmailContainer == null) {
                break missingId;
            }

            id = R.id.edit_new_email;
            AutoCompleteEditText editNewEmail = (AutoCompleteEditText) ViewBindings.findChildViewById(rootView, id);
            if (editNewEmail == null) {
                break missingId;
            }

            id = R.id.edit_new_email_container;
            ConstraintLayout editNewEmailContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (editNewEmailContainer == null) {
                break missingId;
            }

            id = R.id.email_loading_progress;
            ProgressBar emailLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (emailLoadingProgress == null) {
                break missingId;
            }

            id = R.id.email_suffix;
            TextView emailSuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailSuffix == null) {
                break missingId;
            }

            // Like the description and the two title views above, this is checked only for
            // presence and then dropped.
            id = R.id.new_email_title;
            TextView newEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newEmailTitle == null) {
                break missingId;
            }

            id = R.id.send_status;
            TextView sendStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendStatus == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new BindEmailBinding2((ConstraintLayout) rootView, btnSendCode, editCurrentEmail,
                    editCurrentEmailContainer, editNewEmail, editNewEmailContainer, emailLoadingProgress, emailSuffix,
                    sendStatus);
        }
        // getResourceName turns the int id into a package:type/entry name. For example, a missing
        // btn_send_code yields a name ending in id/btn_send_code. An id with no resource throws
        // Resources.NotFoundException here instead of reaching the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view of this binding.
    @Override
    public final View getRoot() {
        return rootView;
    }
}
