/*
 * Binds a wallet top-up screen rooted in a CoordinatorLayout. bind checks nineteen child IDs in a
 * fixed order, from the top-up button through the toolbar and app bar to the coin, gems and
 * voucher texts. It builds the binding from nine of the found views. Callers use the fields to
 * reach the top-up button, the help icon, the unlock and two history rows, the toolbar and the
 * three balance texts. The first absent ID stops the search and is reported by name in a
 * NullPointerException, and a root of another type fails at the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class WalletTopUpBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton topUpButton;

  @NonNull
  public final AppCompatImageView walletHelp;

  @NonNull
  public final LinearLayout myUnlock;

  @NonNull
  public final LinearLayout topUpHistory;

  @NonNull
  public final LinearLayout vouchersHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView coinValue;

  @NonNull
  public final TextView gemsValue;

  @NonNull
  public final TextView voucherValue;

  /**
   * Parameters are positional and match the field order. The three TextViews at the end receive
   * the coin, gems and voucher value views, not the description views, which bind checks but does
   * not pass.
   */
  public WalletTopUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton topUpButton, @NonNull AppCompatImageView walletHelp,
      @NonNull LinearLayout myUnlock, @NonNull LinearLayout topUpHistory,
      @NonNull LinearLayout vouchersHistory, @NonNull Toolbar toolbar,
      @NonNull TextView coinValue, @NonNull TextView gemsValue, @NonNull TextView voucherValue) {
    this.rootView = rootView;
    this.topUpButton = topUpButton;
    this.walletHelp = walletHelp;
    this.myUnlock = myUnlock;
    this.topUpHistory = topUpHistory;
    this.vouchersHistory = vouchersHistory;
    this.toolbar = toolbar;
    this.coinValue = coinValue;
    this.gemsValue = gemsValue;
    this.voucherValue = voucherValue;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTopUpBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the message after the block can name the missing
    // view. Because the nineteen checks run in order, a layout lacking both tv_gems_des and
    // tv_voucher_value reports only tv_gems_des, since it is searched first.
    int id;
    missingId: {
      id = R.id.btn_top_up;
      MaterialButton btnTopUp = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      // These three RelativeLayouts and the three icons below must all be found for bind to
      // succeed, yet none of them reaches the constructor.
      id = R.id.clickCoin;
      RelativeLayout clickCoin = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clickCoin == null) {
        break missingId;
      }

      id = R.id.clickGems;
      RelativeLayout clickGems = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clickGems == null) {
        break missingId;
      }

      id = R.id.clickVoucher;
      RelativeLayout clickVoucher = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clickVoucher == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      AppCompatImageView icCoin = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_gems;
      AppCompatImageView icGems = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icGems == null) {
        break missingId;
      }

      id = R.id.ic_vouchers;
      AppCompatImageView icVouchers = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icVouchers == null) {
        break missingId;
      }

      id = R.id.iv_wallet_help;
      AppCompatImageView ivWalletHelp = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHelp == null) {
        break missingId;
      }

      id = R.id.ll_my_unlock;
      LinearLayout llMyUnlock = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMyUnlock == null) {
        break missingId;
      }

      id = R.id.ll_topup_history;
      LinearLayout llTopupHistory = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTopupHistory == null) {
        break missingId;
      }

      id = R.id.ll_vouchers_history;
      LinearLayout llVouchersHistory = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llVouchersHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This ID is taken from the com.appsflyer R class, not the app's R used by every other
      // lookup. getResourceName below still resolves it for the message if the view is absent.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_coin_des;
      TextView tvCoinDes = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDes == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_gems_des;
      TextView tvGemsDes = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGemsDes == null) {
        break missingId;
      }

      id = R.id.tv_gems_value;
      TextView tvGemsValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGemsValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher_des;
      TextView tvVoucherDes = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDes == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      TextView tvVoucherValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. Only now is rootView cast to
      // CoordinatorLayout, so a wrong root type surfaces after the ID checks.
      return new WalletTopUpBinding((CoordinatorLayout) rootView, btnTopUp, ivWalletHelp, llMyUnlock,
          llTopupHistory, llVouchersHistory, toolbar, tvCoinValue, tvGemsValue, tvVoucherValue);
    }
    // Runs for whichever lookup broke out first. The text is the fixed prefix followed by that
    // ID's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
