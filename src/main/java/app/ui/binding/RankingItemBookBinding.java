/*
 * Binds one ranking list row: a rank label, cover image, score, sort label, title and a
 * LineLimitFlowLayout, under a ConstraintLayout root. bind finds seven ids in a fixed order and
 * throws, naming the first one missing. The card view must be present, but only the six other
 * views and the root are kept. Fields are final once built, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RankingItemBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemRankingBookRank;

  /**
   * This is a custom flow layout from the app's widgets package. bind casts to it, so the layout
   * must declare this class or a subclass under ranking_item_book_fl.
   */
  @NonNull
  public final LineLimitFlowLayout rankingItemBookFl;

  @NonNull
  public final ImageView rankingItemBookIv;

  @NonNull
  public final AppCompatTextView rankingItemBookScore;

  @NonNull
  public final TextView rankingItemBookSort;

  @NonNull
  public final TextView rankingItemBookTitle;

  /**
   * Only stores the references. All are expected to be non-null, but the annotations are not
   * checked at runtime.
   */
  public RankingItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemRankingBookRank, @NonNull LineLimitFlowLayout rankingItemBookFl,
      @NonNull ImageView rankingItemBookIv, @NonNull AppCompatTextView rankingItemBookScore,
      @NonNull TextView rankingItemBookSort, @NonNull TextView rankingItemBookTitle) {
    this.rootView = rootView;
    this.itemRankingBookRank = itemRankingBookRank;
    this.rankingItemBookFl = rankingItemBookFl;
    this.rankingItemBookIv = rankingItemBookIv;
    this.rankingItemBookScore = rankingItemBookScore;
    this.rankingItemBookSort = rankingItemBookSort;
    this.rankingItemBookTitle = rankingItemBookTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so a break carries the failing constant to the
   * exception below. The order of lookups decides which id is named when several are absent.
   */
  @NonNull
  public static RankingItemBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_ranking_book_rank;
      TextView itemRankingBookRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRankingBookRank == null) {
        break missingId;
      }

      // bind cannot succeed without this view, though the binding keeps no field for it.
      id = R.id.ranking_item_book_cv;
      CardView rankingItemBookCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookCv == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_fl;
      LineLimitFlowLayout rankingItemBookFl = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookFl == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_iv;
      ImageView rankingItemBookIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookIv == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_score;
      AppCompatTextView rankingItemBookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookScore == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_sort;
      TextView rankingItemBookSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookSort == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_title;
      TextView rankingItemBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookTitle == null) {
        break missingId;
      }

      // rootView is cast only here, so a root of another type fails with ClassCastException after
      // every child has been found.
      return new RankingItemBookBinding((ConstraintLayout) rootView, itemRankingBookRank,
          rankingItemBookFl, rankingItemBookIv, rankingItemBookScore, rankingItemBookSort,
          rankingItemBookTitle);
    }
    // Example: a row layout lacking ranking_item_book_score throws with a message ending in
    // id/ranking_item_book_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
