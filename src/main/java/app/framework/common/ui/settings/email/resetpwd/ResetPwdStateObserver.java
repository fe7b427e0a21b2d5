/*
 * Drives a three-panel reset-password screen from an observed EmailState. The three panels are the
 * email input, the verify-code input and the password edit. Each handled state slides its own
 * panel in, slides out or hides the others, resets that panel's input and focus, and rebinds its
 * buttons' click listeners. The fragment's bindings are lateinit properties, so each access is
 * null-checked, and an unset binding throws UninitializedPropertyAccessException naming the
 * property. States must therefore only be delivered after all three bindings are assigned. A null
 * state, or any constant past the third, leaves the views as they are.
 */
package app.framework.common.ui.settings.email.resetpwd;

import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.framework.common.ui.bookdetail.ClickDispatcher;
import app.framework.common.ui.bookdetail.DispatchingClickListener;
import app.framework.common.ui.bookdetail.epoxy_models.CopyRightClickListener;
import app.framework.common.ui.dialog.DialogClickListener;
import app.framework.common.ui.settings.email.EmailState;

import app.ui.binding.BindEmailBinding;
import app.ui.binding.PasswordEditBinding;
import app.ui.binding.VerifyCodeBinding;

import kotlin.jvm.internal.Intrinsics;
import app.framework.common.ui.settings.email.EmailUtils;
import com.ficcaopop.com.R;

/**
 * Keeps no state of its own; every panel, animation helper and the email value are read from the
 * fragment at the moment a state arrives.
 */
public final class ResetPwdStateObserver implements Observer<Object> {
    public final ResetPwdFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        final ResetPwdFragment fragment = this.fragment;
        final EmailState emailState = (EmailState) o;
        final int initial_VALUE = ResetPwdFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Starting at -1 lets a null state match none of the branches and reach the early return
        // at the end.
        int n = -1;
        if (emailState != null) {
            // The fragment's when over EmailState numbers its branches in declaration order.
            n = emailState.ordinal() + 1;
        }
        // First state: bring back the email input panel.
        if (n == 1) {
            final BindEmailBinding inputEmailRoot = fragment.inputEmailRoot;
            if (inputEmailRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            }
            final View root = inputEmailRoot.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "mInputEmailRoot.root");
            // 8 is View.GONE, so the slide animations run only when the email panel is hidden,
            // which means a later panel is on screen. If the email panel is already shown, no
            // animation plays, and only the focus, button state and listeners below are reset.
            if (root.getVisibility() == 8) {
                final BindEmailBinding inputEmailRoot2 = fragment.inputEmailRoot;
                if (inputEmailRoot2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                    throw null;
                }
                final ConstraintLayout root2 = inputEmailRoot2.rootView;
                Intrinsics.checkNotNullExpressionValue(root2, "mInputEmailRoot.root");
                fragment.animateEnterFromLeft(root2);
                final VerifyCodeBinding verifyCodeRoot = fragment.verifyCodeRoot;
                if (verifyCodeRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                    throw null;
                }
                final View root3 = verifyCodeRoot.rootView;
                Intrinsics.checkNotNullExpressionValue(root3, "mVerifyCodeRoot.root");
                final ConstraintLayout constraintLayout;
                // 0 is View.VISIBLE. If the verify-code panel is showing, it is the one slid out
                // to the right; in every other case the password panel is animated out instead.
                if (root3.getVisibility() == 0) {
                    final VerifyCodeBinding verifyCodeRoot1 = fragment.verifyCodeRoot;
                    if (verifyCodeRoot1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                        throw null;
                    }
                    constraintLayout = verifyCodeRoot1.rootView;
                } else {
                    final PasswordEditBinding setPwdRoot1 = fragment.setPwdRoot;
                    if (setPwdRoot1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                        throw null;
                    }
                    constraintLayout = setPwdRoot1.rootView;
                }
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "if (mVerifyCodeRoot.root\u2026oot else mSetPwdRoot.root");
                fragment.animateExitToRight(constraintLayout);
            }
            final BindEmailBinding inputEmailRoot3 = fragment.inputEmailRoot;
            if (inputEmailRoot3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            }
            inputEmailRoot3.editEmail.requestFocus();
            final BindEmailBinding inputEmailRoot4 = fragment.inputEmailRoot;
            if (inputEmailRoot4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            }
            // The send button is made clickable again before its enabled state is recomputed, so
            // it accepts taps once it is enabled.
            inputEmailRoot4.btnSendCode.setClickable(true);
            final BindEmailBinding inputEmailRoot5 = fragment.inputEmailRoot;
            if (inputEmailRoot5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            }
            final View sendCodeButton = inputEmailRoot5.btnSendCode;
            final CharSequence text = inputEmailRoot5.editEmail.getText();
            // Enabled only when the email field holds at least one character. For example, text
            // "a" has length 1 and enables the button, while an empty or null text leaves it
            // disabled.
            sendCodeButton.setEnabled(text != null && text.length() > 0);
            final BindEmailBinding inputEmailRoot6 = fragment.inputEmailRoot;
            if (inputEmailRoot6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            }
            // setOnClickListener replaces the view's previous listener, so re-entering this state
            // any number of times still leaves exactly one handler per button.
            inputEmailRoot6.clearText.setOnClickListener(new DispatchingClickListener(fragment, 19));
            final BindEmailBinding inputEmailRoot7 = fragment.inputEmailRoot;
            if (inputEmailRoot7 != null) {
                // Returning here keeps control away from the throw below, which is reached only
                // when the binding is unset.
                inputEmailRoot7.btnSendCode.setOnClickListener(new app.framework.common.ui.bookdetail.epoxy_models.DispatchingClickListener(fragment, 17));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
            throw null;
        }
        else if (n == 2) {
            // Second state: the verify-code panel slides in from the right and the email panel
            // exits to the left.
            final VerifyCodeBinding verifyCodeRoot2 = fragment.verifyCodeRoot;
            if (verifyCodeRoot2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                throw null;
            }
            final ConstraintLayout rootView = verifyCodeRoot2.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView, "mVerifyCodeRoot.root");
            fragment.animateEnterFromRight(rootView);
            final BindEmailBinding inputEmailRoot8 = fragment.inputEmailRoot;
            if (inputEmailRoot8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            }
            final ConstraintLayout root4 = inputEmailRoot8.rootView;
            Intrinsics.checkNotNullExpressionValue(root4, "mInputEmailRoot.root");
            fragment.animateExitToLeft(root4);
            final PasswordEditBinding setPwdRoot = fragment.setPwdRoot;
            if (setPwdRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                throw null;
            }
            final View rootView2 = setPwdRoot.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView2, "mSetPwdRoot.root");
            // The password panel is hidden at once rather than animated. This way it cannot stay
            // on screen when the flow steps back from the third state.
            rootView2.setVisibility(8);
            final VerifyCodeBinding verifyCodeRoot3 = fragment.verifyCodeRoot;
            if (verifyCodeRoot3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                throw null;
            }
            // The continue button is made clickable again each time this state is entered.
            verifyCodeRoot3.continueButton.setClickable(true);
            final VerifyCodeBinding verifyCodeRoot4 = fragment.verifyCodeRoot;
            if (verifyCodeRoot4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                throw null;
            }
            verifyCodeRoot4.editEmailCode.requestFocus();
            final VerifyCodeBinding verifyCodeRoot5 = fragment.verifyCodeRoot;
            if (verifyCodeRoot5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                throw null;
            }
            // getText can return null, so the old code is cleared only when an Editable exists.
            // Either way the field holds no previous input on entry.
            final Editable text2 = verifyCodeRoot5.editEmailCode.getText();
            if (text2 != null) {
                text2.clear();
            }
            final VerifyCodeBinding verifyCodeRoot6 = fragment.verifyCodeRoot;
            if (verifyCodeRoot6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                throw null;
            }
            // The highlight paint and the text paint get the same fixed color every time this
            // state is entered, overriding whatever colors the field had before.
            verifyCodeRoot6.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
            final VerifyCodeBinding verifyCodeRoot7 = fragment.verifyCodeRoot;
            if (verifyCodeRoot7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                throw null;
            }
            verifyCodeRoot7.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"));
            final VerifyCodeBinding verifyCodeRoot8 = fragment.verifyCodeRoot;
            if (verifyCodeRoot8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                throw null;
            }
            // The description is formatted from a string resource, with the fragment's email run
            // through EmailUtils.maskEmail as the format argument. The email field must therefore
            // already be set when this state arrives.
            verifyCodeRoot8.verifyCodeDescription.setText(fragment.getString(R.string.email_verify_code_des, EmailUtils.maskEmail(fragment.email)));
            final VerifyCodeBinding verifyCodeRoot9 = fragment.verifyCodeRoot;
            if (verifyCodeRoot9 != null) {
                // The continue button's listener is rebound here, replacing the earlier one, like
                // the email panel's buttons in the first state.
                verifyCodeRoot9.continueButton.setOnClickListener(new DialogClickListener(fragment, 19));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
            throw null;
        }
        else {
            // Ordinals 3 and above give n of 4 or more and end up here, leaving all panels
            // unchanged.
            if (n != 3) {
                return;
            }
            // Third state: the password panel slides in from the right and the verify-code panel
            // exits to the left.
            final PasswordEditBinding setPwdRoot2 = fragment.setPwdRoot;
            if (setPwdRoot2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                throw null;
            }
            final ConstraintLayout rootView3 = setPwdRoot2.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView3, "mSetPwdRoot.root");
            fragment.animateEnterFromRight(rootView3);
            final VerifyCodeBinding verifyCodeRoot10 = fragment.verifyCodeRoot;
            if (verifyCodeRoot10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyCodeRoot");
                throw null;
            }
            final ConstraintLayout rootView4 = verifyCodeRoot10.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView4, "mVerifyCodeRoot.root");
            fragment.animateExitToLeft(rootView4);
            final BindEmailBinding inputEmailRoot9 = fragment.inputEmailRoot;
            if (inputEmailRoot9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputEmailRoot");
                throw null;
            }
            final View root5 = inputEmailRoot9.getRoot();
            Intrinsics.checkNotNullExpressionValue(root5, "mInputEmailRoot.root");
            // The email panel is set to GONE directly instead of being animated.
            root5.setVisibility(8);
            final PasswordEditBinding setPwdRoot3 = fragment.setPwdRoot;
            if (setPwdRoot3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                throw null;
            }
            // The complete button is made clickable again before the panel takes focus.
            setPwdRoot3.btnComplete.setClickable(true);
            final PasswordEditBinding setPwdRoot4 = fragment.setPwdRoot;
            if (setPwdRoot4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                throw null;
            }
            setPwdRoot4.editPwd.requestFocus();
            final PasswordEditBinding setPwdRoot5 = fragment.setPwdRoot;
            if (setPwdRoot5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                throw null;
            }
            // The previous password is cleared when an Editable exists, so each entry to this
            // state starts with an empty field.
            final Editable text3 = setPwdRoot5.editPwd.getText();
            if (text3 != null) {
                text3.clear();
            }
            final PasswordEditBinding setPwdRoot6 = fragment.setPwdRoot;
            if (setPwdRoot6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                throw null;
            }
            // The field goes back to masked input and the toggle icon to the hidden-password
            // drawable, keeping the two in step whatever the user left the toggle showing.
            setPwdRoot6.editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            final PasswordEditBinding setPwdRoot7 = fragment.setPwdRoot;
            if (setPwdRoot7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                throw null;
            }
            setPwdRoot7.pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
            final PasswordEditBinding setPwdRoot8 = fragment.setPwdRoot;
            if (setPwdRoot8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
                throw null;
            }
            // The toggle and complete listeners are rebound on each entry, replacing the earlier
            // ones, so taps are never handled twice.
            setPwdRoot8.pwdSwitch.setOnClickListener(new CopyRightClickListener(fragment, 23));
            final PasswordEditBinding setPwdRoot9 = fragment.setPwdRoot;
            if (setPwdRoot9 != null) {
                setPwdRoot9.btnComplete.setOnClickListener(new ClickDispatcher(fragment, 21));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
            throw null;
        }
    }

    /**
     * The fragment must be fully inflated before this observer receives a state, because every
     * branch reads its bindings immediately.
     */
    public ResetPwdStateObserver(final ResetPwdFragment fragment) {
        this.fragment = fragment;
    }
}
