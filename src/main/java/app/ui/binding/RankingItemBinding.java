/*
 * Checks a ranking list item, rooted in a ConstraintLayout, for five children: category, cover,
 * description, name and top marker. It implements a_2, and its b method returns the stored root.
 * Only the root is kept, so bind acts as a presence check that fails with the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.play.core.assetpacks.v0_2;

import d1.a_2;

public final class RankingItemBinding implements a_2 {
  public final ConstraintLayout rootView;

  public RankingItemBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static RankingItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups go through v0_2.x, and a null result from any of the five ends the block with the
    // current id reported. For example, a missing ranking_item_book_desc is named even if
    // ranking_item_book_top is also absent.
    missingId: {
      id = R.id.ranking_item_book_category;
      TextView rankingItemBookCategory = (TextView) v0_2.x(rootView, id);
      if (rankingItemBookCategory == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_cover;
      ShapeableImageView rankingItemBookCover = (ShapeableImageView) v0_2.x(rootView, id);
      if (rankingItemBookCover == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_desc;
      TextView rankingItemBookDesc = (TextView) v0_2.x(rootView, id);
      if (rankingItemBookDesc == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_name;
      TextView rankingItemBookName = (TextView) v0_2.x(rootView, id);
      if (rankingItemBookName == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_top;
      AppCompatTextView rankingItemBookTop = (AppCompatTextView) v0_2.x(rootView, id);
      if (rankingItemBookTop == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all five lookups succeed.
      return new RankingItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
