/*
 * Drives a payment screen: it loads payment channels and their products from the purchase
 * repository, joins products with SKU details from an SDK payment client for the googleplay and
 * huawei channels, and publishes each step through Rx subjects that the screen observes. Purchases
 * pushed into purchaseSubject are saved locally, and the full stored order list is then re-emitted
 * on orderListSubject. Orders pushed into completeOrderSubject are sent to the backend, and the
 * results go to completeOrderResultSubject. Construction starts the channel request and these
 * pipelines at once, and every subscription joins one CompositeDisposable that onCleared clears.
 */
package app.framework.common.ui.payment

import com.elritix.common.transform.ExceptionTransform
import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import billing.PurchaseInfo
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.UserDataRepository
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import app.model.ActOperationList
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import resource.Resource
import resource.ResourceState
import java.util.concurrent.atomic.AtomicReference

/**
 * paymentClients is keyed by channel code, and selectChannel and requestPaymentChannelsAndPayList
 * look clients up by that code; platforms decides which channel code is sent to the channel
 * request.
 */
class PaymentViewModel(
    val paymentClients: Map<String, IPaymentClient>,
    val appId: String?,
    val platforms: List<String>
) : ViewModel() {

    /**
     * Hands the constructor arguments straight through; create accepts any requested class that
     * PaymentViewModel can be assigned to, including ViewModel itself.
     */
    class PaymentViewModelFactory(
        val paymentClients: Map<String, IPaymentClient>,
        val appId: String?,
        val platforms: List<String>
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PaymentViewModel(paymentClients, appId, platforms) as T
            }
            // Any unrelated class fails here instead of producing a wrongly typed instance.
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    /**
     * Each repository is cast to its concrete data class, so a provider returning another
     * implementation fails with ClassCastException while the view model is being built.
     */
    val purchaseRepository =
        RepositoryProvider.createPurchaseRepository() as PurchaseDataRepository

    val benefitsRepository =
        RepositoryProvider.createBenefitsRepository() as BenefitsDataRepository

    val userRepository =
        RepositoryProvider.createUserRepository() as UserDataRepository

    /**
     * Holds every subscription made below, so one clear in onCleared disposes all of them.
     */
    val disposables = CompositeDisposable()

    //获取商品列表
    val productListSubject = BehaviorSubject.create<Resource<List<SkuWrapper>>>()

    //发起订单请求
    val createOrderSubject = BehaviorSubject.create<Resource<PaymentOrder>>()

    //请求购买
    val purchaseSubject = PublishSubject.create<List<PurchaseInfo>>()

    //订单完成
    val completeOrderSubject = PublishSubject.create<CompleteOrder>()
    /**
     * As a BehaviorSubject it replays the last completion result to a screen that subscribes late.
     */
    val completeOrderResultSubject =
        BehaviorSubject.create<Resource<PaymentResult>>()

    //待补录订单提交结果
    val orderListSubject = PublishSubject.create<List<PaymentOrder>>()

    //优惠活动
    val actOperationSubject = BehaviorSubject.create<ActOperationList>()

    /**
     * Set to each order as it enters the completion pipeline, before the backend answers.
     */
    var pendingOrder: CompleteOrder? = null

    //支付方式列表
    // Channels load as the view model is built, which may be before the screen subscribes: the
    // latest list is kept for it.
    val channelListSubject = BehaviorSubject.create<List<PaymentChannel>>()

    /**
     * Emits Loading when a forced selection starts, then the (channelCode, channelName) pair once
     * that channel's product list has been published, whether or not the load succeeded.
     */
    val channelSelectionSubject = PublishSubject.create<Resource<Pair<String, String>>>()
    // Store the last selected channel info (channelKey, channelName) for retry/reselect functionality
    var selectedChannel: Pair<String, String>? = null

    /**
     * Kept so that a repeated channel request can remove the previous one from disposables first.
     */
    var channelsDisposable: ConsumerSingleObserver<*>? = null
    /**
     * Written by each selectChannel load; the cast works because the Rx observers returned by
     * subscribe extend AtomicReference.
     */
    var productListDisposable: AtomicReference<*>? = null

    /**
     * The channel request runs before the pipelines below are subscribed.
     */
    init {
        //获取列表
        requestPaymentChannelsAndPayList()
        // Purchases are saved on the io scheduler, and then every stored local order is re-read. A
        // list of two purchases therefore saves two rows and emits the whole stored list, not just
        // those two.
        purchaseSubject.observeOn(Schedulers.io())
            .doOnNext {
                //存储购买记录
                it.forEach { p ->
                    purchaseRepository.saveLocalOrder(p.skuId, p.purchaseToken, p.channel, null)
                }
            }
            .doOnNext {
                //触发上传
                val orderList = purchaseRepository.getLocalOrders()
                orderListSubject.onNext(orderList)
            }
            .subscribe()
            .let {
                disposables.add(it)
            }
        //完成订单
        completeOrderSubject.flatMapSingle { order ->
            pendingOrder = order
            // Only huawei orders go through createOrderWithCoupon, which also receives the
            // channel; both branches copy the channel into the result's note.
            if (order.channel == "huawei") {
                purchaseRepository.createOrderWithCoupon(
                    order.packageName,
                    order.sku,
                    order.purchaseToken,
                    order.orderId,
                    appId,
                    order.channel
                ).map {
                    it.note = order.channel
                    Resource(it)
                }.onErrorReturn {
                    // Turning the error into an Error resource inside flatMapSingle keeps the
                    // outer subscription alive, so later orders are still processed after one
                    // fails.
                    Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                }
            } else {
                purchaseRepository.createOrder(
                    order.packageName,
                    order.sku,
                    order.purchaseToken,
                    order.orderId,
                    appId
                ).map {
                    it.note = order.channel
                    Resource(it)
                }.onErrorReturn {
                    Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                }
            }
        }.doOnNext {
            completeOrderResultSubject.onNext(it)
        }.subscribe().let {
            disposables.add(it)
        }
        //活动编辑
        benefitsRepository.getBookChapters(23).subscribe(
            {
                actOperationSubject.onNext(it)
            },
            {
                it.printStackTrace()
            }
        ).let {
            disposables.add(it)
        }
    }

    /**
     * force only controls whether Loading is emitted first, and reselectChannel passes false. The
     * channel is remembered before loading so it can be retried.
     */
    fun selectChannel(channelCode: String, channelName: String, force: Boolean) {
        // Store the selected channel for retry functionality
        selectedChannel = Pair(channelCode, channelName)
        
        // Show loading state
        if (force) {
            channelSelectionSubject.onNext(Resource(ResourceState.Loading))
        }
        if (channelCode.equals("googleplay") || channelCode.equals("huawei")) {
            // If no client is registered for an SDK channel code, nothing is emitted, and a forced
            // Loading state stays.
            paymentClients[channelCode]?.let { paymentClient ->
                paymentClient.connect().doOnNext {
                    // Load the products once the SDK client is connected, then attach its SKU details
                    purchaseRepository.getProductList(paymentClient.channelCode(), "app").flatMapObservable { products ->
                        paymentClient.querySkuDetails(products.map { it.id }).map { skuItems ->
                            val skuItemMap = skuItems.map { Pair(it.id, it) }.toMap()
                            // Products keep the server order; a product without a matching SKU
                            // entry gets null details. For example, products [a, b] with SKU
                            // details only for a give (a, detailsA) and (b, null).
                            products.map { product ->
                                SkuWrapper(product, skuItemMap[product.id])
                            }
                        }
                    }.map {
                        Resource(it)
                    }.onErrorReturn {
                        // Errors become an Error resource, so the doOnNext below still announces
                        // the channel selection.
                        Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                    }.doOnNext {
                        productListSubject.onNext(it)
                        channelSelectionSubject.onNext(Resource(Pair(paymentClient.channelCode(), channelName)))
                    }.subscribe().let {
                        // Every connect emission starts a new product load; only the newest
                        // subscription is kept in this field.
                        productListDisposable = it as AtomicReference<*>
                        disposables.add(it)
                    }
                }.subscribe().let {
                    disposables.add(it)
                }
            }
        } else {
            // Channels without an SDK client load their products from the server only
            purchaseRepository.getProductList(channelCode, "app").map {
                // Server-only channels have no SKU details, so each product is wrapped with null.
                it.map {
                    SkuWrapper(it, null)
                }
            }.map {
                Resource(it)
            }.doOnError {
                // On failure the channel selection is still announced, so the screen moves to the
                // chosen channel even with an error list.
                productListSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
                channelSelectionSubject.onNext(Resource(Pair(channelCode, channelName)))
            }.doOnSuccess {
                productListSubject.onNext(it)
                channelSelectionSubject.onNext(Resource(Pair(channelCode, channelName)))
            }.subscribe().let {
                productListDisposable = it as AtomicReference<*>
                disposables.add(it)
            }
        }
    }

    /**
     * Does nothing until a channel has been selected, either by hand or by the default set in
     * requestPaymentChannelsAndPayList.
     */
    fun reselectChannel() {
        selectedChannel?.let { (channelCode, channelName) ->
            selectChannel(channelCode, channelName, false)
        }
    }

    /**
     * Empties the client map if it can be used as a MutableMap, then disposes every subscription
     * in disposables.
     */
    override fun onCleared() {
        (paymentClients as? MutableMap)?.clear()
        disposables.clear()
    }


    fun requestPaymentChannelsAndPayList() {
        // Loading goes out first, so an observer always sees the request start before its result.
        productListSubject.onNext(Resource(ResourceState.Loading))
        // CompositeDisposable.remove also disposes, so the older channel response cannot arrive
        // after the new one.
        channelsDisposable?.let { disposables.remove(it) }
        // Exactly one platform picks a code: googleplay gives 1 and huawei gives 2. Any other
        // single platform, or several platforms, gives 0; for example, ["googleplay", "huawei"]
        // gives 0.
        val supportChannel = if (platforms.size == 1) {
            if(platforms.contains("googleplay")) {
                1
            } else if(platforms.contains("huawei")) {
                2
            } else {
                0
            }
        } else {
            0
        }

        // Work runs on the io scheduler, so the subjects emit from a background thread and
        // observers must switch threads themselves.
        purchaseRepository.getPaymentChannelsPayList(supportChannel, "app")
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                val channels = it.channels
                // The first channel becomes the default selection and is stored for
                // reselectChannel.
                if (channels.isNotEmpty()) {
                    channelListSubject.onNext(channels)
                    val products = it.products
                    val firstChannel = channels[0]
                    
                    // Default to the first channel
                    val channelKey = firstChannel.channelCode
                    val channelName = firstChannel.channelName
                    selectedChannel = Pair(channelKey, channelName)
                    
                    // With channels but no products, productListSubject keeps the Loading state.
                    if (products.isNotEmpty()) {
                        if (channelKey.equals("googleplay") || channelKey.equals("huawei")) {
                            // Connect the SDK client, then query SKU details
                            val paymentClient = paymentClients[channelKey]
                            // A missing client for an SDK channel leaves the product list in
                            // Loading.
                            paymentClient?.let { client ->
                                client.connect()
                                    .flatMap {
                                        // SKU details are queried again on every connect emission.
                                        client.querySkuDetails(products.map { it.id })
                                    }
                                    .map { skuDetails ->
                                        val skuDetailsMap = skuDetails.associateBy { it.id }
                                        products.map { product ->
                                            SkuWrapper(product, skuDetailsMap[product.id])
                                        }
                                    }
                                    .map { Resource(it) }
                                    .onErrorReturn {
                                        Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                                    }
                                    .doOnNext { resource ->
                                        productListSubject.onNext(resource)
                                        // Notify channel selection complete, trigger re-render
                                        channelSelectionSubject.onNext(Resource(Pair(channelKey, channelName)))
                                    }
                                    .subscribe()
                                    .let {
                                        disposables.add(it)
                                    }
                            }
                        } else {
                            // Non-SDK products, emit directly
                            val productList = products.map { SkuWrapper(it, null) }
                            productListSubject.onNext(Resource(productList))
                            channelSelectionSubject.onNext(Resource(Pair(channelKey, channelName)))
                        }
                    }
                } else {
                    // No channels available
                    productListSubject.onNext(Resource(ResourceState.Success))
                }
            }
            .doOnError {
                // Request failed, emit error state
                productListSubject.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
            }
            .subscribe()
            .let {
                // The cast works because Single.subscribe() returns ConsumerSingleObserver in
                // RxJava 2.
                channelsDisposable = it as ConsumerSingleObserver<*>
                disposables.add(it)
            }
    }

    /**
     * Creates the backend order for a coin top-up (order type 1) on the chosen channel; the result
     * (or the error) goes to createOrderSubject, after a Loading state.
     */
    fun createOrder(productId: String, platform: String, paymentType: String, countryCode: String) {
        createOrderSubject.onNext(Resource(ResourceState.Loading))
        // Order type 1 is passed here; Loading is published just before the request starts.
        purchaseRepository.createPayOrder(productId, platform, 1, null, paymentType, countryCode)
            .map { Resource(it) }
            .onErrorReturn {
                Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
            }
            .subscribe { result -> createOrderSubject.onNext(result) }
            .let { disposables.add(it) }
    }

    /**
     * Each client connects, and every connect emission triggers restorePurchases; this method does
     * not observe what the restore returns.
     */
    fun restoreBills() {
        paymentClients.forEach { net ->
            net.value.connect().doOnNext {
                net.value.restorePurchases()
            }.subscribe().let {
                disposables.add(it)
            }
        }
    }
}
