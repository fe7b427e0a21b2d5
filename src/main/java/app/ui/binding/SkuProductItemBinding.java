/*
 * Binds a product item laid out in a ConstraintLayout. bind looks up eight child IDs in order,
 * exits the labeled block at the first one that is null, and builds the binding from the root plus
 * six of the found views. The fields then let callers reach the badge, local price, title,
 * vouchers text, voucher prize text and prize group. A missing ID produces a NullPointerException
 * carrying its resource name, and a root that is not a ConstraintLayout fails at the cast on
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;

public final class SkuProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView localPrice;

  @NonNull
  public final AppCompatTextView skuTitle;

  @NonNull
  public final AppCompatTextView skuVouchers;

  @NonNull
  public final AppCompatTextView skuVouchersPrize;

  /**
   * Holds the view found under tv_sku_vouchers_prize_group, which is a separate ConstraintLayout
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout prizeGroup;

  public SkuProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull TextView localPrice, @NonNull AppCompatTextView skuTitle,
      @NonNull AppCompatTextView skuVouchers, @NonNull AppCompatTextView skuVouchersPrize,
      @NonNull ConstraintLayout prizeGroup) {
    this.rootView = rootView;
    this.badge = badge;
    this.localPrice = localPrice;
    this.skuTitle = skuTitle;
    this.skuVouchers = skuVouchers;
    this.skuVouchersPrize = skuVouchersPrize;
    this.prizeGroup = prizeGroup;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuProductItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, once the block is left early, it names the view that
    // failed. For example, with the badge present and the local price absent, the message carries
    // the item_product_local_price name.
    int id;
    missingId: {
      id = R.id.item_product_badge;
      TextView itemProductBadge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemProductBadge == null) {
        break missingId;
      }

      id = R.id.item_product_local_price;
      TextView itemProductLocalPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemProductLocalPrice == null) {
        break missingId;
      }

      id = R.id.item_product_top;
      ConstraintLayout itemProductTop = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemProductTop == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      AppCompatTextView tvSkuTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers;
      AppCompatTextView tvSkuVouchers = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVouchers == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize;
      AppCompatTextView tvSkuVouchersPrize = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVouchersPrize == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize_group;
      ConstraintLayout tvSkuVouchersPrizeGroup = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVouchersPrizeGroup == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize_icon;
      AppCompatImageView tvSkuVouchersPrizeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVouchersPrizeIcon == null) {
        break missingId;
      }

      // Arguments are positional: the badge and local price TextViews come first, then the three
      // AppCompatTextViews in title, vouchers, prize order, then the prize group. The
      // item_product_top and prize-icon views are checked above but not passed.
      return new SkuProductItemBinding((ConstraintLayout) rootView, itemProductBadge,
          itemProductLocalPrice, tvSkuTitle, tvSkuVouchers, tvSkuVouchersPrize,
          tvSkuVouchersPrizeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
