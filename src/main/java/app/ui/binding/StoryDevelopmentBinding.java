/*
 * Binds a layout that pairs an emoji image with a StarView rating under a ConstraintLayout root.
 * The bind method checks that both children exist and have the expected classes before wrapping
 * them, and a missing child throws a NullPointerException that names its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.ui.bookdetail.StarView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class StoryDevelopmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView emojiView;

  @NonNull
  public final StarView ratingView;

  public StoryDevelopmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView emojiView, @NonNull StarView ratingView) {
    this.rootLayout = rootLayout;
    this.emojiView = emojiView;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * The emoji is looked up first, so when both views are missing the message names
   * story_development_emoji. The rating view is cast to StarView, and a view of another class
   * there throws a ClassCastException.
   */
  @NonNull
  public static StoryDevelopmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.story_development_emoji;
      AppCompatImageView emojiView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.story_development_rating;
      StarView ratingView = (StarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children were found.
      return new StoryDevelopmentBinding((ConstraintLayout) rootView, emojiView, ratingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
