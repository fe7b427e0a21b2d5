/*
 * Implements the purchase repository on top of CoreStore. It makes remote calls for orders,
 * products, pay lists and retention popups, and keeps a local table of payment orders. Most remote
 * Singles are wrapped with ExceptionTransform.SingleErrorResolver before network models are mapped
 * into app models. Local side effects, such as recording a SKU's channel or inserting an order
 * row, run in doOnSuccess: after the server answers and before the caller gets the result.
 * getOrderStatus and getLocalOrders read the order table back, and cancelOrder and saveLocalOrder
 * change it, all synchronously on the calling thread.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.bumptech.glide.e_2
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.transform.SingleRefreshBalanceTransform
import com.elritix.domain.model.PurchaseProduct
import app.entity.PaymentOrderEntity
import app.model.PaymentChannelsPayList
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.RetainChargeInfo
import app.model.RetainPayment
import repository.PurchaseRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PurchaseDataRepository(val coreStore: CoreStore) : PurchaseRepository {

    init {
        // Cache durations; the computed values are not kept.
        TimeUnit.MINUTES.toMillis(30L)
        TimeUnit.SECONDS.toMillis(10L)
    }

    override fun createOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        coin: String?,
        price: String?
    ): Single<PaymentResult> {
        // defer builds the remote call only at subscription, so each subscriber triggers its own
        // request and reads cache.l() at that moment. On success, the SKU is recorded with channel
        // "googleplay" before the error resolver and SingleRefreshBalanceTransform run. The whole
        // chain is subscribed on the io scheduler.
        return Single.defer {
            coreStore.remoteProvider.completeGooglePlayOrder(packageName, sku, purchaseToken, coin, coreStore.cache.l(), price)
        }
            .doOnSuccess { coreStore.localProvider.updateSkuInfo(sku, "googleplay") }
            .compose(ExceptionTransform.SingleErrorResolver())
            .compose(SingleRefreshBalanceTransform(coreStore))
            .map { result -> e_2.A0(result) }
            .subscribeOn(Schedulers.io())
    }

    override fun createOrderWithCoupon(
        packageName: String,
        sku: String,
        purchaseToken: String,
        coin: String?,
        price: String?,
        huaweiChannel: String?
    ): Single<PaymentResult> {
        return Single.defer {
            coreStore.remoteProvider.completeHuaWeiOrder(packageName, sku, purchaseToken, coin, coreStore.cache.l(), price, huaweiChannel)
        }
            .doOnSuccess {
                // Balance refresh is requested directly here, not through
                // SingleRefreshBalanceTransform, and it happens before the SKU update.
                coreStore.requestBalanceRefresh()
                val localProvider = coreStore.localProvider
                // A null huaweiChannel is stored as "huawei", though the remote call above
                // receives it as given.
                localProvider.updateSkuInfo(sku, huaweiChannel ?: "huawei")
            }
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { result -> e_2.A0(result) }
    }

    override fun getOrderStatus(skuId: String, channel: String): String {
        val localProvider = coreStore.localProvider
        // Orders keep the backend's create time, in seconds: the window is the last day in seconds.
        val status = localProvider.dbHolder.database.paymentOrderDao()
            .queryOrderStatus(skuId, channel, System.currentTimeMillis() / 1000 - 86400)
        // A missing status becomes an empty string. For example, at 200,000 seconds since the
        // epoch, the cutoff passed to the query is 113,600.
        return status ?: ""
    }

    /**
     * Creates an order on the server and keeps a local copy of it. Null paymentChannel and
     * purchaseToken are sent as empty strings, while couponId and stayRechargeId may be sent as
     * null.
     */
    fun createPayOrder(
        skuId: String,
        paymentChannel: String?,
        orderType: Int,
        purchaseToken: String?,
        paymentType: String,
        countryCode: String,
        couponId: Int? = null,
        stayRechargeId: Int? = null
    ): Single<PaymentOrder> {
        val userId = coreStore.cache.l()
        val remoteProvider = coreStore.remoteProvider
        val single = remoteProvider.api.createOrder(
            skuId, paymentChannel ?: "", orderType, purchaseToken ?: "", userId, paymentType, countryCode, couponId, stayRechargeId
        )
        val saved = single.doOnSuccess { order: PaymentOrderModel ->
            val localProvider = coreStore.localProvider
            // The stored row takes orderType from the request rather than the response, and stores
            // an empty purchase token. paypalUrl is not stored.
            val orderEntity = PaymentOrderEntity(
                order.skuId, order.id, order.coin, order.premium, order.price, order.createTime,
                order.status, order.statusDesc, order.expiryTime, order.channel, orderType, ""
            )
            localProvider.dbHolder.database.paymentOrderDao().insert(orderEntity)
            // The requested SKU id is what is kept as the last payment order id.
            coreStore.cache.q("last_payment_order_id", skuId)
        }
        // The resolver is composed after doOnSuccess, so a failing insert or cache call also
        // reaches it as an error.
        val checked = saved.compose(ExceptionTransform.SingleErrorResolver())
        // The returned PaymentOrder carries paypalUrl from the response, which getLocalOrders
        // cannot restore later.
        return checked.map { order: PaymentOrderModel ->
            PaymentOrder(
                order.id, order.skuId, order.coin, order.premium, order.price, order.createTime,
                order.status, order.statusDesc, order.expiryTime, order.channel, order.paypalUrl
            )
        }
    }

    fun getPaymentChannelsPayList(notInChannel: Int, source: String): Single<PaymentChannelsPayList> {
        val remoteProvider = coreStore.remoteProvider
        // notInChannel is sent as text, so 3 becomes "3".
        val params = mapOf("not_in_channel" to notInChannel.toString(), "source" to source)
        // Channels and products use the same conversions as PaymentChannelsMapper and
        // ReaderQuickProductMapper.
        return remoteProvider.api.getChannelPayList(params)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { payList ->
                val channels = payList.channels.map { e_2.z0(it) }
                val products = payList.products.map { e_2.d0(it) }
                PaymentChannelsPayList(channels, products, payList.isReview, payList.userPrizeNumber)
            }
    }

    fun getPaymentRetain(): Single<RetainPayment> {
        return coreStore.remoteProvider.api.getStayPopup()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { retain ->
                val info = retain.retainChargeInfoModel
                // A null retainChargeInfoModel gives a RetainPayment with null charge info.
                // Content, isShow and title are passed through either way.
                RetainPayment(
                    if (info != null) RetainChargeInfo(
                        info.badgeColor, info.badgeText, info.coinNum, info.id, info.name, info.originalPrice,
                        info.premium, info.premiumNum, info.priceValue, info.prize, info.currencyCode, info.retainId,
                        info.originalCoin, info.originalPremium, info.originalVipPremium
                    ) else null,
                    retain.content,
                    retain.isShow,
                    retain.title
                )
            }
    }

    fun getProductInfo(skuId: String, channel: String): Single<PurchaseProduct> {
        val remoteProvider = coreStore.remoteProvider
        // The SKU and channel are sent under the keys product_id and channel_code.
        val params = mapOf("product_id" to skuId, "channel_code" to channel)
        return remoteProvider.api.getProductInfo(params)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { product -> e_2.d0(product) }
    }

    fun getProductList(channel: String, source: String): Single<List<PurchaseProduct>> {
        // Each product is converted with e_2.d0, and an empty list maps to an empty list.
        return coreStore.remoteProvider.getProductList(channel, source)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { list -> list.map { e_2.d0(it) } }
    }

    fun getLocalOrders(): List<PaymentOrder> {
        val all = coreStore.localProvider.dbHolder.database.paymentOrderDao().getAll()
        // Every stored row becomes a PaymentOrder. Because paypalUrl is never stored, it comes
        // back empty.
        return all.map { orderEntity ->
            val order = PaymentOrder(
                orderEntity.id, orderEntity.skuId, orderEntity.coin, orderEntity.premium, orderEntity.price,
                orderEntity.createTime, orderEntity.status, orderEntity.statusDesc, orderEntity.expiryTime,
                orderEntity.channel, ""
            )
            // The completion sends remark as the purchase token.
            order.remark = orderEntity.purchaseToken
            order
        }
    }

    /** An order the user walked away from keeps its row, marked "cancel". */
    fun cancelOrder(skuId: String, channel: String) {
        coreStore.localProvider.dbHolder.database.paymentOrderDao().update(skuId, "cancel")
    }

    fun saveLocalOrder(skuId: String, purchaseToken: String, channel: String, orderId: String?) {
        val localProvider = coreStore.localProvider
        val dao = localProvider.dbHolder.database.paymentOrderDao()
        // A known order without a new order id only gets its purchase token updated.
        if (dao.findOrder(skuId, channel) != null && orderId.isNullOrBlank()) {
            dao.updatePurchaseToken(skuId, purchaseToken, channel)
        } else {
            // Otherwise a new row is built from the four values, with a null orderId stored as an
            // empty string; all other entity fields take their defaults. For example, an existing
            // row plus orderId "A1" still goes to insert.
            dao.insert(
                PaymentOrderEntity(
                    skuId = skuId,
                    id = orderId ?: "",
                    channel = channel,
                    purchaseToken = purchaseToken
                )
            )
        }
    }
}
