/*
 * Binds a store item layout: a tag text view, a shapeable cover image and a name text view under a
 * ConstraintLayout root. bind looks up each child by ID in alphabetical order and builds the
 * binding only when all three exist. Otherwise it throws NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class StoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookTag;

  @NonNull
  public final ShapeableImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookName;

  public StoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookTag,
      @NonNull ShapeableImageView storeItemBookCover,
      @NonNull TextView storeItemBookName) {
    this.rootView = rootView;
    this.bookTag = bookTag;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookName = storeItemBookName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If book_tag is absent, the break fires at the first check, so the message names book_tag
    // even when the cover and name are also missing.
    missingId: {
      id = R.id.book_tag;
      TextView bookTag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      // If a view with this ID is a plain ImageView rather than a ShapeableImageView, the cast
      // throws ClassCastException instead of reaching the missing-ID path.
      ShapeableImageView storeItemBookCover = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookName == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a wrong root type fails
      // with ClassCastException rather than the missing-view message.
      return new StoreItemBinding((ConstraintLayout) rootView, bookTag, storeItemBookCover,
          storeItemBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
