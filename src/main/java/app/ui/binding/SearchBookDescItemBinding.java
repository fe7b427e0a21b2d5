/*
 * Holds six child views of a ConstraintLayout root: a ShapeableImageView, an AppCompatTextView, a
 * LineLimitFlowLayout and three TextViews for name, state and description. bind resolves six ids
 * in order and stops at the first missing one with a NullPointerException carrying its resource
 * name. Otherwise it passes all six views plus the root to the constructor, which stores them in
 * final fields, and getRoot returns that root.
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

public final class SearchBookDescItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchItemBookScore;

  @NonNull
  public final ShapeableImageView searchItemBookCover;

  @NonNull
  public final TextView searchItemBookDesc;

  @NonNull
  public final LineLimitFlowLayout searchItemBookFl;

  @NonNull
  public final TextView searchItemBookName;

  @NonNull
  public final TextView searchItemBookState;

  public SearchBookDescItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchItemBookScore,
      @NonNull ShapeableImageView searchItemBookCover, @NonNull TextView searchItemBookDesc,
      @NonNull LineLimitFlowLayout searchItemBookFl, @NonNull TextView searchItemBookName,
      @NonNull TextView searchItemBookState) {
    this.rootView = rootView;
    this.searchItemBookScore = searchItemBookScore;
    this.searchItemBookCover = searchItemBookCover;
    this.searchItemBookDesc = searchItemBookDesc;
    this.searchItemBookFl = searchItemBookFl;
    this.searchItemBookName = searchItemBookName;
    this.searchItemBookState = searchItemBookState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBookDescItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The score view is found by book_score, not by a search_item_book_ id, and is stored in
      // searchItemBookScore, so renaming either side has to keep this pairing.
      id = R.id.book_score;
      AppCompatTextView searchItemBookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookScore == null) {
        break missingId;
      }

      id = R.id.search_item_book_cover;
      // A null here means no child carries this id; with the cover absent but the score present,
      // the break happens on this second check and the message names search_item_book_cover.
      ShapeableImageView searchItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookCover == null) {
        break missingId;
      }

      id = R.id.search_item_book_desc;
      TextView searchItemBookDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookDesc == null) {
        break missingId;
      }

      id = R.id.search_item_book_fl;
      // The flow layout is cast to LineLimitFlowLayout, so the child with this id has to be that
      // class, or bind throws ClassCastException before reaching the null test.
      LineLimitFlowLayout searchItemBookFl = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookFl == null) {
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

      // The desc, name and state views are all TextViews, so only their position checks them here:
      // desc comes before the flow layout, then name, then state.
      return new SearchBookDescItemBinding((ConstraintLayout) rootView, searchItemBookScore,
          searchItemBookCover, searchItemBookDesc, searchItemBookFl, searchItemBookName,
          searchItemBookState);
    }
    // getResourceName on the failing id yields the full resource name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
