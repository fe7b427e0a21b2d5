/*
 * Binds a recommended-book item rooted in a ConstraintLayout. bind searches for nine child IDs in
 * a fixed order and returns a binding exposing seven of them: the chapter preview parts, cover,
 * name, category and rating. The two barrier IDs must also be present for bind to succeed, though
 * the binding keeps no field for them. The first absent ID exits the labeled block, and its
 * resource name goes into the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.StarView;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import group.deny.reader.widget.PlainTextView;

public final class RecommendBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout chapter;

  @NonNull
  public final PlainTextView chapterContent;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final StarView rating;

  /**
   * Arguments are positional and ordered category, chapter, chapterContent, chapterTitle, cover,
   * bookName, rating, which differs from the field declaration order. bind follows this order, so
   * reordering either side requires changing the other.
   */
  public RecommendBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull LinearLayout chapter, @NonNull PlainTextView chapterContent,
      @NonNull TextView chapterTitle, @NonNull ShapeableImageView cover,
      @NonNull TextView bookName, @NonNull StarView rating) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.category = category;
    this.chapter = chapter;
    this.chapterContent = chapterContent;
    this.chapterTitle = chapterTitle;
    this.cover = cover;
    this.rating = rating;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBookBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so after a break it still names the missing view. For example,
    // when all eight earlier lookups succeed and only the rating lookup fails, the message reports
    // the rating view's name.
    int id;
    missingId: {
      id = R.id.recommend_book_barrier;
      Barrier recommendBookBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recommendBookBarrier == null) {
        break missingId;
      }

      id = R.id.recommend_book_category;
      TextView category = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter;
      LinearLayout chapter = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_content;
      PlainTextView chapterContent = (PlainTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chapterContent == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_title;
      TextView chapterTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.recommend_book_cover;
      ShapeableImageView cover = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.recommend_book_cover_barrier;
      Barrier barrier2 = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.recommend_book_name;
      TextView bookName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.recommend_book_rating;
      StarView rating = (StarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all nine lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new RecommendBookBinding((ConstraintLayout) rootView, category, chapter,
          chapterContent, chapterTitle, cover, bookName, rating);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
