/*
 * Collects the views of a password form under one ConstraintLayout root: an AppCompatEditText and
 * its container, an ImageView switch, a btnComplete ConstraintLayout with a ProgressBar, and title
 * and description TextViews. bind verifies nine children in a fixed order and stores seven of
 * them; the pwd_des and pwd_rules text views must exist but are not kept. A failed lookup ends in
 * a NullPointerException naming that id, and success builds the binding with the views in
 * constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class PasswordEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnComplete;

  @NonNull
  public final ProgressBar completeLoadingProgress;

  @NonNull
  public final AppCompatEditText editPwd;

  @NonNull
  public final ConstraintLayout editPwdContainer;

  @NonNull
  public final ImageView pwdSwitch;

  @NonNull
  public final TextView setPwdDes;

  @NonNull
  public final TextView setPwdTitle;

  public PasswordEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnComplete, @NonNull ProgressBar completeLoadingProgress,
      @NonNull AppCompatEditText editPwd, @NonNull ConstraintLayout editPwdContainer,
      @NonNull ImageView pwdSwitch, @NonNull TextView setPwdDes, @NonNull TextView setPwdTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.completeLoadingProgress = completeLoadingProgress;
    this.editPwd = editPwd;
    this.editPwdContainer = editPwdContainer;
    this.pwdSwitch = pwdSwitch;
    this.setPwdDes = setPwdDes;
    this.setPwdTitle = setPwdTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of these checks decides which id is reported: with both edit_pwd and set_pwd_title
    // missing, the break happens at the third lookup and the message names edit_pwd.
    missingId: {
      id = R.id.btn_complete;
      // btnComplete and editPwdContainer are both ConstraintLayouts, so only their ids keep them
      // apart; the constructor takes them as its second and fifth arguments.
      ConstraintLayout btnComplete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.complete_loading_progress;
      ProgressBar completeLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (completeLoadingProgress == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      AppCompatEditText editPwd = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_pwd_container;
      ConstraintLayout editPwdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editPwdContainer == null) {
        break missingId;
      }

      // pwd_des and pwd_rules are required by bind, but their views are discarded; the set_pwd_des
      // view checked below has a different id, and it is the one stored in setPwdDes.
      id = R.id.pwd_des;
      TextView pwdDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pwdDes == null) {
        break missingId;
      }

      id = R.id.pwd_rules;
      TextView pwdRules = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pwdRules == null) {
        break missingId;
      }

      id = R.id.pwd_switch;
      ImageView pwdSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwdSwitch == null) {
        break missingId;
      }

      id = R.id.set_pwd_des;
      TextView setPwdDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setPwdDes == null) {
        break missingId;
      }

      id = R.id.set_pwd_title;
      TextView setPwdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setPwdTitle == null) {
        break missingId;
      }

      // setPwdDes and setPwdTitle share the TextView type, so passing them in the wrong order
      // would compile but swap the two fields.
      return new PasswordEditBinding((ConstraintLayout) rootView, btnComplete, completeLoadingProgress,
          editPwd, editPwdContainer, pwdSwitch, setPwdDes, setPwdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
