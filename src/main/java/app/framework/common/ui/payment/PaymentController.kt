/*
 * Builds the Epoxy model list for the payment screen from state pushed in through setters.
 * buildModels emits, in order, an optional banner header, a channel title with a horizontal
 * channel carousel, a SKU list title, one grid cell per SKU and a footer. Nothing is built until
 * both the SKU list and the channel list are set and non-empty. Taps become numeric codes (13 for
 * a SKU, 14 for the banner, 15 for a channel) and go to the registered EpoxyOnItemClickListener.
 * Banner visibility changes go to a separate callback.
 */
package app.framework.common.ui.payment

import util.DensityUtils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem_
import app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import app.framework.common.ui.payment.epoxy_models.PaymentFooterModel
import app.framework.common.ui.payment.epoxy_models.PaymentHeaderItem
import app.framework.common.ui.payment.epoxy_models.PaymentSkuGridItem
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import app.model.ActOperationList
import app.model.PaymentChannel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GroupModel_
import com.ficcaopop.com.R

class PaymentController : EpoxyController() {

    private var skus: List<SkuWrapper>? = null
    private var act: ActOperationList? = null
    private var paymentChannels: List<PaymentChannel>? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    /**
     * Receives the banner type, id, position, visibility flag, event id and event type. When
     * invoked from buildModels, the first argument is always "2".
     */
    private var bannerItemVisibleChangeListener: ((String,
                                                   bannerId: String,
                                                   bannerPosition: String,
                                                   event: Boolean,
                                                   eventId: String,
                                                   eventType: String,
    ) -> Unit)? = null


    /**
     * Row models span 2 while SKU cells span 1, so each SKU cell takes half the span of every
     * other row.
     */
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 2 }
    private val spanSize1 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }

    /**
     * Name of the selected channel. It marks the matching carousel item and is part of every SKU
     * model id.
     */
    internal var currentSelectedChannel: String? = null

    override fun buildModels() {
        val products = skus
        // Missing or empty SKUs, or missing or empty channels below, leave the list with no models
        // at all, not even the banner.
        if (products == null || products.isEmpty()) {
            return
        }
        val channelList = paymentChannels
        if (channelList == null || channelList.isEmpty()) {
            return
        }

        val act = this@PaymentController.act

        // Only the first operation in the list becomes a header. A click on it is forwarded as
        // code 14 with that operation as the item.
        if (act != null && act.list.isNotEmpty()) {
            val header = PaymentHeaderItem()
            header.setDefaultId()
            val actOperation = act.list[0]
            header.setActOperation(actOperation)
            header.setOnBannerClick {
                onItemClicked(14, actOperation)
            }
            header.setOnBannerVisibleChange {
                // Visibility changes report banner type "2" and pass the group id as the event
                // type.
                onBannerVisibleChangeListener("2"
                        , bannerId = actOperation.id.toString()
                        , bannerPosition = actOperation.popPosition.toString()
                        , it
                        , eventId = actOperation.eventId
                        , eventType = actOperation.groupId.toString())

            }
            header.setSpanSize(defaultSpanSize)
            add(header)
        }


        // The channel title and carousel appear only when there are at least two channels. With a
        // single channel, no channel picker is shown.
        if (channelList.size >= 2) {
            PaymentChannelTitleItem_().apply {
                setDefaultId()
                setOnlyOneChannel(channelList.size == 1)
                setSpanSize(defaultSpanSize)
                add(this)
            }

            GroupModel_().apply {
                id("paymentChannelsList")
                layout(R.layout.nested_scroll_host_group)
                spanSizeOverride(this@PaymentController.defaultSpanSize)
                carouselNoSnapBuilder {
                    id("carouselNoSnap")
                    paddingDp(0)
                    itemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            super.getItemOffsets(outRect, view, parent, state)

                            // Worked example with three channels: position 0 gets a 24 dp left
                            // offset, positions 1 and 2 get 14 dp left, and position 2, the last,
                            // also gets 20 dp right.
                            val adapterPosition = parent.getChildAdapterPosition(view)

                            when (adapterPosition) {
                                0 -> {
                                    outRect.left = DensityUtils.dpToPx(24)
                                }
                                else -> {
                                    outRect.left = DensityUtils.dpToPx(14)
                                }
                            }
                            if (adapterPosition == channelList.size - 1) {
                                outRect.right = DensityUtils.dpToPx(20)
                            }
                        }
                    })
                    for (channel in channelList) {
                        add(
                                PaymentChannelItem_().apply {
                                    // Ids are built from the channel name, so two channels with
                                    // the same name would collide as duplicate model ids.
                                    id("paymentChannelItem ${channel.channelName}")
                                    paymentChannel(channel)
                                    selected(this@PaymentController.currentSelectedChannel == channel.channelName)
                                    locked(channelList.size == 1)
                                    // A tap reports code 15 with the item the channel model passes
                                    // back. PaymentClickListener matches that item against channel
                                    // names.
                                    onChannelClick {
                                        this@PaymentController.onItemClicked(15, it)
                                    }
                                }
                        )
                    }
                }
                // The group is added to the controller itself, not to the carousel builder that is
                // the inner receiver.
                this@PaymentController.add(this)
            }
        }
        PaymentSkuListTitleItem_().apply {
            setDefaultId()
            setSpanSize(defaultSpanSize)

            var isNewUserEvent = false
            var bonusPercent = 0

            // Finds the highest bonus percent. The new-user flag comes from the first SKU that
            // reaches it, because a tie does not replace it. Example: bonuses of 10, 20 and 20
            // give 20 with the second SKU's flag. If no bonus exceeds 0, the title gets 0 and
            // false.
            for (sku in products) {
                sku.product.bonusPercent.let { value ->
                    if (value > bonusPercent) {
                        bonusPercent = value
                        isNewUserEvent = sku.product.isNewUserEvent
                    }
                }
            }
            setNewUserEvent(isNewUserEvent)
            setBonusPercent(bonusPercent)
            add(this)
        }
        products.forEachIndexed { position, sku ->
            PaymentSkuGridItem().apply {
                // Including the selected channel in the id makes every SKU model new after a
                // channel switch, so Epoxy treats them as different models and replaces all cells.
                id("paymentSkuItem ${sku.product.id} ${currentSelectedChannel}")
                setSku(sku)
                setPosition(position)
                setOnClick {
                    // Taps report code 13 with the item the cell passes back, which
                    // PaymentClickListener expects to be a SkuWrapper.
                    onItemClicked(13, it)
                }
                setSpanSize(spanSize1)
                add(this)
            }
        }
        PaymentFooterModel().apply {
            withPaymentFooterId()
            withSpanSizeOverride(defaultSpanSize)
            add(this)
        }
    }

    private fun onBannerVisibleChangeListener(bannerType: String
                                              , bannerId: String
                                              , bannerPosition: String
                                              , event: Boolean
                                              , eventId: String
                                              , eventType: String) {
        bannerItemVisibleChangeListener?.invoke(bannerType
                , bannerId, bannerPosition, event, eventId, eventType)

    }

    fun setActBanner(act: ActOperationList) {
        this.act = act
        // Without SKUs a build would produce nothing, so the banner is only stored here. It
        // appears on the build that setProducts requests.
        if (skus == null) {
            return
        }
        requestModelBuild()
    }

    /**
     * Both lists are replaced together, and a single rebuild is requested.
     */
    fun setProducts(channels: List<PaymentChannel>, list: List<SkuWrapper>) {
        skus = list
        paymentChannels = channels
        requestModelBuild()
    }

    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        requestModelBuild()
    }

    internal fun onItemClicked(
        code: Int,
        item: Any? = null,
        label: String? = null
    ) {
        // Sensor data is always null from here. With no listener registered, clicks are dropped.
        epoxyOnItemClickListener?.onClick(code, item, label, null)
    }

    fun setOnBannerItemVisibleChangeListener(bannerItemVisibleChangeListener: ((String,
                                                                                bannerId: String,
                                                                                bannerPosition: String,
                                                                                event: Boolean,
                                                                                eventId: String,
                                                                                eventType: String,) -> Unit)?) {
        this.bannerItemVisibleChangeListener = bannerItemVisibleChangeListener
    }

    /**
     * Listener setters do not request a rebuild. Models built earlier still call onItemClicked,
     * which reads the current listener at click time.
     */
    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
