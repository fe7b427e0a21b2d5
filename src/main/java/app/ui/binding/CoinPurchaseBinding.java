/*
 * Binds a purchase layout rooted at a ConstraintLayout. bind looks up twelve child IDs, from
 * blank_view to tv_vouchers, and keeps nine fields including the root. The first absent ID, in
 * lookup order, ends bind with a NullPointerException naming it. The card, the container, the coin
 * image and the description must exist but are not stored. Changing them needs no new field, but
 * bind still throws if any of their IDs disappears.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CoinPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * blankView is typed as a plain View, so bind takes it without a cast, and any widget under
   * blank_view satisfies it.
   */
  @NonNull
  public final View blankView;

  /**
   * These field names differ from the IDs they come from: buy is tv_buy, coins is tv_coins, giveUp
   * is tv_give_up and price is tv_price.
   */
  @NonNull
  public final AppCompatTextView buy;

  @NonNull
  public final AppCompatTextView coins;

  @NonNull
  public final AppCompatTextView giveUp;

  @NonNull
  public final AppCompatTextView tvOffPercent;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView tvVouchers;

  public CoinPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull View blankView,
      @NonNull AppCompatTextView buy, @NonNull AppCompatTextView coins,
      @NonNull AppCompatTextView giveUp, @NonNull AppCompatTextView tvOffPercent,
      @NonNull AppCompatTextView tvOriginPrice, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView tvVouchers) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.buy = buy;
    this.coins = coins;
    this.giveUp = giveUp;
    this.tvOffPercent = tvOffPercent;
    this.tvOriginPrice = tvOriginPrice;
    this.price = price;
    this.tvVouchers = tvVouchers;
  }

  /**
   * Returns the constructor's ConstraintLayout, the root of the whole layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Only a break, which first sets id to the missing view's ID, reaches the code after this
    // block. Finding every view returns from inside it.
    missingId: {
      View blankView = ViewBindings.findChildViewById(rootView, R.id.blank_view);
      if (blankView == null) {
        id = R.id.blank_view;
        break missingId;
      }

      // card and cl_container are checked for presence only; neither gets a field.
      ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }

      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_container);
      if (clContainer == null) {
        id = R.id.cl_container;
        break missingId;
      }

      AppCompatTextView tvBuy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_buy);
      if (tvBuy == null) {
        id = R.id.tv_buy;
        break missingId;
      }

      AppCompatTextView tvCoins = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_coins);
      if (tvCoins == null) {
        id = R.id.tv_coins;
        break missingId;
      }

      // The cast here is to AppCompatImageView, not a text view. Changing the widget type under
      // tv_coins_image would fail this cast.
      AppCompatImageView tvCoinsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_coins_image);
      if (tvCoinsImage == null) {
        id = R.id.tv_coins_image;
        break missingId;
      }

      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      AppCompatTextView tvGiveUp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_give_up);
      if (tvGiveUp == null) {
        id = R.id.tv_give_up;
        break missingId;
      }

      AppCompatTextView tvOffPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_off_percent);
      if (tvOffPercent == null) {
        id = R.id.tv_off_percent;
        break missingId;
      }

      AppCompatTextView tvOriginPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_origin_price);
      if (tvOriginPrice == null) {
        id = R.id.tv_origin_price;
        break missingId;
      }

      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      AppCompatTextView tvVouchers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_vouchers);
      if (tvVouchers == null) {
        id = R.id.tv_vouchers;
        break missingId;
      }

      // The argument order must match the constructor: buy, coins, giveUp, tvOffPercent,
      // tvOriginPrice, price, tvVouchers. All of these are AppCompatTextView, so swapping two of them
      // still compiles.
      return new CoinPurchaseBinding((ConstraintLayout) rootView, blankView, tvBuy, tvCoins,
          tvGiveUp, tvOffPercent, tvOriginPrice, tvPrice, tvVouchers);
    }
    // Reached only after a break. The message carries the full resource name, such as one ending
    // in ":id/tv_price" when the price view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
