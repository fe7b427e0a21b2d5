/*
 * Binds one book row in search results: a cover, name, description, score, state label and a
 * LineLimitFlowLayout, under a ConstraintLayout root. bind finds six ids in a fixed order and
 * throws, naming the first one absent. It keeps every view it finds, and getRoot returns the root.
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
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SearchItemBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookScore;

  @NonNull
  public final ShapeableImageView genreItemBookCover;

  @NonNull
  public final TextView genreItemBookDesc;

  @NonNull
  public final TextView genreItemBookName;

  @NonNull
  public final LineLimitFlowLayout searchItemBookFl;

  @NonNull
  public final TextView searchItemBookState;

  /**
   * Takes views in the same order that bind passes them. The desc and name TextView parameters sit
   * side by side, so swapping them compiles but binds the wrong views.
   */
  public SearchItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookScore, @NonNull ShapeableImageView genreItemBookCover,
      @NonNull TextView genreItemBookDesc, @NonNull TextView genreItemBookName,
      @NonNull LineLimitFlowLayout searchItemBookFl, @NonNull TextView searchItemBookState) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.genreItemBookCover = genreItemBookCover;
    this.genreItemBookDesc = genreItemBookDesc;
    this.genreItemBookName = genreItemBookName;
    this.searchItemBookFl = searchItemBookFl;
    this.searchItemBookState = searchItemBookState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout and contain all six ids below it. Otherwise
   * bind throws a ClassCastException, or a NullPointerException naming the missing id.
   */
  @NonNull
  public static SearchItemBookBinding bind(@NonNull View rootView) {
    // Holds the id tried last, which the exception path reads after a break.
    int id;
    missingId: {
      id = R.id.book_score;
      AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.genre_item_book_cover;
      ShapeableImageView genreItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (genreItemBookCover == null) {
        break missingId;
      }

      id = R.id.genre_item_book_desc;
      TextView genreItemBookDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreItemBookDesc == null) {
        break missingId;
      }

      id = R.id.genre_item_book_name;
      TextView genreItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreItemBookName == null) {
        break missingId;
      }

      id = R.id.search_item_book_fl;
      LineLimitFlowLayout searchItemBookFl = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookFl == null) {
        break missingId;
      }

      id = R.id.search_item_book_state;
      TextView searchItemBookState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookState == null) {
        break missingId;
      }

      return new SearchItemBookBinding((ConstraintLayout) rootView, bookScore, genreItemBookCover,
          genreItemBookDesc, genreItemBookName, searchItemBookFl, searchItemBookState);
    }
    // Example: if only search_item_book_state is missing, the first five lookups succeed, the
    // sixth breaks, and the message names id/search_item_book_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
