/*
 * Wraps a comment-editing layout whose root is a ScrollView and exposes seven of its children as
 * final public fields. bind looks each child up by resource id in a fixed order and casts it to
 * its expected widget type. It then either builds the binding or throws with the name of the first
 * id it could not find. getRoot returns the ScrollView so the caller can attach the whole tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.framework.common.ui.bookdetail.ScoreView;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CommentEditBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so it is the same object as that argument.
   */
  public final ScrollView rootView;

  public final TextView chaptersContent;

  public final FrameLayout commentCenter;

  public final AppCompatImageView commentEditClose;

  public final TextView commentEditCount;

  public final EditText commentEditInput;

  public final TextView commentEditSubmit;

  public final ScoreView scoreView;

  public CommentEditBinding(ScrollView rootView, TextView chaptersContent,
      FrameLayout commentCenter, AppCompatImageView commentEditClose,
      TextView commentEditCount, EditText commentEditInput,
      TextView commentEditSubmit, ScoreView scoreView) {
    this.rootView = rootView;
    this.chaptersContent = chaptersContent;
    this.commentCenter = commentCenter;
    this.commentEditClose = commentEditClose;
    this.commentEditCount = commentEditCount;
    this.commentEditInput = commentEditInput;
    this.commentEditSubmit = commentEditSubmit;
    this.scoreView = scoreView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before every lookup, so when a lookup returns null and the code breaks out of
   * the labelled block, id still holds the failing resource. Example: if both comment_edit_count
   * and score_view are absent, the count lookup fails first and only its name is reported.
   */
  public static CommentEditBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chapters_paragraph_content;
      TextView chaptersContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chaptersContent == null) {
        break missingId;
      }

      id = R.id.comment_center_view;
      FrameLayout commentCenter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentCenter == null) {
        break missingId;
      }

      id = R.id.comment_edit_close;
      AppCompatImageView commentEditClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentEditClose == null) {
        break missingId;
      }

      id = R.id.comment_edit_count;
      TextView commentEditCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentEditCount == null) {
        break missingId;
      }

      id = R.id.comment_edit_input;
      EditText commentEditInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (commentEditInput == null) {
        break missingId;
      }

      id = R.id.comment_edit_submit;
      TextView commentEditSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentEditSubmit == null) {
        break missingId;
      }

      id = R.id.score_view;
      ScoreView scoreView = (ScoreView) ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException unless the
      // layout's root is a ScrollView.
      return new CommentEditBinding((ScrollView) rootView, chaptersContent, commentCenter,
          commentEditClose, commentEditCount, commentEditInput, commentEditSubmit, scoreView);
    }
    // The label missingId and this local can share a name because labels have their own namespace;
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
