/*
 * Holds typed references to a book item layout. bind checks each required child ID in turn and
 * throws at the first one missing; otherwise it wraps the ConstraintLayout root, the cover and the
 * book name. b returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.play.core.assetpacks.v0_2;

import d1.a_2;

public final class BookItemBinding3 implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final AppCompatTextView bookName;

  public BookItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView cover,
      @NonNull AppCompatTextView bookName) {
    this.rootView = rootView;
    this.cover = cover;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding3 bind(@NonNull View rootView) {
    int id;
    // A successful run always leaves through the return inside this block. Only a break, which
    // first records the missing ID in id, reaches the throw below.
    missingId: {
      ShapeableImageView bookItemCover = (ShapeableImageView) v0_2.x(rootView, R.id.book_item_cover);
      if (bookItemCover == null) {
        id = R.id.book_item_cover;
        break missingId;
      }

      // The card view must exist but is kept in no field. A layout without cardView still makes
      // bind throw.
      CardView cardView = (CardView) v0_2.x(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      AppCompatTextView tvBookName = (AppCompatTextView) v0_2.x(rootView, R.id.tv_book_name);
      if (tvBookName == null) {
        id = R.id.tv_book_name;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new BookItemBinding3((ConstraintLayout) rootView, bookItemCover, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
