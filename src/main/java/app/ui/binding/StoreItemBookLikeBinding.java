/*
 * Binds one store_item_book_like row, rooted at a ConstraintLayout, to five typed views: an
 * ImageView, three TextViews and a LineLimitFlowLayout. bind looks them up in a set order below
 * the root and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the same root that was passed
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.framework.common.widgets.LineLimitFlowLayout;
import com.ficcaopop.com.R;

/**
 * View binding for R.layout.store_item_book_like, written from what its callers read: the root and the
 * views under these ids.
 */
public final class StoreItemBookLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final LineLimitFlowLayout rankingItemBookFl;

  public StoreItemBookLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover, @NonNull TextView bookDesc, @NonNull TextView bookName, @NonNull TextView bookScore, @NonNull LineLimitFlowLayout rankingItemBookFl) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookDesc = bookDesc;
    this.bookName = bookName;
    this.bookScore = bookScore;
    this.rankingItemBookFl = rankingItemBookFl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookLikeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // Each lookup runs only if the ones before it succeeded. For example, with book_desc missing,
    // book_name and the rest are never searched for.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_score;
      TextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_fl;
      // If the view under ranking_item_book_fl is of any other class, this assignment throws
      // ClassCastException.
      LineLimitFlowLayout rankingItemBookFl = ViewBindings.findChildViewById(rootView, id);
      if (rankingItemBookFl == null) {
        break missingId;
      }

      return new StoreItemBookLikeBinding((ConstraintLayout) rootView, bookCover, bookDesc, bookName, bookScore, rankingItemBookFl);
    }
    // id names the lookup that broke out, so the message points at the first view in this order
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
