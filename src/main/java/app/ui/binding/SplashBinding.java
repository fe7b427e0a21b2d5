/*
 * Binds a splash layout with a default logo image and text, an alternative active view with its
 * own image, logo and text, and a countdown container with a number. bind looks up nine ids in a
 * fixed order and stops at the first one it cannot find, throwing an exception that names it. When
 * all nine are found, eight go into the constructor alongside the root; the active-logo container
 * is only checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SplashBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Filled from the view under splash_active.
   */
  public final AppCompatImageView splashActiveImage;

  /**
   * Filled from splash_active_logo_iv, not from splash_active_logo, which bind checks but does not
   * store.
   */
  public final ShapeableImageView splashActiveLogoImage;

  /**
   * Filled from splash_active_logo_tv.
   */
  public final AppCompatTextView splashActiveLogoText;

  public final ConstraintLayout splashActiveView;

  public final LinearLayoutCompat splashCountdown;

  public final AppCompatTextView splashCountdownNum;

  public final ShapeableImageView splashLogo;

  /**
   * Filled from splash_logo_tv, typed as a plain TextView rather than the AppCompat variant used
   * for the other text.
   */
  public final TextView splashLogoText;

  public SplashBinding(ConstraintLayout rootView,
      AppCompatImageView splashActiveImage,
      ShapeableImageView splashActiveLogoImage,
      AppCompatTextView splashActiveLogoText,
      ConstraintLayout splashActiveView, LinearLayoutCompat splashCountdown,
      AppCompatTextView splashCountdownNum, ShapeableImageView splashLogo,
      TextView splashLogoText) {
    this.root = rootView;
    this.splashActiveImage = splashActiveImage;
    this.splashActiveLogoImage = splashActiveLogoImage;
    this.splashActiveLogoText = splashActiveLogoText;
    this.splashActiveView = splashActiveView;
    this.splashCountdown = splashCountdown;
    this.splashCountdownNum = splashCountdownNum;
    this.splashLogo = splashLogo;
    this.splashLogoText = splashLogoText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static SplashBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.splash_active;
      AppCompatImageView splashActiveImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashActiveImage == null) {
        break missingId;
      }

      // The view under splash_active_logo must exist and be a LinearLayoutCompat. Binding fails
      // without it, yet no field holds it.
      id = R.id.splash_active_logo;
      LinearLayoutCompat splashActiveLogo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (splashActiveLogo == null) {
        break missingId;
      }

      id = R.id.splash_active_logo_iv;
      ShapeableImageView splashActiveLogoIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashActiveLogoIv == null) {
        break missingId;
      }

      id = R.id.splash_active_logo_tv;
      AppCompatTextView splashActiveLogoTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (splashActiveLogoTv == null) {
        break missingId;
      }

      // This is a second ConstraintLayout inside the root and is stored separately from the root
      // itself.
      id = R.id.splash_active_view;
      ConstraintLayout splashActiveView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashActiveView == null) {
        break missingId;
      }

      id = R.id.splash_countdown;
      LinearLayoutCompat splashCountdown = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (splashCountdown == null) {
        break missingId;
      }

      id = R.id.splash_countdown_num;
      AppCompatTextView splashCountdownNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (splashCountdownNum == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ShapeableImageView splashLogo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splash_logo_tv;
      TextView splashLogoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogoTv == null) {
        break missingId;
      }

      // Locals map to parameters by position: splashActiveLogoIv to splashActiveLogoImage,
      // splashActiveLogoTv to splashActiveLogoText, and splashLogoTv to splashLogoText. The cast
      // throws ClassCastException unless the root is a ConstraintLayout.
      return new SplashBinding((ConstraintLayout) rootView, splashActiveImage, splashActiveLogoIv,
          splashActiveLogoTv, splashActiveView, splashCountdown, splashCountdownNum, splashLogo,
          splashLogoTv);
    }
    // Resolves the id of the failed lookup to its resource name, which the exception then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
