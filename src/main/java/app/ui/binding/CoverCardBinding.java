/*
 * Wraps a card layout: bind treats the root itself as the card and finds one required cover image
 * below it. If the image is absent, it throws a NullPointerException carrying the resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CoverCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ShapeableImageView cover;

  public CoverCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ShapeableImageView cover) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverCardBinding bind(@NonNull View rootView) {
    // The cast runs before the cover lookup, so a root that is not a CardView fails with
    // ClassCastException first. card and rootView end up as the same object.
    CardView card = (CardView) rootView;

    int id = R.id.cover;
    ShapeableImageView cover = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (cover == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CoverCardBinding((CardView) rootView, card, cover);
  }
}
