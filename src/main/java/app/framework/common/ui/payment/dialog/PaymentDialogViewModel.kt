package app.framework.common.ui.payment.dialog

import com.elritix.common.transform.ExceptionTransform
import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.CompleteOrder
import app.framework.common.ui.payment.SkuWrapper
import billing.PurchaseInfo
import billing.SkuItem
import com.elritix.domain.model.PurchaseProduct
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceState

/**
 * Holds the payment sheet's state for one product or catalogue: the constructor's values pick
 * which products load, and every result is pushed into subjects that the sheet observes.
 */
class PaymentDialogViewModel(
    internal val paymentClients: Map<String, IPaymentClient>,
    private val channel: String?,
    private val platforms: List<String>,
    internal val skuId: String,
    private val paymentType: Int,
    private val price: String,
    private val currencyCode: String,
) : ViewModel() {

    /**
     * Set as each completeOrderAction event is handled, before its request is made.
     */
    internal var lastCompleteOrder: CompleteOrder? = null
    /**
     * Handle of the latest channel-and-product load, kept so a repeat call can first take the
     * earlier load out of disposables.
     */
    var requestDisposable: Disposable? = null
    private var channelDisposable: Disposable? = null
    val disposables = CompositeDisposable()
    val purchaseDataRepository = RepositoryProvider.createPaymentRepository()
    internal val userDataRepository = RepositoryProvider.createUserRepository()
    /**
     * Product list for the sheet: Loading, then the products, Success with no data, Empty or
     * Error. A late subscriber gets the latest of these.
     */
    val orderResult: BehaviorSubject<Resource<List<SkuWrapper>>> = BehaviorSubject.create()
    val createOrderResult: BehaviorSubject<Resource<PaymentOrder>> = BehaviorSubject.create()
    /**
     * Fed with purchases the store reports. Each batch is saved locally, then the full local order
     * list is sent on purchasedProducts.
     */
    val purchaseAction: PublishSubject<List<PurchaseInfo>> = PublishSubject.create()
    val completeOrderAction: PublishSubject<CompleteOrder> = PublishSubject.create()
    val completeOrderResult: BehaviorSubject<Resource<PaymentResult>> = BehaviorSubject.create()
    /**
     * Carries every stored local order, not only the batch just saved, because it is read back
     * from the repository after the save.
     */
    val purchasedProducts: PublishSubject<List<PaymentOrder>> = PublishSubject.create()
    // Channels load as the view model is built, which may be before the sheet subscribes: the
    // latest list and selection are kept for it.
    val paymentChannels: BehaviorSubject<List<PaymentChannel>> = BehaviorSubject.create()
    /**
     * Code-to-name pair of the channel the shown products belong to. It is always sent right after
     * orderResult, so the sheet can read the list before switching channel.
     */
    val selectedChannel: BehaviorSubject<Resource<Pair<String, String>>> = BehaviorSubject.create()

    init {
        requestPaymentChannelsAndPayList()
        // Handled on an io thread. Each purchase is saved with the token and channel the store
        // gave, and the last argument is null.
        disposables.add(purchaseAction.observeOn(Schedulers.io()).doOnNext { purchases ->
            purchases.forEach { purchase ->
                purchaseDataRepository.saveLocalOrder(
                    purchase.skuId,
                    purchase.purchaseToken,
                    purchase.channel,
                    null
                )
            }
        }.doOnNext {
            // Runs after the save loop, so the orders just saved are part of the list sent.
            purchasedProducts.onNext(purchaseDataRepository.getLocalOrders())
        }.subscribe())

        // Errors become an Error resource instead of ending the stream, so later
        // completeOrderAction events are still handled. flatMapSingle runs requests side by side
        // and results may arrive out of order. lastCompleteOrder holds the latest request, not
        // necessarily the one a result belongs to.
        disposables.add(
            completeOrderAction
                .flatMapSingle { completeOrder ->
                    lastCompleteOrder = completeOrder
                    // Substring test: any channel code that contains "huawei" takes the coupon
                    // route, which is also given the purchase's own channel next to the app
                    // channel.
                    if (completeOrder.channel.contains("huawei")) {
                        purchaseDataRepository.createOrderWithCoupon(
                            completeOrder.packageName,
                            completeOrder.sku,
                            completeOrder.purchaseToken,
                            completeOrder.orderId,
                            channel,
                            completeOrder.channel
                        ).map { result ->
                            result.note = completeOrder.channel
                            // The purchase's channel is copied into note, so whoever reads
                            // completeOrderResult can tell which store the result came from.
                            Resource(result)
                        }.onErrorReturn {
                            Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                        }
                    } else {
                        purchaseDataRepository.createOrder(
                            completeOrder.packageName,
                            completeOrder.sku,
                            completeOrder.purchaseToken,
                            completeOrder.orderId,
                            channel
                        ).map { result ->
                            result.note = completeOrder.channel
                            Resource(result)
                        }.onErrorReturn {
                            Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                        }
                    }
                }.doOnNext { resource ->
                    completeOrderResult.onNext(resource)
                }.subscribe()
        )
    }

    fun requestPaymentChannelsAndPayList() {
        // Loading goes out before the request, so the sheet shows progress even while a previous
        // list is still held.
        orderResult.onNext(Resource(ResourceState.Loading))
        // CompositeDisposable.remove also disposes, so a repeat call ends the load still running
        // before it starts a new one.
        requestDisposable?.let { disposables.remove(it) }
        // A single configured platform narrows the channel list: 1 = Google Play, 2 = Huawei
        val res = if (platforms.size == 1 && platforms.contains("googleplay")) {
            1
        } else if (platforms.size == 1 && platforms.contains("huawei")) {
            2
        } else {
            0
        }
        requestDisposable =
            purchaseDataRepository.getPaymentChannelsPayList(res, "dialog")
                .subscribeOn(Schedulers.io())
                .doOnSuccess { data ->
                    val channels = data.channels
                    val products = data.products
                    // Type 4 skips the server catalogue and builds one FUELBAG product from the
                    // constructor's price. For example, "2.50" becomes 250.
                    val wrapperList = if (paymentType == 4) {
                        listOf<PurchaseProduct>(
                            PurchaseProduct(
                                skuId,
                                (price.toFloat() * 100).toInt(),
                                currencyCode,
                                PurchaseProduct.ProductType.FUELBAG
                            )
                        )
                    } else {
                        // A blank skuId keeps every product. Otherwise only the matching id stays,
                        // which may leave the list empty.
                        products.filter { skuId.isBlank() || it.id == skuId }
                    }
                    if (channels.isNotEmpty()) {
                        paymentChannels.onNext(channels)
                        // A skuId that is missing from the dialog catalogue is looked up on its
                        // own, on the first channel. The "googleplay" and "huawei" channels need a
                        // connected store client first.
                        if (skuId.isNotBlank() && wrapperList.isEmpty()) {
                            val channelCode = channels.first().channelCode
                            val channelName = channels.first().channelName
                            if (channelCode == "googleplay" || channelCode == "huawei") {
                                // If no client is registered for that code, nothing is fetched and
                                // no further orderResult is sent.
                                paymentClients[channelCode]?.let { client ->
                                    disposables.add(client.connect().doOnNext {
                                        fetchProductInfo(client, channelCode, channelName)
                                    }.subscribe())
                                }
                            } else {
                                fetchProductInfoByChannel(channelCode, channelName)
                            }
                        } else {
                            // The first channel in the server's order is the one shown by default.
                            val channel = channels.first()
                            val channelCode = channel.channelCode
                            val channelName = channel.channelName
                            if (wrapperList.isNotEmpty()) {
                                if (channelCode == "googleplay" || channelCode == "huawei") {
                                    fetchFirstProducts(channelCode, channelName, wrapperList)
                                } else {
                                    // These channels have no store client, so each product is
                                    // wrapped with no store item.
                                    orderResult.onNext(
                                        Resource(wrapperList.map { SkuWrapper(it, null) })
                                    )
                                    selectedChannel.onNext(
                                        Resource(channelCode to channelName)
                                    )
                                }
                            } else {
                                // Success with no data: channels exist, but there is no product to
                                // show.
                                orderResult.onNext(Resource(ResourceState.Success))
                            }
                        }
                    } else {
                        orderResult.onNext(Resource(ResourceState.Success))
                    }
                }
                .doOnError {
                    // Only the channel-and-product request can fail here. Its error is turned into
                    // an Error resource with the resolved code and description.
                    orderResult.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
                }
                .subscribe()
        // Kept both in the field, for the next call to remove, and in the composite, so onCleared
        // ends it.
        disposables.add(requestDisposable!!)
    }

    /**
     * Connects the store client for channelCode, asks it for details of every product id, and
     * pairs each server product with the store item that has the same id.
     */
    private fun fetchFirstProducts(
        channelCode: String,
        channelName: String,
        products: List<PurchaseProduct>
    ) {
        paymentClients[channelCode]?.run {
            val subscribe = connect()
                .flatMap {
                    querySkuDetails(products.map { it.id }).map { skuItems ->
                        val skuMap = skuItems.associateBy { it.id }
                        // A product the store does not return is still listed, with a null store
                        // item. The order of the server list is kept.
                        products.map { SkuWrapper(it, skuMap[it.id]) }
                    }
                }
                .map { list -> Resource(list) }
                .onErrorReturn {
                    // A failed connect or query becomes an Error resource, so the sheet still gets
                    // one orderResult and a selected channel.
                    Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
                }
                .doOnNext {
                    orderResult.onNext(it)
                    selectedChannel.onNext(Resource(channelCode to channelName))
                }
                .subscribe()
            disposables.add(subscribe)
        }
    }

    /**
     * Loads the server product for skuId on this channel, retypes it as FUELBAG and pairs it with
     * the store's details for the same id. The caller must pass a client that is already
     * connected.
     */
    private fun fetchProductInfo(
        client: IPaymentClient,
        channelCode: String,
        channelName: String
    ) {
        val productInfo = purchaseDataRepository.getProductInfo(
            skuId,
            channelCode
        ).flatMapObservable { product ->
            client.querySkuDetails(listOf(skuId)).map { skuItems ->
                val skuMap = skuItems.map { it.id to it }.toMap()
                val list = ArrayList<SkuWrapper>()
                list.add(
                    SkuWrapper(
                        PurchaseProduct.copyWithType(product, PurchaseProduct.ProductType.FUELBAG),
                        skuMap[skuId]
                    )
                )
                Resource<List<SkuWrapper>>(list)
            }
        }.onErrorReturn {
            Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
        }.doOnNext {
            orderResult.onNext(it)
            // The channel code comes from the client, while the name comes from the caller.
            selectedChannel.onNext(Resource(client.channelCode() to channelName))
        }.subscribe()
        disposables.add(productInfo)
    }

    /**
     * Counterpart of fetchProductInfo for channels without a store client. The product is wrapped
     * with no store item.
     */
    fun fetchProductInfoByChannel(
        channelCode: String,
        channelName: String
    ) {
        val productInfo = purchaseDataRepository.getProductInfo(
            skuId,
            channelCode
        ).map { product ->
            val list = ArrayList<SkuWrapper>()
            list.add(SkuWrapper(PurchaseProduct.copyWithType(product, PurchaseProduct.ProductType.FUELBAG), null))
            list
        }.map {
            Resource<List<SkuWrapper>>(it)
        }.doOnError {
            // On failure the channel is still selected, so the sheet moves to it and shows the
            // error.
            orderResult.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
            selectedChannel.onNext(Resource(channelCode to channelName))
        }.doOnSuccess {
            orderResult.onNext(it)
            selectedChannel.onNext(Resource(channelCode to channelName))
        }.subscribe()
        disposables.add(productInfo)
    }

    /**
     * Switches to a store channel. Once the client connects, a set skuId loads that one product
     * and a blank skuId loads the whole dialog catalogue. Each connect emission starts a new
     * fetch.
     */
    fun getProductList(channelCode: String, channelName: String) {
        paymentClients[channelCode]?.run {
            val subscribe = connect().doOnNext {
                if (skuId.isNotBlank()) {
                    fetchProductInfo(this, channelCode, channelName)
                } else {
                    fetchProductList(this, channelName)
                }
            }.subscribe()
            disposables.add(subscribe)
        }
    }

    /**
     * The source is "app" when a skuId is set and "dialog" otherwise. The server list is then
     * matched against the store's details.
     */
    private fun fetchProductList(client: IPaymentClient, channelName: String) {
        val disposable = purchaseDataRepository.getProductList(
            client.channelCode(),
            if (skuId.isNotBlank()) "app" else "dialog"
        ).flatMapObservable { products ->
            if (paymentType == 4) {
                // Type 4 ignores the server list and prices skuId from the constructor's price and
                // currency, beside the store item for skuId.
                client.querySkuDetails(listOf(skuId)).map<List<SkuWrapper>> { skuItems ->
                    val skuMap = skuItems.map { it.id to it }.toMap()
                    val product = PurchaseProduct(
                        skuId,
                        (price.toFloat() * 100).toInt(),
                        currencyCode,
                        PurchaseProduct.ProductType.FUELBAG
                    )
                    val list = ArrayList<SkuWrapper>()
                    list.add(SkuWrapper(product, skuMap[skuId]))
                    list
                }
            } else {
                // Store details are asked for every server product id, and only then narrowed to
                // skuId when one is set.
                client.querySkuDetails(products.map { it.id }).map<List<SkuWrapper>> { skuItems ->
                    val skuMap = skuItems.map { it.id to it }.toMap()
                    products.map { SkuWrapper(it, skuMap[it.id]) }
                        .filter { skuId.isBlank() || it.product.id == skuId }
                }
            }
        }.map {
            Resource(it)
        }.onErrorReturn {
            Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
        }.doOnNext {
            orderResult.onNext(it)
            selectedChannel.onNext(Resource(client.channelCode() to channelName))
        }.subscribe()
        channelDisposable = disposable
        disposables.add(disposable)
    }

    /**
     * Non-store counterpart of fetchProductList: the same product shaping, with a null store item
     * for each product.
     */
    fun fetchProductListByChannel(
        channelCode: String,
        channelName: String
    ) {
        val productList = purchaseDataRepository.getProductList(
            channelCode,
            if (skuId.isNotBlank()) "app" else "dialog"
        ).map { products ->
            if (paymentType == 4) {
                val product = PurchaseProduct(
                    skuId,
                    (price.toFloat() * 100).toInt(),
                    currencyCode,
                    PurchaseProduct.ProductType.FUELBAG
                )
                val list = ArrayList<SkuWrapper>()
                list.add(SkuWrapper(product, null))
                list
            } else {
                products.map { SkuWrapper(it, null) }
                    .filter { skuId.isBlank() || it.product.id == skuId }
            }
        }.map {
            Resource<List<SkuWrapper>>(it)
        }.doOnError {
            orderResult.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
            selectedChannel.onNext(Resource(channelCode to channelName))
        }.doOnSuccess {
            orderResult.onNext(it)
            selectedChannel.onNext(Resource(channelCode to channelName))
        }.subscribe()
        disposables.add(productList)
    }

    /**
     * Connects the store client for channelCode and, on each connect emission, calls
     * querySkuDetails for skuId.
     */
    fun directPayFetchProducts(channelCode: String) {
        paymentClients[channelCode]?.run {
            val subscribe = connect().doOnNext {
                querySkuDetails(listOf(skuId))
            }.subscribe()
            disposables.add(subscribe)
        }
    }

    /**
     * Asks the server for a payment order. orderType is 1 unless given. The app channel from the
     * constructor is passed along with the chosen channel code.
     */
    fun createOrder(
        productId: String,
        orderType: Int = 1,
        channelCode: String,
        payload: String = "",
        extra: String = "",
        couponId: Int? = null,
        stayRechargeId: Int? = null
    ) {
        val disposable = purchaseDataRepository.createPayOrder(
            productId,
            channelCode,
            orderType,
            channel,
            payload,
            extra,
            couponId = couponId,
            stayRechargeId = stayRechargeId
        ).map {
            // onErrorReturn comes before doOnSuccess, so a failed request also reaches
            // createOrderResult, as an Error resource.
            Resource(it)
        }.onErrorReturn {
            Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc))
        }.doOnSuccess {
            createOrderResult.onNext(it)
        }.subscribe()
        disposables.add(disposable)
    }

    /**
     * Shows the store's own products on the direct-payment sheet: each store product becomes a
     * product of its price (in hundredths of the store currency) beside the store's item. An empty
     * catalogue is Empty.
     */
    fun showDirectPayProducts(client: IPaymentClient, products: List<SkuItem>) {
        // For example, a store price of 1_990_000 micros becomes 199.
        val list = products.map { sku ->
            SkuWrapper(
                PurchaseProduct(sku.id, (sku.microsPrice / 10_000L).toInt(), sku.currency, PurchaseProduct.ProductType.NONE),
                sku
            )
        }
        orderResult.onNext(if (list.isEmpty()) Resource(ResourceState.Empty) else Resource(list))
        selectedChannel.onNext(Resource(client.channelCode() to client.platformName()))
    }

    /**
     * The store cancelled the purchase of skuId: its local order on that channel is marked
     * cancelled, so a later restore does not try to complete it.
     */
    fun cancelOrder(skuId: String, channel: String) {
        // The empty error handler keeps a failed cancel from reaching RxJava's global error
        // handler.
        disposables.add(
            Completable.fromAction { purchaseDataRepository.cancelOrder(skuId, channel) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    /**
     * Calls the repository's getPaymentRetain on an io thread, with no result handling.
     */
    fun completeOrder(packageName: String, sku: String) {
        Completable.fromAction {
            purchaseDataRepository.getPaymentRetain()
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Every registered client connects and then restores its purchases.
     */
    fun restoreBills() {
        paymentClients.values.forEach { client ->
            val subscribe = client.connect().doOnNext {
                client.restorePurchases()
            }.subscribe()
            disposables.add(subscribe)
        }
    }

    /**
     * clear disposes every running request and subscription, and the composite can still accept
     * new ones.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Passes its constructor values through unchanged, so a ViewModelProvider can build the view
     * model with them.
     */
    class ViewModelFactory(
        private val paymentClients: Map<String, IPaymentClient>,
        private val channel: String?,
        private val platforms: List<String>,
        private val skuId: String,
        private val paymentType: Int,
        private val price: String,
        private val currencyCode: String,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that PaymentDialogViewModel can be assigned to gets a new view
            // model.
            if (modelClass.isAssignableFrom(PaymentDialogViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PaymentDialogViewModel(
                    paymentClients,
                    channel,
                    platforms,
                    skuId,
                    paymentType,
                    price,
                    currencyCode
                ) as T
            } else {
                // Any other class is rejected here rather than built.
                throw IllegalArgumentException("No such ViewModel.")
            }
        }
    }
}
