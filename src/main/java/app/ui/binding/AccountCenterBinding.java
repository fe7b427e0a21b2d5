/*
 * Wraps the views of an account screen rooted at a ConstraintLayout: an avatar and nickname
 * header, an id line, coin, gem and voucher balances, a balance detail entry, a sign-in block and
 * a recharge view. bind checks twenty-three child ids in a fixed order. It keeps thirteen of them,
 * together with the root, as public final fields. The other ten, such as the balance icons, the
 * label texts and the copy row, must exist but are not exposed. Callers read the fields to fill in
 * values and attach listeners, and use getRoot to place the whole tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public final class AccountCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView accountCenterHeaderAvatar;

  @NonNull
  public final FrameLayout accountCenterHeaderAvatarLayout;

  @NonNull
  public final TextView accountCenterHeaderId;

  @NonNull
  public final TextView accountCenterHeaderNick;

  @NonNull
  public final TextView balanceDetail;

  @NonNull
  public final ConstraintLayout clSignIn;

  /**
   * The three RelativeLayout rows are kept, paired by name with the nCoinsValue, nGemsValue and
   * nVouchersValue text fields below. The icons and label texts that bind looks up beside them are
   * not stored.
   */
  @NonNull
  public final RelativeLayout clickCoin;

  @NonNull
  public final RelativeLayout clickGems;

  @NonNull
  public final RelativeLayout clickVoucher;

  @NonNull
  public final TextView nCoinsValue;

  @NonNull
  public final TextView nGemsValue;

  @NonNull
  public final TextView nVouchersValue;

  /**
   * Typed as AppCompatTextView rather than TextView, so bind's cast fails with ClassCastException
   * if the layout declares a plain TextView under recharge.
   */
  @NonNull
  public final AppCompatTextView recharge;

  /**
   * Only stores references and does no lookups or checks. A caller who builds a binding directly
   * instead of through bind must pass views that really belong to rootView.
   */
  public AccountCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView accountCenterHeaderAvatar,
      @NonNull FrameLayout accountCenterHeaderAvatarLayout,
      @NonNull TextView accountCenterHeaderId, @NonNull TextView accountCenterHeaderNick,
      @NonNull TextView balanceDetail, @NonNull ConstraintLayout clSignIn,
      @NonNull RelativeLayout clickCoin, @NonNull RelativeLayout clickGems,
      @NonNull RelativeLayout clickVoucher, @NonNull TextView nCoinsValue,
      @NonNull TextView nGemsValue, @NonNull TextView nVouchersValue,
      @NonNull AppCompatTextView recharge) {
    this.rootView = rootView;
    this.accountCenterHeaderAvatar = accountCenterHeaderAvatar;
    this.accountCenterHeaderAvatarLayout = accountCenterHeaderAvatarLayout;
    this.accountCenterHeaderId = accountCenterHeaderId;
    this.accountCenterHeaderNick = accountCenterHeaderNick;
    this.balanceDetail = balanceDetail;
    this.clSignIn = clSignIn;
    this.clickCoin = clickCoin;
    this.clickGems = clickGems;
    this.clickVoucher = clickVoucher;
    this.nCoinsValue = nCoinsValue;
    this.nGemsValue = nGemsValue;
    this.nVouchersValue = nVouchersValue;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null, the break leaves this
    // set to the failing id, which the error path after the block reports.
    int id;
    missingId: {
      id = R.id.account_center_header_avatar;
      CircleImageView accountCenterHeaderAvatar =
          (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountCenterHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.account_center_header_avatar_layout;
      FrameLayout accountCenterHeaderAvatarLayout =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountCenterHeaderAvatarLayout == null) {
        break missingId;
      }

      id = R.id.account_center_header_id;
      TextView accountCenterHeaderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountCenterHeaderId == null) {
        break missingId;
      }

      id = R.id.account_center_header_nick;
      TextView accountCenterHeaderNick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountCenterHeaderNick == null) {
        break missingId;
      }

      // Not kept on the binding, yet a null here still aborts bind, so removing this view from the
      // layout breaks every caller that binds it.
      id = R.id.account_center_out;
      ConstraintLayout accountCenterOut =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountCenterOut == null) {
        break missingId;
      }

      id = R.id.account_center_user_level;
      AppCompatImageView accountCenterUserLevel =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountCenterUserLevel == null) {
        break missingId;
      }

      id = R.id.balance_detail;
      TextView balanceDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceDetail == null) {
        break missingId;
      }

      // The balance detail group is a presence check only; the balanceDetail text found just above
      // is the view that is exposed.
      id = R.id.balance_detail_group;
      ConstraintLayout balanceDetailGroup =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceDetailGroup == null) {
        break missingId;
      }

      id = R.id.cl_sign_in;
      ConstraintLayout clSignIn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSignIn == null) {
        break missingId;
      }

      id = R.id.clickCoin;
      RelativeLayout clickCoin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickCoin == null) {
        break missingId;
      }

      id = R.id.clickGems;
      RelativeLayout clickGems = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickGems == null) {
        break missingId;
      }

      id = R.id.clickVoucher;
      RelativeLayout clickVoucher = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickVoucher == null) {
        break missingId;
      }

      // The root is cast midway through the lookups rather than at the return. If the root is not
      // a ConstraintLayout, ClassCastException is raised here, before the icons and labels below
      // are checked, even when some of those are also missing.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.ic_coin;
      AppCompatImageView icCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_gems;
      AppCompatImageView icGems = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icGems == null) {
        break missingId;
      }

      id = R.id.ic_vouchers;
      AppCompatImageView icVouchers =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icVouchers == null) {
        break missingId;
      }

      // The copy row is required but not stored, as are the three icons above it.
      id = R.id.ll_copy;
      LinearLayout llCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      // Each balance has a label view and a value view. Only the value views reach the
      // constructor; the label lookups serve purely as presence checks.
      id = R.id.nCoins;
      TextView nCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nCoins == null) {
        break missingId;
      }

      id = R.id.nCoinsValue;
      TextView nCoinsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nCoinsValue == null) {
        break missingId;
      }

      id = R.id.nGems;
      TextView nGems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nGems == null) {
        break missingId;
      }

      id = R.id.nGemsValue;
      TextView nGemsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nGemsValue == null) {
        break missingId;
      }

      id = R.id.nVouchers;
      TextView nVouchers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nVouchers == null) {
        break missingId;
      }

      id = R.id.nVouchersValue;
      TextView nVouchersValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nVouchersValue == null) {
        break missingId;
      }

      id = R.id.recharge;
      AppCompatTextView recharge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Six of them are TextView, namely
      // the id, nick, balance detail and the three value texts, so swapping two of them still
      // compiles but wires the wrong views.
      return new AccountCenterBinding(rootView0, accountCenterHeaderAvatar,
          accountCenterHeaderAvatarLayout, accountCenterHeaderId, accountCenterHeaderNick,
          balanceDetail, clSignIn, clickCoin, clickGems, clickVoucher, nCoinsValue, nGemsValue,
          nVouchersValue, recharge);
    }
    // For example, if every view but nGems is present, all earlier lookups pass and the break
    // fires with id set to R.id.nGems. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
