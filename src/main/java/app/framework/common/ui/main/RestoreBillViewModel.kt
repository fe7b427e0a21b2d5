package app.framework.common.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.PurchaseOrder

import event.Event

import group.deny.platform_api.payment.IPaymentClient

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import model.CompleteOrderResult
import model.VipOwner

import repository.PaymentRepository
import repository.SystemRepository
import repository.VipRepository

/**
 * 恢复订单ViewModel
 */
class RestoreBillViewModel(
    private val paymentRepository: PaymentRepository,
    private val paymentClients: Map<String, IPaymentClient>,
    private val vipRepository: VipRepository,
    private val systemRepository: SystemRepository
) : ViewModel() {
    private val disposables = CompositeDisposable()

    val pendingOrders: PublishSubject<PurchaseOrder> = PublishSubject.create()

    val vipOwner: PublishSubject<VipOwner> = PublishSubject.create()

    val subscriptionResult: PublishSubject<Event<CompleteOrderResult>> = PublishSubject.create()

    /**
     * 完成待处理的订单
     */
    init {
        // Every order pushed here is completed on the server and then consumed through the client
        // registered for its channel.
        disposables.b(pendingOrders.g(id.a_2.c)
               .map {
                   // The order id is looked up by sku and channel before completion, because both
                   // completion calls need it.
                   val orderId = paymentRepository.getOrderId(it.sku, it.channel)
                   PurchaseOrder(it.packageName, it.sku, it.purchaseToken, orderId, it.channel)
               }
               .flatMapSingle { (packageName, sku, purchaseToken, orderId, channel) ->
                   if (channel.equals("huawei", true)) {
                       paymentRepository.completeHuaweiOrder(packageName, sku, purchaseToken, orderId,
                                                               null, channel).doOnSuccess {
                           // The result is stamped with the order's channel so the consume step
                           // can find the matching client by that key.
                           it.updateChannel(channel)
                       }
                   } else {
                       paymentRepository.completeOrder(packageName, sku, purchaseToken, orderId,
                                                             null).doOnSuccess {
                           it.updateChannel(channel)
                       }
                   }
               }
               .doOnNext { paymentClients(it) }
               .subscribe())
    }


    // 通知对应渠道的支付客户端完成购买
    private fun paymentClients(productInfo: CompleteOrderResult) {
        // If no client is registered under the result's channel, the purchase is not consumed.
        paymentClients[productInfo.channel]
            ?.consumePurchase(productInfo.sku, productInfo.purchaseToken)
    }

    /**
     * 恢复订单
     */
    fun restoreBills() {
        paymentClients.entries.forEach {
            val paymentClient = it.value
            // Each connection state emission restores purchases again, not just the first one.
            val disposable = paymentClient.connectionState()
                .doOnNext {
                    paymentClient.restorePurchases()
                    // VIP info is only fetched when a user id above zero is set.
                    if (RepositoryProvider.getUserId() > 0) {
                        // 获取VIP信息
                        disposables.b(vipRepository.getVipOwner().g {

                            vipOwner.onNext(it)
                        }.r())
                    }
                }
                .subscribe()
            disposables.b(disposable)
        }
    }

    override fun onCleared() {
        // This disposes the pending-order pipeline together with every per-client and VIP
        // subscription.
        disposables.e()
    }

    class PaymentViewModelFactory(private val paymentClients: Map<String, IPaymentClient>) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this ViewModel type is supported. Any other class reaches the exception below.
            if (modelClass.isAssignableFrom(RestoreBillViewModel::class.java)) {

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
