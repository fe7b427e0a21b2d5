/*
 * Binds the login screen. It holds four entry rows as ConstraintLayouts (email, Facebook, Google
 * and Line), two ConstraintLayout Group widgets, description and hint texts, and a toolbar, all
 * under a CoordinatorLayout. bind checks eighteen child IDs in a fixed order, ending with the logo
 * and the toolbar, and throws on the first one it cannot find. The nine views it keeps, plus the
 * root, go to the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call can show or hide a set of views together.
   */
  @NonNull
  public final Group groupGoogle;

  @NonNull
  public final Group groupLine;

  /**
   * Found under the ID login_des, so a search of the layout for login_desc will not turn it up.
   */
  @NonNull
  public final TextView loginDesc;

  /**
   * The row container under login_email; its image and text children are checked by bind but are
   * not stored here.
   */
  @NonNull
  public final ConstraintLayout loginEmail;

  @NonNull
  public final ConstraintLayout loginFacebook;

  @NonNull
  public final ConstraintLayout loginGoogle;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final ConstraintLayout loginLine;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the ten references without checks; bind is what makes sure each one exists before
   * calling this.
   */
  public LoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Group groupGoogle,
      @NonNull Group groupLine, @NonNull TextView loginDesc, @NonNull ConstraintLayout loginEmail,
      @NonNull ConstraintLayout loginFacebook, @NonNull ConstraintLayout loginGoogle,
      @NonNull TextView loginHint, @NonNull ConstraintLayout loginLine,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.groupGoogle = groupGoogle;
    this.groupLine = groupLine;
    this.loginDesc = loginDesc;
    this.loginEmail = loginEmail;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.loginHint = loginHint;
    this.loginLine = loginLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Expects a CoordinatorLayout root that is already inflated; each row needs its container, image
   * and text IDs present, so one missing icon is enough to make bind fail.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this block with id set to that view's ID; only a full pass returns
    // from inside it.
    missingId: {
      id = R.id.group_google;
      Group groupGoogle =
          (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupGoogle == null) {
        break missingId;
      }

      id = R.id.group_line;
      Group groupLine =
          (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupLine == null) {
        break missingId;
      }

      // The resource name is login_des, so an error here reports login_des even though the field
      // is loginDesc.
      id = R.id.login_des;
      TextView loginDesc =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.login_email;
      ConstraintLayout loginEmail =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      // Each row is checked as container, then image, then text, so a row missing several parts is
      // reported by its first missing part.
      id = R.id.login_email_img;
      AppCompatImageView loginEmailImg =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginEmailImg == null) {
        break missingId;
      }

      id = R.id.login_email_text;
      TextView loginEmailText =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginEmailText == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      ConstraintLayout loginFacebook =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_facebook_img;
      AppCompatImageView loginFacebookImg =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookImg == null) {
        break missingId;
      }

      id = R.id.login_facebook_text;
      TextView loginFacebookText =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookText == null) {
        break missingId;
      }

      id = R.id.login_google;
      ConstraintLayout loginGoogle =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login_google_img;
      AppCompatImageView loginGoogleImg =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleImg == null) {
        break missingId;
      }

      id = R.id.login_google_text;
      TextView loginGoogleText =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleText == null) {
        break missingId;
      }

      id = R.id.login_hint;
      TextView loginHint =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.login_line;
      ConstraintLayout loginLine =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLine == null) {
        break missingId;
      }

      id = R.id.login_line_img;
      AppCompatImageView loginLineImg =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLineImg == null) {
        break missingId;
      }

      id = R.id.login_line_text;
      TextView loginLineText =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLineText == null) {
        break missingId;
      }

      // login_logo is an ImageView and not the AppCompatImageView used for the row icons; a child
      // with this ID only has to be some ImageView for the cast to pass.
      id = R.id.login_logo;
      ImageView loginLogo =
          (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar =
          (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups pass; a root of another type throws
      // ClassCastException here.
      return new LoginBinding((CoordinatorLayout) rootView, groupGoogle, groupLine, loginDesc,
          loginEmail, loginFacebook, loginGoogle, loginHint, loginLine, toolbar);
    }
    // Example: if only login_line_img is absent, the fourteen lookups before it pass, the message
    // names login_line_img, and login_line_text, login_logo and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
