/*
 * Holds the views of one item_book_detail_grid cell. bind finds the add text, the cover image and
 * the title beneath the given root, then wraps them in a binding with public final fields. getRoot
 * returns the cell root, and callers inflate the cell before binding it.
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
 * View binding for R.layout.item_book_detail_grid, written from what its callers read: the root and the
 * views under these ids.
 */
public final class DetailRecommendBookBinding implements ViewBinding {
  /**
   * The cell root passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAddText;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  /**
   * Keeps the three views and the root as given; bind checks them first.
   */
  public DetailRecommendBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookAddText, @NonNull ImageView cover, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookAddText = bookAddText;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRecommendBookBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // The lookups run book_add_text, then cover, then title, and stop at the first null. A cell
    // without a cover reports cover whether or not title exists.
    missingId: {
      id = R.id.book_add_text;
      TextView bookAddText = ViewBindings.findChildViewById(rootView, id);
      if (bookAddText == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw.
      return new DetailRecommendBookBinding((ConstraintLayout) rootView, bookAddText, cover, title);
    }
    // id holds the last id tried, which is the one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
