/*
 * Binds one store_item_book_list_lite row, rooted at a ConstraintLayout, to four views: TextViews
 * under book_tag, category and name, and an ImageView under cover. bind finds them in that order
 * below the root. It returns the binding only when all four exist, and otherwise throws a
 * NullPointerException naming the first that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.store_item_book_list_lite, written from what its callers read: the root and the
 * views under these ids.
 */
public final class StoreItemBookListLiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookTag;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  public StoreItemBookListLiteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookTag, @NonNull TextView category, @NonNull ImageView cover, @NonNull TextView name) {
    this.rootView = rootView;
    this.bookTag = bookTag;
    this.category = category;
    this.cover = cover;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookListLiteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // A null lookup breaks out to the lines after the block, with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.book_tag;
      TextView bookTag = ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All four views have been found. A root that is not a ConstraintLayout makes this cast
      // throw ClassCastException.
      return new StoreItemBookListLiteBinding((ConstraintLayout) rootView, bookTag, category, cover, name);
    }
    // getResourceName gives the package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
