/*
 * Holds six child views of a ConstraintLayout root: a ShapeableImageView, an AppCompatTextView, a
 * LineLimitFlowLayout and TextViews for intro, name and state. bind resolves the ids in the same
 * order as the fields are declared and stops at the first null with a NullPointerException naming
 * that id. When all six are found, it casts the root and hands everything to the constructor,
 * which only stores the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

public final class SearchBookIntroItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookScore;

  @NonNull
  public final ShapeableImageView searchItemBookCover;

  @NonNull
  public final LineLimitFlowLayout searchItemBookFl;

  @NonNull
  public final TextView searchItemBookIntro;

  @NonNull
  public final TextView searchItemBookName;

  @NonNull
  public final TextView searchItemBookState;

  public SearchBookIntroItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookScore, @NonNull ShapeableImageView searchItemBookCover,
      @NonNull LineLimitFlowLayout searchItemBookFl, @NonNull TextView searchItemBookIntro,
      @NonNull TextView searchItemBookName, @NonNull TextView searchItemBookState) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.searchItemBookCover = searchItemBookCover;
    this.searchItemBookFl = searchItemBookFl;
    this.searchItemBookIntro = searchItemBookIntro;
    this.searchItemBookName = searchItemBookName;
    this.searchItemBookState = searchItemBookState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBookIntroItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // book_score fills the field bookScore; the other five ids share the search_item_book_
      // prefix and match their field names.
      id = R.id.book_score;
      AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.search_item_book_cover;
      ShapeableImageView searchItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookCover == null) {
        break missingId;
      }

      id = R.id.search_item_book_fl;
      LineLimitFlowLayout searchItemBookFl = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookFl == null) {
        break missingId;
      }

      // The intro, name and state views are three TextViews found only by id, so a wrong id in any
      // of these lookups would still bind, just to a different text view of the same type.
      id = R.id.search_item_book_intro;
      TextView searchItemBookIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookIntro == null) {
        break missingId;
      }

      id = R.id.search_item_book_name;
      TextView searchItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookName == null) {
        break missingId;
      }

      id = R.id.search_item_book_state;
      TextView searchItemBookState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookState == null) {
        break missingId;
      }

      // The root cast comes after the six lookups, so a missing child is reported before a wrong
      // root type would be.
      return new SearchBookIntroItemBinding((ConstraintLayout) rootView, bookScore,
          searchItemBookCover, searchItemBookFl, searchItemBookIntro, searchItemBookName,
          searchItemBookState);
    }
    // This line is reached only through a break, so id is the first lookup that returned null, and
    // its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
