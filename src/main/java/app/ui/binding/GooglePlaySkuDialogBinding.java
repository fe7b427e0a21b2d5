/*
 * Holds typed references to the views of one item_google_play_sku_dialog row, rooted at a
 * ConstraintLayout. bind checks seven ids one after another below the root and stops at the first
 * one that is absent, throwing a NullPointerException that names it. Only when all seven resolve
 * does it build the binding. The fields are final and set once by the constructor, so a binding
 * always points at the views it was made from, and getRoot returns that same root.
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
 * View binding for R.layout.item_google_play_sku_dialog, written from what its callers read: the root and the
 * views under these ids.
 */
public final class GooglePlaySkuDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinNumText;

  @NonNull
  public final TextView itemProductBadge;

  @NonNull
  public final ImageView itemProductSelected;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView tvSkuVouchers;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are reachable without a
   * cast.
   */
  @NonNull
  public final View tvSkuVouchersPrizeGroup;

  public GooglePlaySkuDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinNumText, @NonNull TextView itemProductBadge, @NonNull ImageView itemProductSelected, @NonNull TextView priceText, @NonNull TextView prizeText, @NonNull TextView tvSkuVouchers, @NonNull View tvSkuVouchersPrizeGroup) {
    this.rootView = rootView;
    this.coinNumText = coinNumText;
    this.itemProductBadge = itemProductBadge;
    this.itemProductSelected = itemProductSelected;
    this.priceText = priceText;
    this.prizeText = prizeText;
    this.tvSkuVouchers = tvSkuVouchers;
    this.tvSkuVouchersPrizeGroup = tvSkuVouchersPrizeGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePlaySkuDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the first missing one is named in the error.
    int id;
    // Lookups run in the field order below. If both price_text and prize_text are missing, the
    // error names price_text because it is tried first.
    missingId: {
      id = R.id.coin_num_text;
      TextView coinNumText = ViewBindings.findChildViewById(rootView, id);
      if (coinNumText == null) {
        break missingId;
      }

      id = R.id.item_product_badge;
      TextView itemProductBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemProductBadge == null) {
        break missingId;
      }

      id = R.id.item_product_selected;
      ImageView itemProductSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemProductSelected == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.prize_text;
      TextView prizeText = ViewBindings.findChildViewById(rootView, id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers;
      TextView tvSkuVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVouchers == null) {
        break missingId;
      }

      id = R.id.tv_sku_vouchers_prize_group;
      View tvSkuVouchersPrizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuVouchersPrizeGroup == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException for
      // any root that is not a ConstraintLayout.
      return new GooglePlaySkuDialogBinding((ConstraintLayout) rootView, coinNumText, itemProductBadge, itemProductSelected, priceText, prizeText, tvSkuVouchers, tvSkuVouchersPrizeGroup);
    }
    // id still holds the failed lookup's id here, because each break happens right after that id
    // is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
