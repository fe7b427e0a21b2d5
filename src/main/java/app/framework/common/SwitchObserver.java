/*
 * Observes LiveData values and acts according to a kind number fixed at construction. Kinds 0 and
 * 1 hand each value to a Function1 held as the target. Any other kind treats the target as a
 * ChangeEmailFragment and the value as an EmailState, switching that fragment between its
 * email-input panel and its verification-code panel. The mapped index of the state picks the
 * panel: 1 shows input, 2 shows the code panel, and anything else, a null state included, changes
 * nothing.
 */
package app.framework.common;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.framework.common.ui.settings.email.EmailState;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.bookdetail.ClickDispatcher;
import app.framework.common.ui.bookdetail.DispatchingClickListener;

import app.ui.binding.BindEmailBinding2;
import binding.VerifyCodeBinding;

import com.ficcaopop.com.R;

import functions.Function1;

public final class SwitchObserver implements Observer {

  public final java.lang.Object target;

  public SwitchObserver(final java.lang.Object target,final int kind) {
      this.kind = kind;
      this.target = target;
  }

  public final int kind;

  @Override
  public final void onChanged(java.lang.Object value) {
      switch (kind) {
          // For kinds 0 and 1 the target must be a Function1, or the cast throws
          // ClassCastException.
          case 0:((Function1) target).invoke(value);
          break;
          case 1:((Function1) target).invoke(value);
          break;
          default: {
              ChangeEmailFragment fragment = (ChangeEmailFragment) target;
              EmailState state = (EmailState) value;
              // -1 when no state was posted
              int index = state == null ? -1
                      : ChangeEmailFragment.WhenMappings.$SwitchMap$app$framework$common$ui$settings$email$EmailState[state.ordinal()];
              boolean enabled = false;
              if (index == 1) {
                  BindEmailBinding2 inputEmail = fragment.mInputEmailRoot;
                  View inputRoot = inputEmail.root;
                  // Panels are swapped only when the input panel is gone, so a repeated input
                  // state just refocuses the email field and refreshes the button.
                  if (inputRoot.getVisibility() == View.GONE) {
                      fragment.showInputPanel(inputEmail.root);
                      ConstraintLayout verifyRoot = fragment.mVerifyCodeRoot.root;
                      fragment.hideVerifyPanel(verifyRoot);
                  }
                  inputEmail.emailInput.requestFocus();
                  inputEmail.submitButton.setClickable(true);
                  View submitButton = inputEmail.submitButton;
                  // Submit is enabled only when both password and email hold text. For example, an
                  // empty password with a filled email leaves the button disabled.
                  if (String.valueOf(inputEmail.passwordInput.getText()).length() > 0
                          && String.valueOf(inputEmail.emailInput.getText()).length() > 0) {
                      enabled = true;
                  }
                  submitButton.setEnabled(enabled);
                  // A new listener is attached on every input state, and setOnClickListener
                  // replaces the previous one, so listeners do not pile up.
                  inputEmail.submitButton.setOnClickListener(new DispatchingClickListener(fragment, 20));
              } else if (index == 2) {
                  VerifyCodeBinding verifyCode = fragment.mVerifyCodeRoot;
                  ConstraintLayout verifyRoot = verifyCode.root;
                  // Unlike the input branch, the code panel is shown each time this state arrives,
                  // whatever its current visibility.
                  fragment.showVerifyPanel(verifyRoot);
                  ConstraintLayout inputRoot = fragment.mInputEmailRoot.root;
                  fragment.hideInputPanel(inputRoot);
                  verifyCode.codeInput.requestFocus();
                  verifyCode.submitButton.setClickable(true);
                  Editable text = verifyCode.codeInput.getText();
                  // Clears any earlier code so each verify state starts with an empty field.
                  // getText may return null, hence the check.
                  if (text != null) {
                      text.clear();
                  }
                  // The highlight and text paints are set to the same colour each time the code
                  // panel is entered.
                  verifyCode.codeInput.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
                  verifyCode.codeInput.setTextPaintColor(Color.parseColor("#FFFF6666"));
                  // Fills the description resource with the fragment's stored email, passed
                  // through the helper call, as its format argument.
                  verifyCode.description.setText(fragment.getString(R.string.email_verify_code_des,
                          com.facebook.internal.f_2.l(fragment.email)));
                  verifyCode.submitButton.setOnClickListener(new ClickDispatcher(fragment, 18));
              }
              break;
          }
      }
  }
}
