/*
 * Holds the views of the book_detail_item_top_fans layout. bind finds the look-all icon, the
 * reward text and three user head images beneath an inflated root, then builds the binding that
 * keeps them as public final fields. Callers read the widgets through those fields and the root
 * through getRoot. The layout has to be inflated elsewhere first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ficcaopop.com.R;

/**
 * View binding for R.layout.book_detail_item_top_fans, written from what its callers read: the root and the
 * views under these ids.
 */
public final class BookDetailTopFansBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLookAll;

  @NonNull
  public final TextView tvReward;

  /**
   * Each of the three head images has its own field and id, so the layout must hold all three for
   * bind to succeed.
   */
  @NonNull
  public final ImageView userHead1;

  @NonNull
  public final ImageView userHead2;

  @NonNull
  public final ImageView userHead3;

  /**
   * Takes the views as they are, with no null checks; bind supplies them only after finding every
   * one.
   */
  public BookDetailTopFansBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLookAll, @NonNull TextView tvReward, @NonNull ImageView userHead1, @NonNull ImageView userHead2, @NonNull ImageView userHead3) {
    this.rootView = rootView;
    this.ivLookAll = ivLookAll;
    this.tvReward = tvReward;
    this.userHead1 = userHead1;
    this.userHead2 = userHead2;
    this.userHead3 = userHead3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailTopFansBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // The lookups run in the order iv_look_all, tv_reward, user_head1, user_head2, user_head3, and
    // the first null ends the block. A layout lacking both user_head2 and user_head3 reports only
    // user_head2.
    missingId: {
      id = R.id.iv_look_all;
      ImageView ivLookAll = ViewBindings.findChildViewById(rootView, id);
      if (ivLookAll == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.user_head1;
      ImageView userHead1 = ViewBindings.findChildViewById(rootView, id);
      if (userHead1 == null) {
        break missingId;
      }

      id = R.id.user_head2;
      ImageView userHead2 = ViewBindings.findChildViewById(rootView, id);
      if (userHead2 == null) {
        break missingId;
      }

      id = R.id.user_head3;
      ImageView userHead3 = ViewBindings.findChildViewById(rootView, id);
      if (userHead3 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // five lookups have succeeded.
      return new BookDetailTopFansBinding((ConstraintLayout) rootView, ivLookAll, tvReward, userHead1, userHead2, userHead3);
    }
    // id still holds the lookup that returned null, so the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
