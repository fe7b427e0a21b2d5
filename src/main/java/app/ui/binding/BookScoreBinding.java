/*
 * Holds typed references to a rating layout's score widget and its cancel and submit texts. bind
 * checks five child IDs in a fixed order, keeps three of them, and throws on the first one absent,
 * naming it by resource name. The root is cast to ConstraintLayout only once every check has
 * passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.ScoreView;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScoreView score;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView submit;

  public BookScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ScoreView score,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView submit) {
    this.rootView = rootView;
    this.score = score;
    this.cancel = cancel;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookScoreBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path with id
    // still holding the last searched ID. For example, if the cancel text is missing, the message
    // ends with the resource name of R.id.rate_cancel.
    missingId: {
      id = R.id.book_score;
      ScoreView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.rate_cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Content and title must be present but are not kept as fields.
      id = R.id.rate_content;
      AppCompatTextView rateContent = ViewBindings.findChildViewById(rootView, id);
      if (rateContent == null) {
        break missingId;
      }

      id = R.id.rate_submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.rate_title;
      AppCompatTextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new BookScoreBinding((ConstraintLayout) rootView, score, cancel, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
