/*
 * Binds a tips overlay rooted in a ConstraintLayout. bind finds a center circle, its holder, a
 * finger image, a tips text and that text's container, and returns a binding exposing all five
 * beside the root. Lookups run in that order, the first null one ends the labeled block, and its
 * resource name goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;

public final class TipsOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast; the same
   * holds for centerCircleHolder.
   */
  @NonNull
  public final View centerCircle;

  @NonNull
  public final View centerCircleHolder;

  @NonNull
  public final AppCompatImageView finger;

  @NonNull
  public final AppCompatTextView textTips;

  @NonNull
  public final LinearLayoutCompat textTipsContainer;

  public TipsOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull View centerCircle,
      @NonNull View centerCircleHolder, @NonNull AppCompatImageView finger,
      @NonNull AppCompatTextView textTips, @NonNull LinearLayoutCompat textTipsContainer) {
    this.rootView = rootView;
    this.centerCircle = centerCircle;
    this.centerCircleHolder = centerCircleHolder;
    this.finger = finger;
    this.textTips = textTips;
    this.textTipsContainer = textTipsContainer;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsOverlayBinding bind(@NonNull View rootView) {
    // Set just before each search, so after an early exit it holds the ID of the view that was not
    // found. If only text_tips_container is absent, the message names that entry.
    int id;
    missingId: {
      id = R.id.center_circle;
      View centerCircle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerCircle == null) {
        break missingId;
      }

      id = R.id.center_circle_holder;
      View centerCircleHolder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerCircleHolder == null) {
        break missingId;
      }

      id = R.id.finger;
      AppCompatImageView finger = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.text_tips;
      AppCompatTextView textTips = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_tips_container;
      LinearLayoutCompat textTipsContainer = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTipsContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, so a mismatched root fails here with
      // ClassCastException only after all five IDs were found.
      return new TipsOverlayBinding((ConstraintLayout) rootView, centerCircle, centerCircleHolder,
          finger, textTips, textTipsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
