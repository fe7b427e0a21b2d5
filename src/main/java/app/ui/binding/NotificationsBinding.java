/*
 * Binds a notifications layout made of a head layout, four further ConstraintLayouts, four icons
 * and four unread TextViews. bind resolves all thirteen children by id in a fixed order: the five
 * layouts, then the icons, then the texts. The icons must exist for bind to succeed, but only the
 * nine layouts and texts become fields. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor; the class keeps no other state.
 */
public final class NotificationsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clComment;

  public final ConstraintLayout clFollow;

  public final ConstraintLayout clHead;

  public final ConstraintLayout clSystem;

  public final ConstraintLayout clWriter;

  public final TextView tvCommentUnread;

  public final TextView tvFollowUnread;

  public final TextView tvSystemUnread;

  public final TextView tvWriterUnread;

  public NotificationsBinding(ConstraintLayout rootView,
      ConstraintLayout clComment, ConstraintLayout clFollow,
      ConstraintLayout clHead, ConstraintLayout clSystem,
      ConstraintLayout clWriter, TextView tvCommentUnread,
      TextView tvFollowUnread, TextView tvSystemUnread,
      TextView tvWriterUnread) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clFollow = clFollow;
    this.clHead = clHead;
    this.clSystem = clSystem;
    this.clWriter = clWriter;
    this.tvCommentUnread = tvCommentUnread;
    this.tvFollowUnread = tvFollowUnread;
    this.tvSystemUnread = tvSystemUnread;
    this.tvWriterUnread = tvWriterUnread;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before every lookup so that a break leaves it on the view that was not found.
   * Because the icons are checked between the row layouts and the unread texts, a layout missing
   * both ic_follow and tv_follow_unread reports ic_follow.
   */
  public static NotificationsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cl_comment;
      ConstraintLayout clComment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_follow;
      ConstraintLayout clFollow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_system;
      ConstraintLayout clSystem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.cl_writer;
      ConstraintLayout clWriter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWriter == null) {
        break missingId;
      }

      // The icons are only required to be present; they are not kept in the binding.
      id = R.id.ic_comment;
      // The local is dropped after the null check, but its AppCompatImageView cast still runs, so
      // a wrong widget type under this id throws ClassCastException.
      AppCompatImageView icComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icComment == null) {
        break missingId;
      }

      id = R.id.ic_follow;
      AppCompatImageView icFollow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icFollow == null) {
        break missingId;
      }

      id = R.id.ic_system;
      AppCompatImageView icSystem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSystem == null) {
        break missingId;
      }

      id = R.id.ic_writer;
      AppCompatImageView icWriter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icWriter == null) {
        break missingId;
      }

      id = R.id.tv_comment_unread;
      TextView tvCommentUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUnread == null) {
        break missingId;
      }

      id = R.id.tv_follow_unread;
      TextView tvFollowUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUnread == null) {
        break missingId;
      }

      id = R.id.tv_system_unread;
      TextView tvSystemUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSystemUnread == null) {
        break missingId;
      }

      id = R.id.tv_writer_unread;
      TextView tvWriterUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWriterUnread == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, the five layouts, then the four unread
      // texts; swapping two arguments of the same type would compile but bind the wrong views.
      return new NotificationsBinding((ConstraintLayout) rootView, clComment, clFollow, clHead,
          clSystem, clWriter, tvCommentUnread, tvFollowUnread, tvSystemUnread, tvWriterUnread);
    }
    // Reached only through a break, so id always holds a resource that was searched for and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
