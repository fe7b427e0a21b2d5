/*
 * Binds an email entry layout: a description text, a send-code container, a clear icon, an
 * AutoCompleteEditText, its container, a loading progress bar and a send-status text. bind checks
 * eight child IDs in order and keeps seven of them; bind_email_title must exist but is not stored.
 * The first missing ID produces a NullPointerException naming that resource. A root that is not a
 * ConstraintLayout makes the final cast throw instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.settings.email.view.AutoCompleteEditText;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class InputMailBinding implements ViewBinding {

    @NonNull
    public final TextView bindEmailDes;

    /**
     * Typed as ConstraintLayout rather than a button, so the view with btn_send_code must be a
     * ConstraintLayout or a subclass for the cast in bind to pass.
     */
    @NonNull
    public final ConstraintLayout btnSendCode;

    @NonNull
    public final ImageView clearText;

    /**
     * The view with edit_email must be the app's AutoCompleteEditText type; a plain EditText under
     * that ID makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final AutoCompleteEditText editEmail;

    @NonNull
    public final ConstraintLayout editEmailContainer;

    @NonNull
    public final ProgressBar emailLoadingProgress;

    @NonNull
    public final TextView sendStatus;

    @NonNull
    public final ConstraintLayout root;

    public InputMailBinding(@NonNull final ConstraintLayout root,
                            @NonNull final TextView bindEmailDes,
                            @NonNull final ConstraintLayout btnSendCode,
                            @NonNull final ImageView clearText,
                            @NonNull final AutoCompleteEditText editEmail,
                            @NonNull final ConstraintLayout editEmailContainer,
                            @NonNull final ProgressBar emailLoadingProgress,
                            @NonNull final TextView sendStatus) {
        this.root = root;
        this.bindEmailDes = bindEmailDes;
        this.btnSendCode = btnSendCode;
        this.clearText = clearText;
        this.editEmail = editEmail;
        this.editEmailContainer = editEmailContainer;
        this.emailLoadingProgress = emailLoadingProgress;
        this.sendStatus = sendStatus;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static InputMailBinding bind(@NonNull final View rootView) {
        int id;
        // id is updated before every lookup so that a break out of this block leaves the failing
        // ID available to the message.
        missingId:
        {
            id = R.id.bind_email_des;
            final TextView bindEmailDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bindEmailDes == null) {
                break missingId;
            }

            // The title TextView is only verified: if it is missing, binding fails with its name,
            // but no field holds it afterwards.
            id = R.id.bind_email_title;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.btn_send_code;
            final ConstraintLayout btnSendCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode == null) {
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

            id = R.id.email_loading_progress;
            final ProgressBar emailLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (emailLoadingProgress == null) {
                break missingId;
            }

            id = R.id.send_status;
            final TextView sendStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendStatus == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the two ConstraintLayout and two TextView
            // parameters would compile if swapped, yet they would bind the wrong views.
            return new InputMailBinding((ConstraintLayout) rootView, bindEmailDes, btnSendCode,
                    clearText, editEmail, editEmailContainer, emailLoadingProgress, sendStatus);
        }
        // getResourceName yields the package:type/entry form of the last ID tried, for example one
        // ending in id/send_status when only the status text is absent.
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
