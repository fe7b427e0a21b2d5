/*
 * Holds typed references to a LinearLayout-rooted layout: an action area with unlock buttons and
 * an auto-unlock checkbox, a recharge area, a dedicated-balance area and three balance value
 * texts. The static bind method looks up every required id in a fixed order and stops at the first
 * missing one. That id is turned into its resource name for a NullPointerException. Otherwise the
 * found views go to the constructor, which only stores them, and getRoot returns the root for the
 * caller to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout actionGroup;

  @NonNull
  public final AppCompatCheckBox autoUnlock;

  @NonNull
  public final TextView buttonUnlock;

  @NonNull
  public final TextView buttonUnlockBulk;

  @NonNull
  public final TextView chapterDesc;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final AppCompatTextView dedicatedAvailable;

  @NonNull
  public final LinearLayout dedicatedContainer;

  @NonNull
  public final AppCompatImageView dedicatedTips;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ConstraintLayout rechargeButton;

  @NonNull
  public final TextView rechargeCoin;

  @NonNull
  public final LinearLayout rechargeGroup;

  @NonNull
  public final TextView rechargeMore;

  @NonNull
  public final TextView rechargePrice;

  @NonNull
  public final AppCompatTextView tvCoinValue;

  @NonNull
  public final AppCompatTextView tvGemsValue;

  @NonNull
  public final AppCompatTextView tvVoucherValue;

  /**
   * Stores the given views without checking them; only bind verifies that each one exists and has
   * the declared type.
   */
  public SubscribeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionGroup,
      @NonNull AppCompatCheckBox autoUnlock, @NonNull TextView buttonUnlock,
      @NonNull TextView buttonUnlockBulk, @NonNull TextView chapterDesc,
      @NonNull TextView chapterTitle, @NonNull AppCompatTextView dedicatedAvailable,
      @NonNull LinearLayout dedicatedContainer, @NonNull AppCompatImageView dedicatedTips,
      @NonNull TextView discountPrice, @NonNull ConstraintLayout rechargeButton,
      @NonNull TextView rechargeCoin, @NonNull LinearLayout rechargeGroup,
      @NonNull TextView rechargeMore, @NonNull TextView rechargePrice,
      @NonNull AppCompatTextView tvCoinValue, @NonNull AppCompatTextView tvGemsValue,
      @NonNull AppCompatTextView tvVoucherValue) {
    this.root = rootView;
    this.actionGroup = actionGroup;
    this.autoUnlock = autoUnlock;
    this.buttonUnlock = buttonUnlock;
    this.buttonUnlockBulk = buttonUnlockBulk;
    this.chapterDesc = chapterDesc;
    this.chapterTitle = chapterTitle;
    this.dedicatedAvailable = dedicatedAvailable;
    this.dedicatedContainer = dedicatedContainer;
    this.dedicatedTips = dedicatedTips;
    this.discountPrice = discountPrice;
    this.rechargeButton = rechargeButton;
    this.rechargeCoin = rechargeCoin;
    this.rechargeGroup = rechargeGroup;
    this.rechargeMore = rechargeMore;
    this.rechargePrice = rechargePrice;
    this.tvCoinValue = tvCoinValue;
    this.tvGemsValue = tvGemsValue;
    this.tvVoucherValue = tvVoucherValue;
  }

  @Override
  public final View getRoot() {
    // Returns the stored root view itself.
    return root;
  }

  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Any break exits this labeled block past the return statement and lands on the exception code
    // below it; only a run where every lookup is non-null builds the binding.
    missingId: {
      // Must be present for bind to succeed, but is not stored in any field.
      id = R.id.cl_balance;
      ConstraintLayout clBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      // Cast to AppCompatTextView even though the id reads like an image, so the layout must use a
      // text view for it.
      id = R.id.iv_wallet_help;
      AppCompatTextView ivWalletHelp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHelp == null) {
        break missingId;
      }

      id = R.id.subscribe_action_group;
      LinearLayout actionGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      // Field names drop the subscribe_ prefix of their ids; for example, autoUnlock is found
      // through subscribe_auto_unlock, so searching layouts by field name will not find the id.
      id = R.id.subscribe_auto_unlock;
      AppCompatCheckBox autoUnlock = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlock == null) {
        break missingId;
      }

      id = R.id.subscribe_button_unlock;
      TextView buttonUnlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlock == null) {
        break missingId;
      }

      id = R.id.subscribe_button_unlock_bulk;
      TextView buttonUnlockBulk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlockBulk == null) {
        break missingId;
      }

      id = R.id.subscribe_chapter_desc;
      TextView chapterDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chapterDesc == null) {
        break missingId;
      }

      id = R.id.subscribe_chapter_title;
      TextView chapterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_available;
      AppCompatTextView dedicatedAvailable = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dedicatedAvailable == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_container;
      LinearLayout dedicatedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dedicatedContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_dedicated_tips;
      AppCompatImageView dedicatedTips = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dedicatedTips == null) {
        break missingId;
      }

      id = R.id.subscribe_discount_price;
      TextView discountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so this view is a container, not a Button subclass; changing its
      // tag in the layout requires changing the field type here.
      id = R.id.subscribe_recharge_button;
      ConstraintLayout rechargeButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_recharge_coin;
      TextView rechargeCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeCoin == null) {
        break missingId;
      }

      id = R.id.subscribe_recharge_group;
      LinearLayout rechargeGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rechargeGroup == null) {
        break missingId;
      }

      id = R.id.subscribe_recharge_more;
      TextView rechargeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeMore == null) {
        break missingId;
      }

      id = R.id.subscribe_recharge_price;
      TextView rechargePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargePrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      AppCompatTextView tvCoinValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      // This image and the two other image lookups that follow the balance values are checked for
      // presence only; none is passed to the constructor.
      id = R.id.tv_coin_value_img;
      AppCompatImageView tvCoinValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValueImg == null) {
        break missingId;
      }

      id = R.id.tv_gem_value_img;
      AppCompatImageView tvGemValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvGemValueImg == null) {
        break missingId;
      }

      id = R.id.tv_gems_value;
      AppCompatTextView tvGemsValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGemsValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      AppCompatTextView tvVoucherValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // Last check in the sequence; if several views are missing, the one reported is the first in
      // this order, not this one.
      id = R.id.tv_voucher_value_img;
      AppCompatImageView tvVoucherValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValueImg == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root class shows up as
      // ClassCastException, never as the missing-view message.
      return new SubscribeBinding((LinearLayout) rootView, actionGroup, autoUnlock, buttonUnlock,
          buttonUnlockBulk, chapterDesc, chapterTitle, dedicatedAvailable, dedicatedContainer,
          dedicatedTips, discountPrice, rechargeButton, rechargeCoin, rechargeGroup, rechargeMore,
          rechargePrice, tvCoinValue, tvGemsValue, tvVoucherValue);
    }
    // Gives the package:type/entry form; for example, if subscribe_recharge_more is the first
    // missing id, the message ends in "<package>:id/subscribe_recharge_more".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name, so the failure points at the layout
    // id rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
