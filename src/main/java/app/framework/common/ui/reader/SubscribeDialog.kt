package app.framework.common.ui.reader

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.framework.common.ui.bookdetail.epoxy_models.ClickDispatcher
import app.framework.common.ui.payment.SkuWrapper
import app.model.SubscribeInfo
import app.ui.binding.SubscribeBinding
import billing.SkuItem
import com.ficcaopop.com.R

/**
 * Asks the reader to unlock a locked chapter: its title and price, the reader's choice of
 * unlocking the next chapters automatically, and a way to buy coins. The unlock button answers
 * through [listener] (MultiClickListener kind 2), the recharge row opens the pay page
 * (ClickDispatcher kind 11).
 */
class SubscribeDialog(context: Context) : Dialog(context) {

    interface SubscribeListener {
        fun onPurchased(info: SkuItem?)

        fun onRestored(info: SkuItem?)

        /** [newState]: unlock the following chapters too; [isReloadBook]: the whole book. */
        fun onStateChanged(newState: Boolean, isReloadBook: Boolean)

        fun onDismiss()
    }

    @JvmField
    var binding: SubscribeBinding? = null

    @JvmField
    var subscribeInfo: SubscribeInfo? = null

    /** The coin package offered when the balance is short; null offers none. */
    @JvmField
    var paymentManager: SkuWrapper? = null

    var bookId: String = ""

    @JvmField
    var listener: SubscribeListener? = null

    /** What the purchase is tracked under (the book id as content id). */
    @JvmField
    var sourceTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SubscribeBinding.bind(layoutInflater.inflate(R.layout.subscribe, null))
        this.binding = binding
        setContentView(binding.root)
        if (sourceTag == null) sourceTag = bookId

        subscribeInfo?.let { info ->
            binding.chapterTitle.text = info.chapterTitle
            binding.chapterDesc.text = info.readTips
            // A discount shows the discounted price beside the original one.
            val discounted = info.discountPrice != info.originalPrice
            binding.discountPrice.visibility = if (discounted) View.VISIBLE else View.GONE
            binding.discountPrice.text = info.discountRelief
            binding.rechargePrice.text = info.chapterPrice.toString()
            binding.dedicatedContainer.visibility =
                if (info.dedicatedPremium > 0) View.VISIBLE else View.GONE
            binding.dedicatedAvailable.text = info.dedicatedPremium.toString()
        }
        binding.rechargeGroup.visibility = if (paymentManager != null) View.VISIBLE else View.GONE
        binding.buttonUnlock.setOnClickListener(MultiClickListener(this, 2))
        binding.rechargeButton.setOnClickListener(ClickDispatcher(this, 11))
        setOnDismissListener { listener?.onDismiss() }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
