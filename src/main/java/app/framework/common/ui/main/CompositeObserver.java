/*
 * Reacts to LiveData values in one of two ways, picked by kind. Kind 0 forwards each value to a
 * stored Kotlin function; any other kind drives the three-panel email flow of a
 * BindEmailOrForgotPwdFragment. There each EmailState maps to a step: step 1 shows the email
 * panel, step 2 the verification-code panel and step 3 the set-password panel. Each step animates
 * its panel in, moves the previous one out or hides it, resets the panel's input and installs
 * fresh click listeners. The fragment's type string chooses between bind and reset-password
 * wording.
 */
package app.framework.common.ui.main;

import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.framework.common.ui.bookdetail.BookDetailActionClickListener;
import app.framework.common.ui.bookdetail.BookDetailClickListener;
import app.framework.common.ui.bookdetail.BookDetailViewClickListener;
import app.framework.common.ui.bookdetail.epoxy_models.ModelActionClickListener;
import app.framework.common.ui.bookdetail.epoxy_models.ModelClickListener;
import app.framework.common.ui.settings.email.EmailState;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;

import com.facebook.internal.f_2;
import com.ficcaopop.com.R;

import kotlin.jvm.functions.Function1;

public final class CompositeObserver implements Observer {
    public final int kind;
    /**
     * A Function1 for kind 0 and the fragment otherwise; the wrong type for the kind throws a
     * ClassCastException at the first onChanged.
     */
    public final Object target;

    public CompositeObserver(Object obj, int i4) {
        this.kind = i4;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function = (Function1) this.target;
                MainActivity.Navigator navigator = MainActivity.Navigator;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                BindEmailOrForgotPwdFragment fragment = (BindEmailOrForgotPwdFragment) this.target;
                EmailState state = (EmailState) obj;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                int step;
                // A null state maps to -1. Like any step other than 1, 2 or 3, it leaves every
                // panel as it is.
                if (state == null) {
                    step = -1;
                } else {
                    step = BindEmailOrForgotPwdFragment.WhenMappings.$EnumSwitchMapping$0[state.ordinal()];
                }
                if (step == 1) {
                    // Back to the e-mail step: bring it in again and move out the step that is showing
                    View emailRoot = fragment.getMInputEmailRoot().root;
                    // The back animation runs only when the email panel is GONE, as step 3 leaves
                    // it. If the panel is still showing, only its texts and listeners are
                    // refreshed.
                    if (emailRoot.getVisibility() == View.GONE) {
                        fragment.animateBackIn(fragment.getMInputEmailRoot().root);
                        View verifyRoot = fragment.getMVerifyCodeRoot().root;
                        ConstraintLayout shownRoot;
                        // Whichever later panel is in view moves out: the code panel when it is
                        // VISIBLE, otherwise the set-password panel is assumed.
                        if (verifyRoot.getVisibility() == View.VISIBLE) {
                            shownRoot = fragment.getMVerifyCodeRoot().root;
                        } else {
                            shownRoot = fragment.getMSetPwdRoot().root;
                        }
                        fragment.animateBackOut(shownRoot);
                    }
                    // areEqual also accepts a null type, which, like any value other than "bind",
                    // gets the reset-password wording.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.type, "bind")) {
                        fragment.getMInputEmailRoot().emailDes.setText(fragment.getString(R.string.email_enter_your_email_des));
                    } else {
                        fragment.getMInputEmailRoot().emailDes.setText(fragment.getString(R.string.email_enter_your_email_des_reset_pwd));
                    }
                    // New listener objects are made on each emission and replace those set by an
                    // earlier one.
                    fragment.getMInputEmailRoot().clearButton.setOnClickListener(new ModelActionClickListener(fragment, 16));
                    View nextButton = fragment.getMInputEmailRoot().nextButton;
                    CharSequence emailText = fragment.getMInputEmailRoot().emailInput.getText();
                    // Next starts enabled only when the field already holds text: a null or empty
                    // text disables it, while e.g. "a" enables it.
                    nextButton.setEnabled(emailText != null && emailText.length() > 0);
                    fragment.getMInputEmailRoot().nextButton.setOnClickListener(new BookDetailViewClickListener(fragment, 26));
                } else if (step == 2) {
                    fragment.animateIn(fragment.getMVerifyCodeRoot().root);
                    fragment.animateOut(fragment.getMInputEmailRoot().root);
                    View setPwdRoot = fragment.getMSetPwdRoot().root;
                    // The set-password panel is hidden at once without animation, so a later step
                    // 1 finds the code panel visible and moves that one out.
                    setPwdRoot.setVisibility(View.GONE);
                    fragment.getMVerifyCodeRoot().confirmButton.setClickable(true);
                    fragment.getMVerifyCodeRoot().codeInput.requestFocus();
                    // getText may return null, so the old code is cleared only when there is one.
                    Editable code = fragment.getMVerifyCodeRoot().codeInput.getText();
                    if (code != null) {
                        code.clear();
                    }
                    fragment.getMVerifyCodeRoot().codeInput.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
                    fragment.getMVerifyCodeRoot().codeInput.setTextPaintColor(Color.parseColor("#FFFF6666"));
                    // The description is the string resource formatted with a value built from
                    // fragment.email by f_2.l.
                    fragment.getMVerifyCodeRoot().codeDes.setText(fragment.getString(R.string.email_verify_code_des, f_2.l(fragment.email)));
                    fragment.getMVerifyCodeRoot().confirmButton.setOnClickListener(new BookDetailClickListener(fragment, 17));
                } else if (step == 3) {
                    // Step 3 hides the email panel outright, which is the GONE state that makes
                    // step 1 run its back animation.
                    fragment.animateIn(fragment.getMSetPwdRoot().root);
                    fragment.animateOut(fragment.getMVerifyCodeRoot().root);
                    View emailRoot = fragment.getMInputEmailRoot().root;
                    emailRoot.setVisibility(View.GONE);
                    fragment.getMSetPwdRoot().confirmButton.setClickable(true);
                    // For "bind", the description line is shown under the set-password title; any
                    // other type hides it and uses the new-password title.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.type, "bind")) {
                        View setPwdDes = fragment.getMSetPwdRoot().setPwdDes;
                        setPwdDes.setVisibility(View.VISIBLE);
                        fragment.getMSetPwdRoot().setPwdTitle.setText(fragment.getString(R.string.email_set_pwd));
                    } else {
                        View setPwdDes = fragment.getMSetPwdRoot().setPwdDes;
                        setPwdDes.setVisibility(View.GONE);
                        fragment.getMSetPwdRoot().setPwdTitle.setText(fragment.getString(R.string.email_set_new_pwd));
                    }
                    fragment.getMSetPwdRoot().passwordInput.requestFocus();
                    // Each entry starts with an empty, masked password and the hide icon, so a
                    // password shown as plain text on an earlier visit is not left visible.
                    Editable password = fragment.getMSetPwdRoot().passwordInput.getText();
                    if (password != null) {
                        password.clear();
                    }
                    fragment.getMSetPwdRoot().passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    fragment.getMSetPwdRoot().passwordToggle.setImageResource(R.drawable.ic_email_input_hide_pwd);
                    fragment.getMSetPwdRoot().passwordToggle.setOnClickListener(new ModelClickListener(fragment, 21));
                    fragment.getMSetPwdRoot().confirmButton.setOnClickListener(new BookDetailActionClickListener(fragment, 19));
                }
                return;
        }
    }
}
