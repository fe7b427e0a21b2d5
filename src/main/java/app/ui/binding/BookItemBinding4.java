/*
 * Wraps a list-item layout for one book, exposing an image and four text views. bind requires six
 * children inside the ConstraintLayout root and keeps five of them, mostly under their ids with
 * the item_book_ prefix removed. The first lookup that fails throws with that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BookItemBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from item_book_iv; it is the only field whose name is not just its id with the prefix
   * removed.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView rank;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView title;

  /**
   * rank, sort and title are all TextView, so only their position ties each one to its field; bind
   * passes them in that order.
   */
  public BookItemBinding4(@NonNull ConstraintLayout root, @NonNull ImageView cover,
      @NonNull TextView rank, @NonNull AppCompatTextView score, @NonNull TextView sort,
      @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.rank = rank;
    this.score = score;
    this.sort = sort;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BookItemBinding4 bind(@NonNull View rootView) {
    int id;
    // Every required view is looked up by id; the first missing one is reported below.
    missingId: {
      // The card view must exist but is not stored, so a layout without item_book_cv fails bind
      // even though no field uses it.
      id = R.id.item_book_cv;
      CardView itemBookCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemBookCv == null) {
        break missingId;
      }

      id = R.id.item_book_iv;
      ImageView itemBookIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemBookIv == null) {
        break missingId;
      }

      id = R.id.item_book_rank;
      TextView itemBookRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBookRank == null) {
        break missingId;
      }

      id = R.id.item_book_score;
      AppCompatTextView itemBookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBookScore == null) {
        break missingId;
      }

      id = R.id.item_book_sort;
      TextView itemBookSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBookSort == null) {
        break missingId;
      }

      id = R.id.item_book_title;
      TextView itemBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBookTitle == null) {
        break missingId;
      }

      // Assumes the item's top view is a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-id message.
      return new BookItemBinding4((ConstraintLayout) rootView, itemBookIv, itemBookRank,
          itemBookScore, itemBookSort, itemBookTitle);
    }
    // For example, if item_book_score is missing, id still holds its value and the message ends
    // with the full resource name ending in id/item_book_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
