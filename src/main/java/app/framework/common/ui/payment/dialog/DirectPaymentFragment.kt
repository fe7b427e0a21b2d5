/*
 * Shows a bottom dialog that buys one product directly through a payment channel, using the sku,
 * channel, payment type and tracking fields passed in the arguments. onViewCreated subscribes to
 * view-model streams that form one path. The product list picks the sku and calls startPurchase,
 * which asks for an order. The created order either launches the platform client or opens a web
 * payment URL. Successful purchases go to the view model, whose purchased products become
 * complete-order requests; their results consume the purchase, broadcast success and dismiss once
 * pendingCount reaches zero. pendingProduct, restoreSkus and totalProductList are shared state
 * that finishPurchase reads to decide which analytics event to send.
 */
package app.framework.common.ui.payment.dialog

import app.util.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers

import payment.PaymentPlatforms
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.framework.common.ViewBindingFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterUtils
import app.framework.common.ui.payment.CompleteOrder
import app.framework.common.widgets.DefaultStateHelper
import com.ficcaopop.com.R
import app.ui.binding.FragmentDirectPaymentLayoutBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.elritix.domain.model.PurchaseProduct
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.model.ActionStatus
import java.util.concurrent.atomic.AtomicInteger
import navigation.UrlRouter
import app.subscribe.callback.PaymentCallback
import payment.PaymentFactory
import billing.ConsumeResult
import billing.PurchaseInfo
import billing.PurchaseResult
import billing.SkuItem
import resource.ResourceState

/**
 * A dialog fragment for direct payment.
 */
@SensorsDataIgnoreTrackAppViewScreen
class DirectPaymentFragment : ViewBindingFragment<FragmentDirectPaymentLayoutBinding>(), PaymentCallback {

    companion object {}

    /**
     * Assigned in onViewCreated and bound to the view lifecycle; its error state's retry reloads
     * the channel's products through directPayFetchProducts.
     */
    private lateinit var mStateHelper: DefaultStateHelper
    /**
     * Set only by refreshReceiver and acted on at the next onResume, so a refresh arriving while
     * the dialog is in the background is handled when it returns.
     */
    private var needsRefresh: Boolean = false

    /**
     * Each argument is read once on first access; source, eventId and eventType stay null when
     * missing, while most other strings fall back to empty.
     */
    private val source: String? by lazy {
        arguments?.getString("source")
    }

    private val sourcePage: String by lazy {
        arguments?.getString("source_page") ?: ""
    }

    private val skuId: String by lazy {
        arguments?.getString("sku_id") ?: ""
    }

    private val paymentChannel: String by lazy {
        arguments?.getString("payment_channel") ?: ""
    }

    private val paymentType: String by lazy {
        arguments?.getString("payment_type") ?: ""
    }

    /**
     * getInt already gives 1 for a missing key; the elvis operator covers a null arguments bundle.
     */
    private val orderType: Int by lazy {
        arguments?.getInt("order_type", 1) ?: 1
    }

    private val price: String by lazy {
        arguments?.getString("price") ?: ""
    }

    private val currencyCode: String by lazy {
        arguments?.getString("currency_code") ?: "US"
    }

    private val eventId: String? by lazy {
        arguments?.getString("event_id")
    }

    private val eventType: String? by lazy {
        arguments?.getString("event_type")
    }

    private val countryCode: String by lazy {
        arguments?.getString("country_code") ?: ""
    }

    /**
     * Example: with googleplay and paypal configured on a device without Play services, only
     * paypal remains; a list holding googleplay alone is kept.
     */
    private val platforms: List<String> by lazy {
        val availability = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(requireContext())
        val list = PaymentPlatforms.platforms.toMutableList()
        // Google Play is dropped unless it is the only platform or Play services are available
        if (list.size != 1 && availability != ConnectionResult.SUCCESS) {
            list.remove("googleplay")
        }
        list
    }

    /**
     * These PaymentCallback methods do nothing here; only onPayInfo reacts to client results.
     */
    override fun onReset() {
    }

    override fun onSubsSkus(subsSkus: List<PurchaseInfo>?) {
    }

    override fun onOrderResult(event: ConsumeResult) {
    }

    override fun onRestoreSubs(restoreSkus: List<PurchaseInfo>) {
    }

    /**
     * Receives the client's purchase outcome and branches on its status; only SUCCESS moves the
     * purchase forward, through the view model's purchaseAction.
     */
    override fun onPayInfo(result: PurchaseResult) {
        result.run {
            when (status) {
                ActionStatus.USER_CANCEL -> {
                    // The dialog is dismissed first, so if the fragment is no longer added
                    // afterwards, the toast, the order cancel and the failure tracking are all
                    // skipped.
                    dismiss()
                    if (!isAdded) {
                        return
                    }
                    Toast.makeText(requireContext(), getString(R.string.cancel), Toast.LENGTH_SHORT)
                        .show()
                    if (skuId.isNotEmpty()) {
                        // Sends the platform name of the selected channel's client, or googleplay
                        // when no client exists for that channel.
                        viewModel.cancelOrder(
                            skuId,
                            paymentClients[paymentChannel]?.platformName()
                                ?: "googleplay"
                        )
                    }
                    finishPurchase(skuId, false)
                }

                ActionStatus.PRODUCT_OWNED -> {
                    Toast.makeText(
                        requireContext(),
                        "You have owned the product",
                        Toast.LENGTH_SHORT
                    ).show()
                    // An owned product triggers a bill restore instead of finishPurchase, so
                    // pendingProduct stays set for a later result.
                    viewModel.restoreBills()
                }

                ActionStatus.SUCCESS -> {
                    purchaseInfo?.let {
                        // A SUCCESS without purchaseInfo sends nothing, and the dialog simply
                        // waits.
                        viewModel.purchaseAction.onNext(listOf(it))
                    }
                }

                ActionStatus.NOT_LOGIN -> {

                }

                else -> {
                    // Every other status, NOT_LOGIN excepted, shows the error dialog, which also
                    // records the failure with the error code.
                    showError(skuId, errorCode, errorMsg)
                }
            }
        }
    }

    /**
     * Set by startPurchase and cleared by finishPurchase; while it is set, finishPurchase reports
     * a completed purchase instead of a restore.
     */
    private var pendingProduct: PurchaseProduct? = null

    /**
     * Swaps the status layout for the loading overlay, records the sku item for later revenue
     * tracking and asks the view model to create the order; the order comes back through
     * createOrderResult in onViewCreated.
     */
    private fun startPurchase(skuItem: SkuItem?, product: PurchaseProduct?) {
        val statusLayout = mBinding.productPageState
        statusLayout.visibility = View.GONE
        val loadingLayout = mBinding.flLoadingPurchase
        loadingLayout.visibility = View.VISIBLE
        val _sku: String? = skuId
        val _channel = paymentChannel
        if (_sku == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.text_create_order_failed)
            , Toast.LENGTH_SHORT).show()
        } else {
            // A null skuItem is stored too, and later completion then tracks no revenue for this
            // sku.
            orderProducts[_sku] = skuItem
            viewModel.createOrder(_sku, orderType, _channel, paymentType, countryCode)
        }
        pendingProduct = product
        // With a null product, pendingProduct is null and the tracking call returns without
        // sending anything.
        reportStartPurchase()
    }

    /**
     * Derives tracking values from pendingProduct; for example, priceValue 499 gives an amount of
     * 4.99, and a non-numeric coinNum or premiumNum counts as 0.
     */
    private fun reportStartPurchase() {
        val target = pendingProduct ?: return
        val coins = target.coinNum.toIntOrNull() ?: 0
        val amount = target.priceValue / 100.0f
        val coupon = target.premiumNum.toIntOrNull() ?: 0
        val skuName = target.id
        val productType = orderType.toString()
        SensorsAnalytics.trackStartPurchase(
            coins,
            amount,
            coupon,
            skuName,
            productType,
            sourcePage,
            paymentChannel,
            eventId,
            eventType,
            source,
        )
    }

    /**
     * Counts purchases sent for completion and not yet answered; incremented in the
     * purchasedProducts subscriber and decremented on each completion result that has a client.
     */
    private val pendingCount = AtomicInteger(0)

    /**
     * Maps sku id to the SkuItem used to start its purchase, so completion can report revenue from
     * microsPrice and currency; insertion order is kept.
     */
    private val orderProducts = linkedMapOf<String, SkuItem?>()

    /**
     * Restored purchases that finishPurchase may report; a matching entry is removed once
     * reported.
     */
    private val restoreSkus = arrayListOf<PurchaseInfo>()

    /**
     * Sends exactly one completion event when pendingProduct is set and then clears it; otherwise
     * it reports a restore, but only if a restored purchase with this sku is held.
     */
    private fun finishPurchase(skuId: String, isSuccess: Boolean, message: String? = null) {
        pendingProduct?.let {
            SensorsAnalytics.trackCompletePurchase(isSuccess, message)
            pendingProduct = null
            return
        }
        val purchaseInfo = restoreSkus.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.skuId == skuId } ?: return
        // Removing the entry ensures each restored purchase is reported once.
        restoreSkus.remove(purchaseInfo)
        // A sku missing from the loaded product list is removed from restoreSkus but not tracked.
        totalProductList.firstOrNull { it.id == skuId }?.let {
            // Any channel containing huawei, such as google_huawei, is reported as huawei;
            // everything else is reported as googleplay.
            val channel = if (paymentChannel.contains("huawei")) "huawei" else "googleplay"
            val coins = it.coinNum.toIntOrNull() ?: 0
            val amount = it.priceValue / 100.0f
            val coupon = it.premiumNum.toIntOrNull() ?: 0
            val skuName = it.id
            val type = orderType.toString()
            SensorsAnalytics.trackRestorePurchase(
                coins,
                amount,
                coupon,
                skuName,
                isSuccess,
                channel,
                type,
                sourcePage,
                message,
            )
        }
    }

    /**
     * Does nothing when the fragment is detached, including skipping the failure tracking; a null
     * errorMsg falls back to the generic error text.
     */
    private fun showError(skuId: String, errorCode: String?, errorMsg: String?) {
        if (!isAdded) {
            return
        }
        val message = errorMsg ?: getString(R.string.dialog_text_error_other)
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.confirm), null)
            .setTitle(getString(R.string.dialog_title_error_purchase))
            .show()
        finishPurchase(skuId, false, errorCode)
    }

    /**
     * Forwards activity results to the Huawei client, or to the google_huawei client when no
     * huawei entry exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val client = paymentClients["huawei"]
            ?: paymentClients["google_huawei"]
        client?.onHostActivityResult()
    }

    /**
     * Resumes the Huawei-type client, stretches the dialog to screen width at the bottom, and
     * handles a pending H5 refresh.
     */
    override fun onResume() {
        super.onResume()
        val client = paymentClients["huawei"]
            ?: paymentClients["google_huawei"]
        client?.onHostResume()
        // Applied on every resume, so the full-width bottom layout is restored each time the
        // dialog returns.
        dialog?.window?.setLayout(
            requireContext().resources.displayMetrics.widthPixels,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        if (needsRefresh) {
            // Set by the H5 refresh broadcast
            viewModel.userDataRepository.requestUserInfo().take(1).subscribe({}, {})
            dismiss()
            needsRefresh = false
        }
    }

    override fun setupViews() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDirectPaymentLayoutBinding {
        return FragmentDirectPaymentLayoutBinding.bind(
            inflater.inflate(
                R.layout.fragment_direct_payment_layout,
                container,
                false
            )
        )
    }

    /**
     * Accumulates the products of every non-empty list emission, so finishPurchase can find
     * restored skus by product id.
     */
    private val totalProductList by lazy {
        arrayListOf<PurchaseProduct>()
    }

    /**
     * The first access needs an attached context; each client is created for the filtered
     * platforms with this fragment as its PaymentCallback and added once as a lifecycle observer.
     */
    private val paymentClients: Map<String, IPaymentClient> by lazy {
        val context = requireContext()
        val map = PaymentFactory.createPaymentMap(context, this, platforms)
        map.values.forEach {
            lifecycle.addObserver(it)
        }
        map
    }

    /**
     * The factory receives paymentClients, so creating the view model also creates the payment
     * clients.
     */
    internal val viewModel: PaymentDialogViewModel by viewModels {
        PaymentDialogViewModel.ViewModelFactory(
            paymentClients,
            source,
            platforms,
            skuId,
            orderType,
            price,
            currencyCode
        )
    }

    /**
     * Only raises needsRefresh; the refresh and dismiss happen in onResume.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            needsRefresh = true
        }
    }

    /**
     * Unregisters the receiver registered in onViewCreated, so each view keeps exactly one
     * registration.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    /**
     * Subscriptions are set up before products are queried at the end, so the first product
     * emission already has a listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracked on each view creation, before any product loads.
        SensorsAnalytics.trackShowQuickPurchase(sourcePage, source, eventId, eventType)

        mStateHelper = DefaultStateHelper(mBinding.productPageState).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(getString(R.string.something_went_wrong)) {
                viewModel.directPayFetchProducts(paymentChannel)
            }
        }

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))

        // Handles the product list: with a sku and channel given it goes straight to purchase,
        // otherwise it shows the list.
        val productList = ActivityCenterUtils.wrapSubject(viewModel.orderResult, viewModel.orderResult)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                when (val state = resource.state) {
                    ResourceState.Idle -> {
                        val orders = resource.data
                        // With no products, the sku-not-supported toast appears only when a sku
                        // was requested, and the content is not shown.
                        if (orders.isNullOrEmpty()) {
                            if (skuId.isNotBlank()) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.payment_sku_not_support)
                                , Toast.LENGTH_SHORT).show()
                            }
                            return@doOnNext
                        }
                        // With a sku given but a blank channel, the code falls through and shows
                        // the list instead of buying.
                        if (skuId.isNotBlank() && paymentChannel.isNotBlank()) {
                            val skuItem = orders.find { it.product.id == skuId }
                            if (skuItem == null) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.payment_sku_not_support)
                                , Toast.LENGTH_SHORT).show()
                                return@doOnNext
                            } else when (paymentChannel) {
                                "huawei", "googleplay", "paypal" -> {
                                    // These three channels start the purchase with the matched sku
                                    // item and product, so revenue and start tracking have data.
                                    startPurchase(skuItem.sku, skuItem.product)
                                    return@doOnNext
                                }
                            }
                            // Other channels with a payment type create the order right away
                            if (paymentType.isNotBlank()) {
                                // Passes no sku item or product, so neither start tracking nor
                                // revenue is recorded for this order.
                                startPurchase(null, null)
                                return@doOnNext
                            }
                        }
                        // Reached when no sku is requested, or when the channel is not handled
                        // above and the payment type is blank.
                        mStateHelper.showContent()
                        // Each list appends, and finishPurchase looks products up here by
                        // product id.
                        totalProductList.addAll(orders.map { it.product })
                    }

                    ResourceState.Empty -> {
                        // As with an empty Idle list, the toast appears only when a specific sku
                        // was requested.
                        if (skuId.isNotBlank()) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.payment_sku_not_support)
                            , Toast.LENGTH_SHORT).show()
                        }
                        mStateHelper.showEmpty()
                    }

                    is ResourceState.Error -> {
                        // Error codes are turned into a message for the error state, whose retry
                        // reloads the products.
                        val msg = ErrorMessages.of(
                            requireContext(),
                            state.code,
                            state.message
                        )
                        mStateHelper.setErrorDesc(msg)
                        mStateHelper.showError()
                    }

                    else -> {

                    }
                }
            }
            .subscribe()
        disposables.add(productList)

        // Handles the created order by starting the actual payment for the channel.
        val paymentOrder = ActivityCenterUtils.wrapSubject(viewModel.createOrderResult, viewModel.createOrderResult)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                when (val state = resource.state) {
                    ResourceState.Idle -> {
                        // An Idle state without data is ignored.
                        val value = resource.data ?: return@doOnNext
                        when (paymentChannel) {
                            "huawei", "googleplay" -> {
                                // Launch payment page
                                val client = paymentClients[paymentChannel]
                                if (client != null) {
                                    // The order id is passed along with the sku so the platform
                                    // purchase is tied to the server order.
                                    client.purchase(
                                        this,
                                        value.skuId,
                                        orderId = value.id
                                    )
                                    // Reached only when a client exists for the channel; without
                                    // one the order is created but no payment page opens.
                                    reportStartPurchase()
                                }
                            }

                            else -> {
                                // Every other channel, paypal included, opens the order's
                                // paypalUrl, with source defaulting to "0".
                                UrlRouter().openUrl(
                                    requireContext(),
                                    value.paypalUrl,
                                    source = source ?: "0"
                                )
                            }
                        }
                    }

                    is ResourceState.Error -> {
                        // A failed order creation only shows a toast; the loading overlay stays
                        // visible.
                        val msg = ErrorMessages.of(
                            requireContext(),
                            state.code,
                            state.message
                        )
                        Toast.makeText(
                            requireContext(),
                            msg
                        , Toast.LENGTH_SHORT).show()
                    }

                    else -> {

                    }
                }
            }
            .subscribe()
        disposables.add(paymentOrder)

        // Handles completion of purchased orders; each Idle result with a client marks the
        // activity as successful and consumes the purchase.
        val result = ActivityCenterUtils.wrapSubject(viewModel.completeOrderResult, viewModel.completeOrderResult)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                when (val state = resource.state) {
                    ResourceState.Idle -> {
                        val value = resource.data ?: return@doOnNext

                        // value.note is the key used to find the client, and an unknown key
                        // returns before the counter is decremented.
                        val client = paymentClients[value.note] ?: return@doOnNext
                        // A non-200 code shows its message but still goes on to set the result,
                        // broadcast and consume.
                        if (value.code != 200) {
                            Toast.makeText(
                                requireContext(),
                                value.message
                            , Toast.LENGTH_SHORT).show()
                        }

                        requireActivity().setResult(Activity.RESULT_OK)

                        val skuId = value.skuId
                        // Resets the VIP rewards time and tells H5 pages which sku was bought, on
                        // every completion result that reaches this point.
                        RepositoryProvider.createSystemRepository().resetVipRewardsTime()
                        LocalBroadcastManager.getInstance(requireContext().applicationContext)
                            .sendBroadcast(
                                Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS").putExtra(
                                    "sku",
                                    skuId
                                )
                            )

                        // Consumption runs regardless of the code; success tracking and revenue
                        // below need code 200.
                        client.consumePurchase(value.purchaseToken, skuId)
                        if (value.code == 200) {
                            finishPurchase(skuId, true)
                            // Revenue is reported only for skus recorded by startPurchase with a
                            // non-null SkuItem.
                            orderProducts[skuId]?.let {
                                AnalyticsRegistry.trackPurchaseRevenue(
                                    it.microsPrice,
                                    it.currency,
                                    source ?: "0"
                                )
                            }
                        }
                        // Only results with a known client decrement this. The last
                        // outstanding order triggers the PAY_RESULT broadcast and the dismiss.
                        // Example: two pending orders set the count to 2; the first result leaves
                        // 1, and the second reaches 0 and closes the dialog.
                        if (pendingCount.decrementAndGet() == 0) {
                            LocalBroadcastManager.getInstance(requireContext())
                                .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                            Toast.makeText(
                                requireContext(),
                                value.message
                            , Toast.LENGTH_SHORT).show()
                            dismiss()
                        }
                    }

                    is ResourceState.Error -> {
                        when (state.code) {
                            // Codes 9130 and 9131 both show the pending-payment message instead of
                            // the generic error text.
                            9130 -> {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.google_dialog_text_error_pending)
                                , Toast.LENGTH_SHORT).show()
                            }

                            9131 -> {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.google_dialog_text_error_pending)
                                , Toast.LENGTH_SHORT).show()
                            }

                            else -> {
                                // Other codes are mapped to a message through ErrorMessages.
                                val msg = ErrorMessages.of(
                                    requireContext(),
                                    state.code,
                                    state.message
                                )
                                Toast.makeText(
                                    requireContext(),
                                    msg
                                , Toast.LENGTH_SHORT).show()
                            }
                        }
                        // With no lastCompleteOrder, nothing is tracked for the failure.
                        viewModel.lastCompleteOrder?.let {
                            finishPurchase(it.sku, false, state.code.toString())
                        }
                    }

                    else -> {

                    }
                }
            }
            .subscribe()
        disposables.add(result)

        // 待确认的订单
        val purchaseComplete = viewModel.purchasedProducts.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                if (result.isNotEmpty()) {
                    result.forEach {
                        // The counter is raised before each complete request is sent, so a fast
                        // result cannot bring it to zero while orders are still outstanding.
                        pendingCount.getAndIncrement()
                        val channel = it.channel
                        val packageName = requireContext().packageName
                        // The order carries the app package name, the purchase's sku, remark, id
                        // and channel.
                        val completeOrder =
                            CompleteOrder(packageName, it.skuId, it.remark, it.id, channel)
                        viewModel.completeOrderAction.onNext(completeOrder)
                    }
                }
            }
            .subscribe()
        disposables.add(purchaseComplete)

        // Fetch the products of the selected payment channel
        val client = viewModel.paymentClients[paymentChannel]
        // Runs only when a client exists for the selected channel; otherwise no product query is
        // made here.
        if (client != null) {
            val disposable = client.queryProducts()
                .doOnNext { products -> viewModel.showDirectPayProducts(client, products) }
                .subscribe()
            // This subscription is kept in the view model's disposables, not the fragment's, so it
            // follows the view model's lifetime.
            viewModel.disposables.add(disposable)
        }
    }

}
