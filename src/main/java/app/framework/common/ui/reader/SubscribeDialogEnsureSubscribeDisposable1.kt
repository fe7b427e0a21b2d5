/*
 * Fills the subscribe dialog's views from the owner's subscribeInfo and the User received, and
 * does nothing when subscribeInfo is null. It shows chapter text, balances and price, then uses
 * costType to choose between the book unlock layout and the chapter unlock layout. It then
 * compares the combined balance with the chapter price to choose between the recharge group and
 * the action group. The buttonUnlock tag is set only when paymentManager is null: false when the
 * balance falls short and true when it is enough.
 */
package app.framework.common.ui.reader

import android.view.View
import android.widget.LinearLayout
import app.model.User
import com.ficcaopop.com.R
import util.DensityUtils
import kotlin.jvm.internal.Lambda

internal class SubscribeDialogEnsureSubscribeDisposable1(
  private val owner: SubscribeDialog,
) : Lambda<Unit>(1), Function1<User, Unit> {
  override fun invoke(user: User) {
    val info = owner.subscribeInfo
    if (info != null) {
      val binding = owner.mBinding
      binding.chapterTitle.text = info.chapterTitle
      binding.chapterDesc.text = info.readTips
      // The dedicated container and its availability text show only for a positive
      // dedicatedPremium, and otherwise the text is left unchanged.
      binding.dedicatedContainer.visibility = if (info.dedicatedPremium > 0) View.VISIBLE else View.GONE
      if (info.dedicatedPremium > 0) {
        binding.dedicatedAvailable.text =
            owner.context.getString(R.string.subscribe_dedicated_available, info.dedicatedPremium.toString())
      }
      binding.tvCoinValue.text = user.coin.toString()
      binding.tvVoucherValue.text = user.premium.toString()
      binding.tvGemsValue.text = info.dedicatedPremium.toString()
      // The cast throws unless buttonUnlock sits in a LinearLayout, and every setMargins call
      // below changes this same params object.
      val params = binding.buttonUnlock.layoutParams as LinearLayout.LayoutParams
      // Type 4 unlocks the whole book, so auto-unlock and bulk unlock are hidden
      if (info.costType == 4) {
        binding.autoUnlock.visibility = View.GONE
        binding.buttonUnlockBulk.visibility = View.GONE
        binding.buttonUnlock.setText(R.string.subscribe_button_unlock_book)
        params.setMargins(DensityUtils.dpToPx(48), 0, DensityUtils.dpToPx(48), DensityUtils.dpToPx(50))
      } else {
        binding.autoUnlock.visibility = View.VISIBLE
        binding.buttonUnlockBulk.visibility = View.VISIBLE
        binding.buttonUnlock.setText(R.string.subscribe_button_unlock_chapter)
        params.setMargins(DensityUtils.dpToPx(48), 0, DensityUtils.dpToPx(48), DensityUtils.dpToPx(0))
      }
      binding.discountPrice.text = info.chapterPrice.toString()
      // All three balances count toward the price. For example, coin 30, premium 10 and dedicated
      // 5 give 45, so a price of 50 takes the short branch.
      val totalBalance = user.premium + user.coin + info.dedicatedPremium
      if (totalBalance < info.chapterPrice) {
        val paymentManager = owner.paymentManager
        if (paymentManager != null) {
          binding.rechargeGroup.visibility = View.VISIBLE
          binding.actionGroup.visibility = View.GONE
          val text = StringBuilder()
          text.append("GET ")
          text.append(paymentManager.product.name)
          // The bonus premium is appended only when it is not blank. For example, name 100 and
          // premium 20 give "GET 100+20".
          if (!paymentManager.product.premium.isBlank()) {
            text.append("+")
            text.append(paymentManager.product.premium)
          }
          binding.rechargeCoin.text = text.toString()
          binding.rechargePrice.text = paymentManager.sku?.price
        }
        // This check comes after the block above. With no paymentManager, the dialog offers only a
        // get-coins button and hides auto and bulk unlock even for chapter costs.
        if (owner.paymentManager == null) {
          binding.rechargeGroup.visibility = View.GONE
          binding.actionGroup.visibility = View.VISIBLE
          binding.autoUnlock.visibility = View.GONE
          binding.buttonUnlockBulk.visibility = View.GONE
          params.setMargins(DensityUtils.dpToPx(48), 0, DensityUtils.dpToPx(48), DensityUtils.dpToPx(50))
          binding.buttonUnlock.setText(R.string.subscribe_button_get_coins)
          binding.buttonUnlock.tag = false
        }
      } else {
        binding.rechargeGroup.visibility = View.GONE
        binding.actionGroup.visibility = View.VISIBLE
        if (owner.paymentManager == null) {
          binding.buttonUnlock.tag = true
        }
      }
    }
  }
}
