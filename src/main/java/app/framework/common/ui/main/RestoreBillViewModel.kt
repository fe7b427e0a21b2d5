/*
 * Restores purchases through every payment client and completes pending orders. restoreBills
 * connects each client in the map. On each connect emission it asks that client to restore its
 * purchases and, for a logged-in user, publishes the VIP owner. Purchases that callers push into
 * pendingOrders pass through a pipeline built in init. It looks up an order status, creates the
 * order in the repository, tags the result with its channel and asks the matching client to
 * consume the purchase. All subscriptions share one CompositeDisposable, which is cleared when the
 * ViewModel is cleared.
 */
package app.framework.common.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.CompleteOrder

import event.Event

import group.deny.platform_api.payment.IPaymentClient

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import app.model.PaymentResult as CompleteOrderResult
import app.model.UserVipOwner as VipOwner

import com.elritix.data.PurchaseDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.data.VipDataRepository
import io.reactivex.schedulers.Schedulers

/**
 * 恢复订单ViewModel
 */
class RestoreBillViewModel(
    private val paymentRepository: PurchaseDataRepository,
    private val paymentClients: Map<String, IPaymentClient>,
    private val vipRepository: VipDataRepository,
    val systemRepository: SystemDataRepository
) : ViewModel() {
    /**
     * Holds both the init pipeline and every subscription made in restoreBills, so onCleared stops
     * them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each purchase emitted here runs once through the pipeline subscribed in init.
     */
    val pendingOrders: PublishSubject<CompleteOrder> = PublishSubject.create()

    val vipOwner: PublishSubject<VipOwner> = PublishSubject.create()

    val subscriptionResult: PublishSubject<Event<CompleteOrderResult>> = PublishSubject.create()

    /**
     * 完成待处理的订单
     */
    init {
        // Switches to the io scheduler, so the blocking repository calls below run off the
        // emitting thread.
        disposables.add(pendingOrders.observeOn(Schedulers.io())
               .map {
                   // The status looked up for this sku and channel becomes the order id of the
                   // rebuilt CompleteOrder.
                   val orderId = paymentRepository.getOrderStatus(it.sku, it.channel)
                   CompleteOrder(it.packageName, it.sku, it.purchaseToken, orderId, it.channel)
               }
               .flatMapSingle { (packageName, sku, purchaseToken, orderId, channel) ->
                   if (channel.equals("huawei", true)) {
                       paymentRepository.createOrderWithCoupon(packageName, sku, purchaseToken, orderId,
                                                               null, channel).doOnSuccess {
                           // The note carries the channel forward, so paymentClients can pick the
                           // client that owns this purchase.
                           it.note = channel
                       }
                   } else {
                       paymentRepository.createOrder(packageName, sku, purchaseToken, orderId,
                                                             null).doOnSuccess {
                           it.note = channel
                       }
                   }
               }
               .doOnNext { paymentClients(it) }
               .subscribe())
    }


    // 通知对应渠道的支付客户端完成购买
    private fun paymentClients(productInfo: CompleteOrderResult) {
        // The client is looked up by note. A note with no matching key finds no client, and
        // nothing is consumed.
        paymentClients[productInfo.note]
            ?.consumePurchase(productInfo.purchaseToken, productInfo.skuId)
    }

    /**
     * 恢复订单
     */
    fun restoreBills() {
        paymentClients.entries.forEach {
            val paymentClient = it.value
            // The doOnNext below runs on every emission of connect, so repeated connections repeat
            // the restore and the VIP fetch.
            val disposable = paymentClient.connect()
                .doOnNext {
                    paymentClient.restorePurchases()
                    // Only a user id above zero counts as logged in. Otherwise the VIP fetch is
                    // skipped.
                    if (RepositoryProvider.currentUserId() > 0) {
                        // 获取VIP信息
                        disposables.add(vipRepository.getUserVipOwner().doOnSuccess {

                            vipOwner.onNext(it)
                        }.subscribe())
                    }
                }
                .subscribe()
            disposables.add(disposable)
        }
    }

    override fun onCleared() {
        // clear disposes every held subscription.
        disposables.clear()
    }

    class PaymentViewModelFactory(private val paymentClients: Map<String, IPaymentClient>) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This passes only for RestoreBillViewModel or one of its supertypes. Any other class
            // reaches the throw below.
            if (modelClass.isAssignableFrom(RestoreBillViewModel::class.java)) {

                // The repositories come from RepositoryProvider, and only the client map comes
                // from the factory's caller.
                return RestoreBillViewModel(
                    RepositoryProvider.createPaymentRepository(),
                    paymentClients,
                    RepositoryProvider.createVipRepository(),
                    RepositoryProvider.createSystemRepository()
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
