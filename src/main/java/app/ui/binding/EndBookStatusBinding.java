/*
 * Ties the views of one inflated end_book_status_layout tree to typed fields. bind searches the
 * tree under a given root for each of five ids in turn and builds the binding only when all are
 * found. The first missing id aborts the search with a NullPointerException that names it. The
 * constructor stores the views as given without checks, and getRoot hands back the
 * ConstraintLayout root for the caller to attach or return.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.end_book_status_layout, written from what its callers read: the root and the
 * views under these ids.
 */
public final class EndBookStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authorFollow;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final TextView statusText;

  /**
   * Takes views that were already found. Only bind checks them, so a direct caller must pass the
   * matching views itself.
   */
  public EndBookStatusBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout authorFollow, @NonNull ImageView followIcon, @NonNull TextView followText, @NonNull TextView statusDesc, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.authorFollow = authorFollow;
    this.followIcon = followIcon;
    this.followText = followText;
    this.statusDesc = statusDesc;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EndBookStatusBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the error path with id still set to the missing view. For example, with
    // author_follow present and follow_icon absent, the message names follow_icon.
    missingId: {
      id = R.id.author_follow;
      LinearLayout authorFollow = ViewBindings.findChildViewById(rootView, id);
      if (authorFollow == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.status_desc;
      TextView statusDesc = ViewBindings.findChildViewById(rootView, id);
      if (statusDesc == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new EndBookStatusBinding((ConstraintLayout) rootView, authorFollow, followIcon, followText, statusDesc, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
