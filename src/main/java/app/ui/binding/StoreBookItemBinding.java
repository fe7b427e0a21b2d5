/*
 * Binds a store book item: a ConstraintLayout root with a tag text, category text, cover image and
 * name text. Its lookups go through ViewLookup.findChildViewById, and the class implements
 * viewbinding.ViewBinding rather than the androidx interface the other bindings use. A guideline
 * must be present in the layout but is not kept. A missing child ends in a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.play.core.assetpacks.ViewLookup;

import viewbinding.ViewBinding;

public final class StoreBookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView category;

  /**
   * A ShapeableImageView, so the layout must declare that type or a subclass under
   * store_item_book_cover, or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView name;

  public StoreBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tag,
      @NonNull TextView category, @NonNull ShapeableImageView cover, @NonNull TextView name) {
    this.rootView = rootView;
    this.tag = tag;
    this.category = category;
    this.cover = cover;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline is checked first. A layout without it fails before any visible view is
      // looked up, and the message names the guideline id.
      id = R.id._book_item_2_guideline;
      Guideline bookItem2Guideline = (Guideline) ViewLookup.findChildViewById(rootView, id);
      if (bookItem2Guideline == null) {
        break missingId;
      }

      // The tag field comes from book_tag, while category, cover and name come from
      // store_item_book_ ids. The field names drop those prefixes.
      id = R.id.book_tag;
      TextView tag = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.store_item_book_category;
      TextView category = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ShapeableImageView cover = (ShapeableImageView) ViewLookup.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView name = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Three of the four arguments are TextView; keeping the tag, category, cover, name order
      // matters because a swap would still compile.
      return new StoreBookItemBinding((ConstraintLayout) rootView, tag, category, cover, name);
    }
    // The id holds whichever lookup returned null, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
