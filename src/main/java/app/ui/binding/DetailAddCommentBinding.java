/*
 * Holds the views of the detail_add_a_comment layout. bind takes an already inflated root, looks
 * up the add-comment text, the score, its unit and the comment count by id, and wraps them in a
 * binding. The binding exposes them as public final fields and the root through getRoot. The
 * layout must be inflated by the caller before bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.detail_add_a_comment, written from what its callers read: the root and the
 * views under these ids.
 */
public final class DetailAddCommentBinding implements ViewBinding {
  /**
   * The bound root, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView detailCommentAdd;

  @NonNull
  public final TextView detailCommentBookScore;

  /**
   * The score and its unit are two separate TextViews, so the layout must contain both ids.
   */
  @NonNull
  public final TextView detailCommentBookScoreUnit;

  @NonNull
  public final TextView detailCommentNum;

  /**
   * Stores what it is given without checks; bind reaches this only after all four lookups succeed.
   */
  public DetailAddCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailCommentAdd, @NonNull TextView detailCommentBookScore, @NonNull TextView detailCommentBookScoreUnit, @NonNull TextView detailCommentNum) {
    this.rootView = rootView;
    this.detailCommentAdd = detailCommentAdd;
    this.detailCommentBookScore = detailCommentBookScore;
    this.detailCommentBookScoreUnit = detailCommentBookScoreUnit;
    this.detailCommentNum = detailCommentNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailAddCommentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // The lookups go detail_comment_add, detail_comment_book_score,
    // detail_comment_book_score_unit, detail_comment_num. A null at any step breaks out with id
    // still set to that step's id.
    missingId: {
      id = R.id.detail_comment_add;
      TextView detailCommentAdd = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentAdd == null) {
        break missingId;
      }

      id = R.id.detail_comment_book_score;
      TextView detailCommentBookScore = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentBookScore == null) {
        break missingId;
      }

      id = R.id.detail_comment_book_score_unit;
      TextView detailCommentBookScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentBookScoreUnit == null) {
        break missingId;
      }

      id = R.id.detail_comment_num;
      TextView detailCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentNum == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though
      // every child was found.
      return new DetailAddCommentBinding((ConstraintLayout) rootView, detailCommentAdd, detailCommentBookScore, detailCommentBookScoreUnit, detailCommentNum);
    }
    // Only reached through a break; the failing id's resource name is put into the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
