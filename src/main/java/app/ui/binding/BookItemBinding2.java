/*
 * Holds typed references to the views of one book item, so callers can fill in a cover image,
 * name, description, score, state text, category chips and an add label without repeating view
 * lookups. The static bind method takes a root that is already inflated and finds seven child
 * views by resource ID in a fixed order. It then passes them, with the root, to the constructor.
 * All fields are final, so a binding stays tied to the view tree it was built from, and getRoot
 * hands that tree back for attaching to a parent or list row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class BookItemBinding2 implements ViewBinding {
  /**
   * The top view given to bind, kept as its ConstraintLayout type and returned unchanged by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAddText;

  @NonNull
  public final LineLimitFlowLayout homeItemBookCategory;

  @NonNull
  public final ShapeableImageView homeItemBookCover;

  @NonNull
  public final TextView homeItemBookDesc;

  @NonNull
  public final TextView homeItemBookName;

  @NonNull
  public final AppCompatTextView homeItemBookScore;

  @NonNull
  public final TextView searchItemBookState;

  /**
   * Stores each view as given, with no lookup and no null check; bind is the path that confirms
   * every view exists before calling this.
   */
  public BookItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView bookAddText,
      @NonNull LineLimitFlowLayout homeItemBookCategory,
      @NonNull ShapeableImageView homeItemBookCover, @NonNull TextView homeItemBookDesc,
      @NonNull TextView homeItemBookName, @NonNull AppCompatTextView homeItemBookScore,
      @NonNull TextView searchItemBookState) {
    this.rootView = rootView;
    this.bookAddText = bookAddText;
    this.homeItemBookCategory = homeItemBookCategory;
    this.homeItemBookCover = homeItemBookCover;
    this.homeItemBookDesc = homeItemBookDesc;
    this.homeItemBookName = homeItemBookName;
    this.homeItemBookScore = homeItemBookScore;
    this.searchItemBookState = searchItemBookState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must already be inflated and must be a ConstraintLayout; if it is not, the cast on
   * return throws ClassCastException, but only after all seven lookups have passed.
   */
  @NonNull
  public static BookItemBinding2 bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block sends every failed lookup straight to the error code below, with id still
    // set to the ID that failed, while the success path returns from inside the block and never
    // reaches that code.
    missingId: {
      id = R.id.book_add_text;
      // If a child has this ID but is another view type, the cast throws ClassCastException
      // instead of the missing-view error.
      TextView bookAddText =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookAddText == null) {
        break missingId;
      }

      id = R.id.home_item_book_category;
      LineLimitFlowLayout homeItemBookCategory =
          (LineLimitFlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookCategory == null) {
        break missingId;
      }

      id = R.id.home_item_book_cover;
      ShapeableImageView homeItemBookCover =
          (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookCover == null) {
        break missingId;
      }

      id = R.id.home_item_book_desc;
      TextView homeItemBookDesc =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookDesc == null) {
        break missingId;
      }

      id = R.id.home_item_book_name;
      TextView homeItemBookName =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookName == null) {
        break missingId;
      }

      id = R.id.home_item_book_score;
      AppCompatTextView homeItemBookScore =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookScore == null) {
        break missingId;
      }

      id = R.id.search_item_book_state;
      TextView searchItemBookState =
          (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookState == null) {
        break missingId;
      }

      return new BookItemBinding2((ConstraintLayout) rootView, bookAddText, homeItemBookCategory,
          homeItemBookCover, homeItemBookDesc, homeItemBookName, homeItemBookScore,
          searchItemBookState);
    }
    // Example: if the first six lookups pass and search_item_book_state is absent, id still holds
    // that ID here, so the message ends with its full resource name in
    // package:id/search_item_book_state form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
