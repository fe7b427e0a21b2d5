/*
 * Builds the Epoxy model list for the payment dialog from payment channels and sku wrappers, and
 * rebuilds it whenever the products, channel or sku selection change. Callers feed data through
 * setProducts, updateCurrentChannel and updateCurrentSku; each stores state and calls
 * requestModelBuild, and buildModels then reads that state. User actions leave through one
 * EpoxyOnItemClickListener as numeric codes: 15 for a channel, 32 for a sku position and 13 for
 * the fuel bag item. The channel section appears only with two or more channels and the sku list
 * only with more than one sku. The fuel bag model appears on every build that passes the early
 * return.
 */
package app.framework.common.ui.payment.dialog

import util.DensityUtils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.payment.SkuWrapper
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem_
import app.framework.common.ui.payment.epoxy_models.PaymentChannelListModel
import app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import app.framework.common.ui.payment.epoxy_models.PaymentDialogSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentFuelBagSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import app.model.ActOperationList
import app.model.PaymentChannel
import com.airbnb.epoxy.EpoxyController
import com.elritix.domain.model.PurchaseProduct

class PaymentDialogController : EpoxyController() {

    private var skus = emptyList<SkuWrapper>()

    /**
     * Index into skus of the chosen product; it must stay below skus.size, since buildModels
     * indexes skus with it directly.
     */
    private var currentSelectedSku = 0

    private var paymentChannels: List<PaymentChannel>? = null

    /**
     * Matched against channelName; while null, no channel item shows as selected.
     */
    private var currentSelectedChannel: String? = null

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    private var act: ActOperationList? = null

    private var showFooter: Boolean = false

    override fun buildModels() {
        // Nothing is built until both products and channels are present, which also keeps the skus
        // lookups below from running on an empty list.
        if (skus.isEmpty() || paymentChannels.isNullOrEmpty()) return
        val channels = paymentChannels!!
        if (channels.size >= 2) {
            PaymentChannelTitleItem_().apply {
                setDefaultId()
                setOnlyOneChannel(channels.size == 1)
                add(this)
            }

            PaymentChannelListModel().apply {
                withDefaultId()
                applyDefaultStyle()
                setItemDecoration(PaymentChannelItemDecoration(channels))
                setModels(channels.map { channel ->
                    PaymentChannelItem_().apply {
                        idText("paymentChannelItem ${channel.channelName}")
                        paymentChannel = channel
                        // A lone fuel bag product switches every channel item to channelType 4.
                        if (skus.size == 1 && skus[0].product.type == PurchaseProduct.ProductType.FUELBAG) {
                            channelType = 4
                        }
                        selected = currentSelectedChannel == channel.channelName
                        locked = channels.size == 1
                        onChannelClick = { productId ->
                            onItemClicked(15, productId)
                        }
                    }
                })
                add(this)
            }
        }

        if (skus.size > 1) {

            PaymentSkuListTitleItem_().apply {
                // Keeps the largest bonusPercent and the new-user flag of the first sku that
                // reaches it: bonuses 10, 30, 30 give 30 with the flag of the second sku. If no
                // bonus is above 0, the title gets 0 and false.
                var maxBonus = 0
                var isNewUser = false
                skus.forEach {
                    if (it.product.bonusPercent > maxBonus) {
                        maxBonus = it.product.bonusPercent
                        isNewUser = it.product.isNewUserEvent
                    }
                }

                withDefaultId()
                setNewUserEvent(isNewUser)
                setMaxBonus(maxBonus)
                add(this)
            }

            PaymentSkuListModel().apply {
                withDefaultId()
                setSelectedPosition(currentSelectedSku)
                setModels(skus.mapIndexed { index, it ->
                    PaymentDialogSkuItemModel().apply {
                        // The id carries the channel name, so switching channel gives every sku
                        // item a new id and Epoxy treats them as new models.
                        withId("paymentSkuItem ${it.product.id} $currentSelectedChannel")
                        realIndex = index
                        selectPos = currentSelectedSku
                        product(it)
                        listener = { pos ->
                            epoxyOnItemClickListener?.onClick(32, pos, null, null)
                        }
                    }
                })
                add(this)
            }
        }

        // Shows the selected sku; its click passes that whole SkuWrapper with code 13.
        PaymentFuelBagSkuItemModel().apply {
            withPaymentFuelBagSkuItemId()
            setProduct(skus[currentSelectedSku])
            setListener(View.OnClickListener {
                onItemClicked(13, skus[currentSelectedSku])
            })
            add(this)
        }
    }

    /**
     * Replaces products and channels but leaves the selected sku index and channel as they were.
     */
    fun setProducts(channels: List<PaymentChannel>, list: List<SkuWrapper>) {
        skus = list
        paymentChannels = channels
        requestModelBuild()
    }

    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        // The selection is reset to the first sku first, so it stays 0 when computeSelectPos finds
        // no better choice.
        currentSelectedSku = 0
        computeSelectPos()
        requestModelBuild()
    }

    fun updateCurrentSku(pos: Int) {
        currentSelectedSku = pos
        requestModelBuild()
    }

    // Prefer the sku with the smallest positive premium count, else the default-selected one
    private fun computeSelectPos() {
        // Skus with no positive premium count map to Int.MAX_VALUE so they lose the minimum:
        // premiums 0, 5, 3 pick index 2. When none is positive, the first sku wins with a count of
        // 0, the check below rejects it, and the first defaultSelected sku is used instead. If
        // there is none, indexOf(null) gives -1 and the index stays as it was.
        val minPremium = skus.minByOrNull {
            if (it.product.prizePremiumNum > 0) it.product.prizePremiumNum else Int.MAX_VALUE
        }
        var index = if ((minPremium?.product?.prizePremiumNum ?: 0) > 0) skus.indexOf(minPremium) else -1
        if (index < 0) {
            index = skus.indexOf(skus.firstOrNull { it.product.defaultSelected })
        }
        if (index >= 0 && index < skus.size) {
            currentSelectedSku = index
        }
    }

    private fun onItemClicked(pos: Int, data: Any? = null, extra: String? = null) {
        epoxyOnItemClickListener?.onClick(pos, data, extra, null)
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    class PaymentChannelItemDecoration(private val channels: List<PaymentChannel>) : RecyclerView.ItemDecoration() {

        /**
         * The first channel gets a 24dp left edge and the others 14dp; the last gets a 20dp right
         * edge, so a single channel gets both.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildAdapterPosition(view)
            if (pos == 0) {
                outRect.left = DensityUtils.dpToPx(24)
            } else {
                outRect.left = DensityUtils.dpToPx(14)
            }
            if (pos == channels.size - 1) {
                outRect.right = DensityUtils.dpToPx(20)
            }
        }
    }
}
