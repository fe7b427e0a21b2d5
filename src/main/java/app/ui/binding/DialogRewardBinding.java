/*
 * Binds a reward dialog layout, exposing its close button, a ViewPager2, the gift info block and
 * the user head area. bind checks thirteen ids below the root in a fixed order and throws, naming
 * the first one missing. The tab, the send count and the three head images and cards must exist
 * but are not kept. Unlike the other bindings, this one casts the root before the remaining
 * lookups. Its constructor also takes views in a different order from the field declarations.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogRewardClose;

  @NonNull
  public final ViewPager2 mainTypePager;

  @NonNull
  public final ConstraintLayout sendGiftInfo;

  @NonNull
  public final ConstraintLayout userHeadView;

  /**
   * Arguments run root, close, userHeadView, pager, sendGiftInfo, which is not the order in which
   * the fields are declared. Passing the two ConstraintLayout arguments in swapped positions
   * compiles but binds the wrong views.
   */
  public DialogRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogRewardClose, @NonNull ConstraintLayout userHeadView,
      @NonNull ViewPager2 mainTypePager, @NonNull ConstraintLayout sendGiftInfo) {
    this.rootView = rootView;
    this.dialogRewardClose = dialogRewardClose;
    this.userHeadView = userHeadView;
    this.mainTypePager = mainTypePager;
    this.sendGiftInfo = sendGiftInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the written order, and each miss leaves id set to the failing constant before
   * the break.
   */
  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_reward_close;
      AppCompatImageView dialogRewardClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardClose == null) {
        break missingId;
      }

      // The root is cast here, after only the close button has been found. A non-ConstraintLayout
      // root that has a close button throws ClassCastException. A root missing the close button
      // throws the missing-view error instead.
      ConstraintLayout dialogRewardContainer = (ConstraintLayout) rootView;
      id = R.id.main_type_pager;
      ViewPager2 mainTypePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mainTypePager == null) {
        break missingId;
      }

      id = R.id.main_type_tab;
      // The view under main_type_tab must be a TextView or a subclass, or this cast throws
      // ClassCastException.
      TextView mainTypeTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTypeTab == null) {
        break missingId;
      }

      id = R.id.reward_view;
      ConstraintLayout rewardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.send_gift_info;
      ConstraintLayout sendGiftInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendGiftInfo == null) {
        break missingId;
      }

      id = R.id.send_num;
      AppCompatTextView sendNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
        break missingId;
      }

      // The three head images and their three cards are all required; removing any of them from
      // the layout makes bind throw even though none is stored.
      id = R.id.user_head1;
      CircleImageView userHead1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHead1 == null) {
        break missingId;
      }

      id = R.id.user_head2;
      CircleImageView userHead2 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHead2 == null) {
        break missingId;
      }

      id = R.id.user_head3;
      CircleImageView userHead3 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHead3 == null) {
        break missingId;
      }

      id = R.id.user_head_card1;
      CardView userHeadCard1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userHeadCard1 == null) {
        break missingId;
      }

      id = R.id.user_head_card2;
      CardView userHeadCard2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userHeadCard2 == null) {
        break missingId;
      }

      id = R.id.user_head_card3;
      CardView userHeadCard3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userHeadCard3 == null) {
        break missingId;
      }

      id = R.id.user_head_view;
      ConstraintLayout userHeadView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userHeadView == null) {
        break missingId;
      }

      // The root layout is passed as the root.
      return new DialogRewardBinding(dialogRewardContainer, dialogRewardClose, userHeadView,
          mainTypePager, sendGiftInfo);
    }
    // Example: if only user_head_card2 is absent, id still holds that constant here and the
    // message names id/user_head_card2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
