/*
 * Checks a ranking book item layout, rooted in a ConstraintLayout, for its cover image and title
 * text, then keeps only the root. bind fails fast with the id of the first missing child, trying
 * the cover before the title. Callers reach the views through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRankingBookBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemRankingBookBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemRankingBookBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_ranking_book_cover;
      ShapeableImageView itemRankingBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRankingBookCover == null) {
        break missingId;
      }

      id = R.id.item_ranking_book_title;
      TextView itemRankingBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRankingBookTitle == null) {
        break missingId;
      }

      // Only the root is stored. The two lookups above serve purely as presence checks, and the
      // cast runs after both succeed.
      return new ItemRankingBookBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
