/*
 * Binds a popup rooted at a LinearLayoutCompat that holds a close image and two text views. The
 * bind method checks the close, rating and suggesting IDs in that order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

public final class SuggestionPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView suggestingText;

  public SuggestionPopupBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatImageView closeButton, @NonNull TextView ratingText,
      @NonNull TextView suggestingText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.ratingText = ratingText;
    this.suggestingText = suggestingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * The same close and rating IDs also appear in other layouts bound in this package. Each lookup
   * searches only under the given rootView, so those layouts never interfere with this one.
   */
  @NonNull
  public static SuggestionPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.suggesting;
      TextView suggestingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestingText == null) {
        break missingId;
      }

      // ratingText and suggestingText are both TextViews, so swapping them here would compile
      // silently and wire each field to the other view.
      return new SuggestionPopupBinding((LinearLayoutCompat) rootView, closeButton, ratingText,
          suggestingText);
    }
    // Example: if close and rating resolve but suggesting does not, id holds R.id.suggesting and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
