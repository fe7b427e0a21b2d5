/*
 * Binds one product SKU item: badge, local price, a selection marker view, title, vouchers texts
 * and a prize group under a ConstraintLayout root. bind checks eight child ids on rootView through
 * v0_2.x and treats a null result as a missing view, throwing a NullPointerException that names
 * it. Otherwise it builds the binding from seven of those views plus rootView, and b() returns
 * that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.play.core.assetpacks.v0_2;

public final class ProductSkuItemBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView localPriceText;

  @NonNull
  public final View selectedView;

  @NonNull
  public final AppCompatTextView skuTitleText;

  @NonNull
  public final AppCompatTextView skuVouchersText;

  @NonNull
  public final AppCompatTextView skuVouchersPrizeText;

  @NonNull
  public final ConstraintLayout prizeGroup;

  public ProductSkuItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView badgeText,
      @NonNull TextView localPriceText, @NonNull View selectedView,
      @NonNull AppCompatTextView skuTitleText, @NonNull AppCompatTextView skuVouchersText,
      @NonNull AppCompatTextView skuVouchersPrizeText, @NonNull ConstraintLayout prizeGroup) {
    this.rootLayout = rootLayout;
    this.badgeText = badgeText;
    this.localPriceText = localPriceText;
    this.selectedView = selectedView;
    this.skuTitleText = skuTitleText;
    this.skuVouchersText = skuVouchersText;
    this.skuVouchersPrizeText = skuVouchersPrizeText;
    this.prizeGroup = prizeGroup;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }

  @NonNull
  public static ProductSkuItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, so only the earliest missing id is
    // ever reported.
    missingId: {
      id = R.id.item_product_badge;
      TextView badgeText = (TextView) v0_2.x(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.item_product_local_price;
      TextView localPriceText = (TextView) v0_2.x(rootView, id);
      if (localPriceText == null) {
        break missingId;
      }

      id = R.id.item_product_selected;
      // selectedView is kept as a plain View with no cast, so a view of any type with
      // item_product_selected is accepted.
      View selectedView = v0_2.x(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      AppCompatTextView skuTitleText = (AppCompatTextView) v0_2.x(rootView, id);
      if (skuTitleText == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers;
      AppCompatTextView skuVouchersText = (AppCompatTextView) v0_2.x(rootView, id);
      if (skuVouchersText == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize;
      AppCompatTextView skuVouchersPrizeText = (AppCompatTextView) v0_2.x(rootView, id);
      if (skuVouchersPrizeText == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize_group;
      ConstraintLayout prizeGroup = (ConstraintLayout) v0_2.x(rootView, id);
      if (prizeGroup == null) {
        break missingId;
      }

      // The prize icon must exist for bind to succeed, but the constructor receives no parameter
      // for it and the binding does not keep it.
      id = R.id.tv_sku_vouchers_prize_icon;
      AppCompatImageView skuVouchersPrizeIcon = (AppCompatImageView) v0_2.x(rootView, id);
      if (skuVouchersPrizeIcon == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when the item root is not a
      // ConstraintLayout, after every id check has passed.
      return new ProductSkuItemBinding((ConstraintLayout) rootView, badgeText, localPriceText,
          selectedView, skuTitleText, skuVouchersText, skuVouchersPrizeText, prizeGroup);
    }
    // For example, a layout without tv_sku_vouchers_prize_group breaks out with id still holding
    // that value, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
