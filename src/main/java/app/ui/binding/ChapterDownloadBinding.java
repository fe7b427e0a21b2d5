/*
 * Holds typed references to the views of a screen layout whose root is a CoordinatorLayout. The
 * static bind method is the entry point. It looks up each required child id in a fixed order and
 * stops at the first one that is absent. If all are found, it passes them to the constructor,
 * which only stores them. A missing view is reported by its resource name, and getRoot hands the
 * root back so the caller can attach it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ChapterDownloadBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppCompatCheckBox autoLoadSwitch;

  @NonNull
  public final AppCompatTextView autoLoadSwitchDesc;

  @NonNull
  public final MaterialButton chapterDownloadUnlock;

  @NonNull
  public final RecyclerView downloadListView;

  @NonNull
  public final AppCompatTextView downloadUnlockCoin;

  @NonNull
  public final AppCompatImageView downloadUnlockCoinImg;

  @NonNull
  public final AppCompatTextView downloadUnlockNum;

  @NonNull
  public final StatusLayout subPageState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCoinValue;

  @NonNull
  public final AppCompatTextView tvGemsValue;

  @NonNull
  public final AppCompatTextView tvVoucherValue;

  /**
   * Does no lookups or null checks of its own; bind checks every view and type before calling it,
   * so building the binding directly skips those guarantees.
   */
  public ChapterDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox autoLoadSwitch, @NonNull AppCompatTextView autoLoadSwitchDesc,
      @NonNull MaterialButton chapterDownloadUnlock, @NonNull RecyclerView downloadListView,
      @NonNull AppCompatTextView downloadUnlockCoin,
      @NonNull AppCompatImageView downloadUnlockCoinImg,
      @NonNull AppCompatTextView downloadUnlockNum, @NonNull StatusLayout subPageState,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCoinValue,
      @NonNull AppCompatTextView tvGemsValue, @NonNull AppCompatTextView tvVoucherValue) {
    this.root = rootView;
    this.autoLoadSwitch = autoLoadSwitch;
    this.autoLoadSwitchDesc = autoLoadSwitchDesc;
    this.chapterDownloadUnlock = chapterDownloadUnlock;
    this.downloadListView = downloadListView;
    this.downloadUnlockCoin = downloadUnlockCoin;
    this.downloadUnlockCoinImg = downloadUnlockCoinImg;
    this.downloadUnlockNum = downloadUnlockNum;
    this.subPageState = subPageState;
    this.toolbar = toolbar;
    this.tvCoinValue = tvCoinValue;
    this.tvGemsValue = tvGemsValue;
    this.tvVoucherValue = tvVoucherValue;
  }

  @Override
  public final View getRoot() {
    // Returns the stored root, which is the view the caller attaches or inflates into, not a copy.
    return root;
  }

  @NonNull
  public static ChapterDownloadBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup returns null, id still names the view that was
    // not found when control reaches the error path.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the code that builds
    // the exception; only a run with every lookup non-null reaches the constructor call.
    missingId: {
      // The app bar must be present for bind to succeed, but it is not kept in a field.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.auto_load_switch;
      AppCompatCheckBox autoLoadSwitch = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (autoLoadSwitch == null) {
        break missingId;
      }

      id = R.id.auto_load_switch_desc;
      AppCompatTextView autoLoadSwitchDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoLoadSwitchDesc == null) {
        break missingId;
      }

      id = R.id.chapter_download_unlock;
      MaterialButton chapterDownloadUnlock = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (chapterDownloadUnlock == null) {
        break missingId;
      }

      // Required like the other views but not exposed on the binding, so removing it from the
      // layout still makes bind throw.
      id = R.id.cl_balance;
      ConstraintLayout clBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.download_list_view;
      RecyclerView downloadListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (downloadListView == null) {
        break missingId;
      }

      id = R.id.download_unlock_coin;
      AppCompatTextView downloadUnlockCoin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadUnlockCoin == null) {
        break missingId;
      }

      id = R.id.download_unlock_coin_img;
      AppCompatImageView downloadUnlockCoinImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadUnlockCoinImg == null) {
        break missingId;
      }

      id = R.id.download_unlock_num;
      AppCompatTextView downloadUnlockNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadUnlockNum == null) {
        break missingId;
      }

      // Despite the id, the view is cast to AppCompatTextView, so the layout must declare a text
      // view here; an image view with this id would throw ClassCastException.
      id = R.id.iv_wallet_help;
      AppCompatTextView ivWalletHelp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHelp == null) {
        break missingId;
      }

      id = R.id.select_title;
      AppCompatTextView selectTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.sub_page_state;
      StatusLayout subPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (subPageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      AppCompatTextView tvCoinValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      // This and the next image lookup, and the one after the voucher value, are presence checks
      // only; none of the three is passed to the constructor.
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

      id = R.id.tv_voucher_value_img;
      AppCompatImageView tvVoucherValueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValueImg == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds, so a wrong root type
      // surfaces as ClassCastException and never as the missing-view message.
      return new ChapterDownloadBinding((CoordinatorLayout) rootView, autoLoadSwitch,
          autoLoadSwitchDesc, chapterDownloadUnlock, downloadListView, downloadUnlockCoin,
          downloadUnlockCoinImg, downloadUnlockNum, subPageState, toolbar, tvCoinValue, tvGemsValue,
          tvVoucherValue);
    }
    // getResourceName gives the full package:type/entry form; for example, if only
    // auto_load_switch_desc is absent, the message ends in "<package>:id/auto_load_switch_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
