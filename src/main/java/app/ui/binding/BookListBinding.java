/*
 * Holds the views of one store_item_book_list item. bind takes the inflated item root, finds its
 * score, tag, cover, intro, name and subclass name views by id, and builds the binding around
 * them. The views stay reachable as public final fields, and the root through getRoot. Inflating
 * the item is left to the caller.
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
 * View binding for R.layout.store_item_book_list, written from what its callers read: the root and the
 * views under these ids.
 */
public final class BookListBinding implements ViewBinding {
  /**
   * The item root given to bind, narrowed to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The score, tag, intro, name and subclass name fields are all TextViews; only cover is an
   * ImageView.
   */
  @NonNull
  public final TextView bookScore;

  @NonNull
  public final TextView bookTag;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subclassName;

  /**
   * Assigns the six views and the root with no checks; bind calls this only after each lookup has
   * succeeded.
   */
  public BookListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookScore, @NonNull TextView bookTag, @NonNull ImageView cover, @NonNull TextView intro, @NonNull TextView name, @NonNull TextView subclassName) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.bookTag = bookTag;
    this.cover = cover;
    this.intro = intro;
    this.name = name;
    this.subclassName = subclassName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // Six lookups run in a fixed order, starting with book_score and ending with subclass_name,
    // and the first null breaks out. For instance, an item whose intro is absent reports intro
    // even if name and subclass_name are also absent.
    missingId: {
      id = R.id.book_score;
      TextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.book_tag;
      TextView bookTag = ViewBindings.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subclass_name;
      TextView subclassName = ViewBindings.findChildViewById(rootView, id);
      if (subclassName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new BookListBinding((ConstraintLayout) rootView, bookScore, bookTag, cover, intro, name, subclassName);
    }
    // id names the lookup that broke out, so the exception message shows that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
