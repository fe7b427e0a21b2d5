/*
 * Runs a payment dialog, pinned to the bottom of the screen, that lists products and payment
 * channels, creates an order for the chosen product, and completes it either through a platform
 * payment client or by opening a payment page. Arguments from newInstance feed the lazy fields,
 * and the view model is built from them and from the platform list. ensureSubscribe wires the view
 * model's streams to handlers on the main thread. A created order goes to handlePaymentOrder,
 * client callbacks return through onPayInfo, and orders arriving on purchasedProducts are
 * completed one by one, each result landing in handleVerifyResult. These steps share currPlatform,
 * selectedChannel, channelList, orderMap and pendingOrderCount, and onDismissListener finally
 * receives whether the close counts as a user dismissal.
 */
package app.framework.common.ui.payment.dialog

import app.util.ErrorMessages
import androidx.core.os.bundleOf

import payment.PaymentPlatforms
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ViewBindingFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.CompleteOrder
import app.framework.common.ui.payment.PaymentLoadingDialog
import app.framework.common.ui.payment.SkuWrapper
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.ProductListBinding2
import app.subscribe.callback.PaymentCallback
import payment.PaymentFactory
import com.ficcaopop.com.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.elritix.domain.model.PurchaseProduct
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import dialog.LoadingDialog
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import billing.ConsumeResult
import billing.PurchaseInfo
import billing.PurchaseResult
import billing.SkuItem
import resource.Resource
import resource.ResourceState
import navigation.UrlRouter
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements PaymentCallback and passes itself to PaymentFactory, so each client built there
 * reports purchase outcomes back into onPayInfo and the other callback overrides.
 */
class PaymentDialogFragment : ViewBindingFragment<ProductListBinding2>(), PaymentCallback {

    /**
     * Grows with every product list shown and is only searched by reportPurchase, which uses it to
     * turn a restored sku id back into its product details.
     */
    private val totalProductList by lazy { mutableListOf<PurchaseProduct>() }

    internal lateinit var controller: PaymentDialogController
    /**
     * Filled from the view model's paymentChannels stream. handleProductList and the
     * selectedChannel stream read it as it stands when their own data arrives, so channels that
     * arrive later are not applied again to earlier results.
     */
    internal val channelList = ArrayList<PaymentChannel>()
    /**
     * Supplies the paymentType and channelCode sent with each new order; when it is null, two
     * empty strings are sent.
     */
    private var selectedChannel: PaymentChannel? = null

    // Google Play is dropped when several platforms exist and Play services are unavailable
    private val platforms: List<String> by lazy {
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        // Example: with [googleplay, huawei] and Play services missing, the list becomes [huawei].
        // With [googleplay] alone it stays unchanged, even without Play services.
        val set = PaymentPlatforms.platforms.toMutableList()
        // A single-platform list is never emptied here, so platforms[0] in onViewCreated stays
        // valid whenever PaymentPlatforms.platforms has at least one entry.
        if (set.size != 1 && availability != ConnectionResult.SUCCESS) {
            set.remove("googleplay")
        }
        set
    }
    internal val source: String? by lazy {
        arguments?.getString("source")
    }

    internal val sourcePage by lazy {
        arguments?.getString("source_page").orEmpty()
    }
    private val skuId by lazy {
        arguments?.getString("sku_id").orEmpty()
    }

    /**
     * Channel named by the caller. When it is set together with skuId, handleProductList may skip
     * the list and start buying at once.
     */
    private val paymentChannel by lazy {
        arguments?.getString("payment_channel").orEmpty()
    }
    private val paymentType by lazy {
        arguments?.getString("payment_type").orEmpty()
    }

    /**
     * Bundle.getInt falls back to 1 both when the key is missing and when newInstance stored a
     * null orderType.
     */
    internal val orderType by lazy {
        arguments?.getInt("order_type", 1) ?: 1
    }

    private val price by lazy {
        arguments?.getString("price").orEmpty()
    }
    private val currencyCode by lazy {
        // Falls back to US when the key is missing or was stored as null.
        arguments?.getString("currency_code") ?: "US"
    }

    internal val eventId by lazy {
        arguments?.getString("event_id")
    }
    internal val eventType by lazy {
        arguments?.getString("event_type")
    }

    /**
     * Reads 0 when the key holds no Int, and is null only when the fragment has no arguments. It
     * reaches createOrder as stayRechargeId.
     */
    private val retainId by lazy {
        arguments?.getInt("retain_id")
    }

    private val paymentLoadingDialog by lazy {
        PaymentLoadingDialog(requireContext())
    }

    private lateinit var mStateHelper: DefaultStateHelper

    /**
     * The first read creates one client per platform, with this fragment as callback, and adds
     * each client as a lifecycle observer, so the clients follow the fragment's lifecycle from
     * then on.
     */
    private val paymentClients: Map<String, IPaymentClient> by lazy {
        val map: Map<String, IPaymentClient> = PaymentFactory.createPaymentMap(requireContext(), this, platforms)
        for (value in map.values) {
            lifecycle.addObserver(value)
        }
        map
    }

    /**
     * The factory arguments take effect only when the provider has no model yet for this fragment.
     * Reading this also builds paymentClients and the platform list.
     */
    val viewModel: PaymentDialogViewModel by lazy {
        ViewModelProvider(
            this,
            PaymentDialogViewModel.ViewModelFactory(
                paymentClients,
                source,
                platforms,
                skuId,
                orderType,
                price,
                currencyCode
            )
        ).get(PaymentDialogViewModel::class.java)
    }

    /**
     * Registered in onViewCreated for the H5 refresh action. It only sets flags, and onResume acts
     * on them: it refreshes the user info and closes the dialog with dismissedByUser false.
     */
    private val payResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            refreshPending = true
            dismissedByUser = false
        }
    }

    /**
     * Shared by order creation, order handling and completion. Each of these sets its own message
     * before showing the dialog, while showError and the error branches only dismiss it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Counts orders sent for completion but not yet answered. Example: three purchased orders
     * raise it to 3, and only the third verify result brings it back to 0.
     */
    private var pendingOrderCount = AtomicInteger(0)

    /**
     * Set first in onViewCreated from platforms, then overwritten by the first payment channel's
     * code and by each selected channel. It picks the client in handlePaymentOrder and onPayInfo,
     * so it must be set before any order is created.
     */
    internal lateinit var currPlatform: String

    /**
     * Keeps insertion order and maps each ordered sku id to its SkuItem. A later order for the
     * same id replaces the earlier entry.
     */
    private val orderMap = LinkedHashMap<String, SkuItem?>()

    /**
     * In this class only startPurchase makes the purchase loading layout visible, so this closes
     * the dialog after a purchase started there fails or is cancelled.
     */
    private fun hideLoadingIfVisible() {
        val layout = mBinding.flLoadingPurchase
        if (layout.visibility == View.VISIBLE) {
            dismiss()
        }
    }

    /**
     * Shows the creating-order loading dialog and asks the view model for an order. The reply
     * comes back through createOrderResult into handlePaymentOrder.
     */
    internal fun createOrder(skuId: String?, skuItem: SkuItem?, currentPlatform: String) {
        if (skuId == null) {
            Toast.makeText(requireContext(), getString(R.string.text_create_order_failed), Toast.LENGTH_SHORT).show()
            return
        }
        val loadingDialog = loadingDialog
        loadingDialog.message = getString(R.string.dialog_text_creating_order)
        loadingDialog.show()
        // Recorded before the request so that handleVerifyResult can look up the price for revenue
        // tracking. A null skuItem leaves nothing to track.
        orderMap[skuId] = skuItem
        val viewModel = viewModel
        val element = selectedChannel
        val element2 = element?.paymentType.orEmpty()
        val element3 = element?.channelCode.orEmpty()
        viewModel.createOrder(skuId, orderType, currentPlatform, element2, element3, stayRechargeId = retainId)
    }

    /**
     * Orders the skuId from the arguments; the passed skuItem is only stored for revenue tracking.
     * The list view is hidden and the purchase loading layout shown in its place.
     */
    private fun startPurchase(skuItem: SkuItem?) {
        mBinding.productPageState.visibility = View.GONE
        mBinding.flLoadingPurchase.visibility = View.VISIBLE
        val skuId = skuId
        createOrder(skuId, skuItem, currPlatform)
    }

    /**
     * Returns early when detached, because requireContext and the alert need an attached fragment.
     * Otherwise it alerts, reports a failed purchase and may close the whole dialog.
     */
    private fun showError(sku: String?, errorCode: String?, errorMessage: String?) {
        if (!isAdded) {
            return
        }
        loadingDialog.dismiss()
        val message = errorMessage ?: getString(R.string.dialog_text_error_other)
        AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton(R.string.confirm, null)
            .setTitle(R.string.dialog_title_error_purchase)
            .show()
        reportPurchase(sku, false, errorCode)
        hideLoadingIfVisible()
    }

    /**
     * When it is non-null, reportPurchase records a complete-purchase event and clears it. When it
     * is null, reportPurchase treats the sku as a restored purchase.
     */
    var pendingProduct: PurchaseProduct? = null

    private fun reportPurchase(
        skuId: String?,
        isSuccess: Boolean,
        errorCode: String?
    ) {
        pendingProduct ?: run {
            // A sku that is not in restoreSkus, or not among the shown products, reports nothing.
            // A match is removed first, so it is reported only once.
            val pendingSku = restoreSkus.firstOrNull { it.skuId == skuId } ?: return
            restoreSkus.remove(pendingSku)
            val product =
                totalProductList.firstOrNull { it.id == skuId } ?: return
            val paymentPlatform =
                if (currPlatform.contains("huawei")) "huawei" else "googleplay"
            SensorsAnalytics.trackRestorePurchase(
                coinsValue = product.coinNum.toIntOrNull() ?: 0,
                purchaseValue = product.priceValue / 100f,
                vouchersValue = product.premiumNum.toIntOrNull() ?: 0,
                productId = product.id,
                success = isSuccess,
                purchaseMethod = paymentPlatform,
                purchaseType = orderType.toString(),
                sourcePage = sourcePage,
                errorCode = errorCode
            )
            return
        }
        SensorsAnalytics.trackCompletePurchase(isSuccess, errorCode)
        pendingProduct = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductListBinding2 {
        return ProductListBinding2.bind(inflater.inflate(R.layout.product_list_2, container, false))
    }

    override fun setupViews() {
    }

    override fun onOrderResult(result: ConsumeResult) {
        if (!isAdded) return
    }

    override fun onPayInfo(result: PurchaseResult) {
        when (result.status) {
            ActionStatus.SUCCESS -> {
                result.purchaseInfo?.let {
                    // A SUCCESS without purchaseInfo sends nothing and leaves any loading view in
                    // place.
                    viewModel.purchaseAction.onNext(listOf(it))
                }
            }
            ActionStatus.USER_CANCEL -> {
                val productId = result.skuId
                // The isAdded check comes before the toast because requireContext throws once the
                // fragment is detached.
                if (!isAdded) {
                    return
                }
                Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
                if (productId.isNotEmpty()) {
                    // If no client matches currPlatform, the cancel is sent with googleplay as the
                    // platform name. An empty sku id skips the cancel but still clears the pending
                    // product.
                    val paymentChannel = paymentClients[currPlatform]
                    viewModel.cancelOrder(
                        productId,
                        paymentChannel?.platformName() ?: "googleplay"
                    )
                }
                pendingProduct = null
                hideLoadingIfVisible()
            }
            ActionStatus.NOT_LOGIN -> {
            }
            ActionStatus.PRODUCT_OWNED -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT)
                    .show()
                // An owned product leads to a restore of bills instead of an error report.
                viewModel.restoreBills()
            }
            // UNKNOWN_ERROR and every other unlisted status share showError.
            ActionStatus.UNKNOWN_ERROR -> showError(
                result.skuId,
                result.errorCode,
                result.errorMsg
            )
            else -> showError(
                result.skuId,
                result.errorCode,
                result.errorMsg
            )
        }
    }

    override fun onResume() {
        super.onResume()
        (
            paymentClients["huawei"]
                ?: paymentClients["google_huawei"]
        )?.onHostResume()
        val screenWidth =
            requireContext().resources.displayMetrics.widthPixels
        // Stretches the window to the full screen width and pins it to the bottom on every resume.
        dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        if (refreshPending) {
            // The user info request is fired and forgotten: it takes one emission and ignores both
            // success and error.
            viewModel.userDataRepository.requestUserInfo().take(1).subscribe({}, {})
            dismiss()
            refreshPending = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (
            paymentClients["huawei"]
                ?: paymentClients["google_huawei"]
        )?.onHostActivityResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked once per view creation, with the raw source, event id and event type arguments.
        SensorsAnalytics.trackShowQuickPurchase(sourcePage, source, eventId, eventType)
        controller = PaymentDialogController().apply {
            setOnEpoxyItemClickedListener(
                PaymentItemClickListener(
                    this@PaymentDialogFragment
                )
            )
        }
        // With no item animator, list updates from the controller are drawn without change
        // animations.
        mBinding.productList.itemAnimator = null
        mBinding.productList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.productList.adapter = controller.adapter
        mBinding.productList.addItemDecoration(PaymentItemDecoration())
        mStateHelper = DefaultStateHelper(mBinding.productPageState).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(
                emptyImageRes = R.drawable.img_list_empty_state,
                emptyTextString = getString(R.string.there_is_nothing)
            )
            // Retrying from the error state asks the view model for both the channels and the
            // products again.
            setErrorContent(getString(R.string.something_went_wrong)) {
                viewModel.requestPaymentChannelsAndPayList()
            }
        }
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view; the two calls must stay paired.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            payResultReceiver,
            IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
        )
        // platforms must not be empty here, or this index throws. Later channel data replaces this
        // value.
        currPlatform = platforms[0]
        // Subscribed after the views and the state helper exist, because the handlers touch
        // mStateHelper and controller.
        ensureSubscribe()
    }

    private fun ensureSubscribe() {
        disposables.add(
            viewModel.selectedChannel.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Any state other than Loading closes the channel loading dialog, so an error
                    // never leaves it showing.
                    if (it.state == ResourceState.Loading) {
                        paymentLoadingDialog.show()
                    } else {
                        paymentLoadingDialog.dismiss()
                    }
                    if (it.state == ResourceState.Idle) {
                        // The data is a pair of platform and channel name. The channel object is
                        // looked up by name in channelList and stays null if no channel matches.
                        val channel = it.data
                        if (channel != null) {
                            currPlatform = channel.first
                            controller.updateCurrentChannel(channel.second)
                            selectedChannel = channelList.firstOrNull { item -> item.channelName == channel.second }
                        }
                    }
                }
                .subscribe()
        )
        disposables.add(
            viewModel.paymentChannels.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // An empty channel list is ignored, which keeps the previous channels and
                    // platform.
                    if (it.isNotEmpty()) {
                        currPlatform = it[0].channelCode
                        channelList.clear()
                        channelList.addAll(it)
                    }
                }
                .subscribe()
        )
        val productList = viewModel.orderResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handleProductList(it) }
            .subscribe()
        disposables.add(productList)
        val paymentOrder = viewModel.createOrderResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handlePaymentOrder(it) }
            .subscribe()
        disposables.add(paymentOrder)
        val result = viewModel.completeOrderResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handleVerifyResult(it) }
            .subscribe()
        disposables.add(result)
        val purchaseComplete = viewModel.purchasedProducts.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Each order raises the counter before it is sent, so handleVerifyResult can tell
                // when the last reply is in. The loading dialog cannot be cancelled by an outside
                // touch meanwhile.
                if (it.isNotEmpty()) {
                    loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
                    loadingDialog.setCanceledOnTouchOutside(false)
                    loadingDialog.show()
                    for (order in it) {
                        pendingOrderCount.getAndIncrement()
                        val completeOrder = CompleteOrder(
                            requireContext().packageName,
                            order.skuId,
                            order.remark,
                            order.id,
                            order.channel
                        )
                        viewModel.completeOrderAction.onNext(completeOrder)
                    }
                }
            }
            .subscribe()
        disposables.add(purchaseComplete)
    }

    private fun handleProductList(resource: Resource<List<SkuWrapper>>) {
        // Loading shows the state helper's spinner, Empty and Error show their states, and Idle
        // decides between showing the list and buying at once.
        when (val state = resource.state) {
            ResourceState.Loading -> mStateHelper.showLoading()
            ResourceState.Idle -> {
                val products = resource.data
                if (products == null || products.isEmpty()) {
                    // An Idle result with no products, while a sku was requested, only shows a
                    // toast; the state view is left as it was.
                    if (skuId.isNotBlank()) {
                        Toast.makeText(requireContext(), getString(R.string.payment_sku_not_support), Toast.LENGTH_SHORT).show()
                    }
                } else if (skuId.isNotBlank()) {
                    // Example: with channel paypal, the first product's sku is bought at once.
                    // With another channel and paymentType card, the channel whose paymentType is
                    // card is selected and bought without a SkuItem. Otherwise the list is shown.
                    if (paymentChannel.isNotBlank()) {
                        when (paymentChannel) {
                            "googleplay", "huawei", "paypal" -> {
                                startPurchase(products[0].sku)
                                return
                            }
                        }
                        if (paymentType.isNotBlank()) {
                            selectedChannel = channelList.firstOrNull { it.paymentType == paymentType }
                            startPurchase(null)
                            return
                        }
                        showProductList(products)
                    } else if (channelList.size == 1) {
                        when (channelList[0].channelCode) {
                            "googleplay", "huawei", "paypal" -> {
                                startPurchase(products[0].sku)
                                return
                            }
                        }
                        if (paymentType.isNotBlank()) {
                            selectedChannel = channelList[0]
                            startPurchase(null)
                        } else {
                            showProductList(products)
                        }
                    } else {
                        showProductList(products)
                    }
                } else {
                    showProductList(products)
                }
            }
            ResourceState.Empty -> {
                if (skuId.isNotBlank()) {
                    Toast.makeText(requireContext(), getString(R.string.payment_sku_not_support), Toast.LENGTH_SHORT).show()
                }
                mStateHelper.showEmpty()
            }
            is ResourceState.Error -> {
                val message = ErrorMessages.of(requireContext(), state.code, state.message)
                mStateHelper.setErrorDesc(message)
                mStateHelper.showError()
            }
            else -> Unit
        }
    }

    private fun showProductList(products: List<SkuWrapper>) {
        mStateHelper.showContent()
        // Products are appended, not replaced, and reportPurchase finds them here by id.
        totalProductList.addAll(products.map { it.product })
        controller.setProducts(channelList, products)
    }

    /**
     * Loading shows the purchasing dialog. Idle hands the order to a client or to a payment page.
     * Error closes the dialog and shows the mapped message.
     */
    private fun handlePaymentOrder(resource: Resource<PaymentOrder>) {
        when (val state = resource.state) {
            ResourceState.Loading -> {
                loadingDialog.message = getString(R.string.dialog_text_purchasing)
                loadingDialog.show()
            }
            ResourceState.Idle -> {
                val order = resource.data ?: return
                loadingDialog.dismiss()
                // Only Huawei and Google Play pay through a client; other channels open the pay page
                if (currPlatform != "huawei" && currPlatform != "googleplay") {
                    UrlRouter().openUrl(requireContext(), order.paypalUrl)
                    return
                }
                // The client reports back through onPayInfo. With no client for currPlatform
                // nothing is launched, and the loading dialog is already closed.
                paymentClients[currPlatform]?.purchase(this, order.skuId, orderId = order.id)
            }
            is ResourceState.Error -> {
                loadingDialog.dismiss()
                val message = ErrorMessages.of(requireContext(), state.code, state.message)
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }

    private fun handleVerifyResult(resource: Resource<PaymentResult>) {
        when (val state = resource.state) {
            ResourceState.Loading -> {
                loadingDialog.message = getString(R.string.dialog_text_purchasing)
                loadingDialog.show()
            }
            ResourceState.Idle -> {
                val result = resource.data ?: return
                // result.note names the platform whose client consumes the purchase. An unknown
                // note ends the handling here.
                val client = paymentClients[result.note] ?: return
                // A code other than 200 still sets RESULT_OK, refreshes the user, broadcasts the
                // sku and consumes the purchase. Only the success report and the revenue tracking
                // require 200.
                if (result.code != 200) {
                    Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
                }
                requireActivity().setResult(Activity.RESULT_OK)
                val sku = result.skuId
                viewModel.userDataRepository.requestUserInfo().take(1).subscribe({}, {})
                LocalBroadcastManager.getInstance(requireContext().applicationContext)
                    .sendBroadcast(Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS").putExtra("sku", sku))
                client.consumePurchase(result.purchaseToken, result.skuId)
                if (result.code == 200) {
                    reportPurchase(result.skuId, true, null)
                    orderMap[result.skuId]?.let {
                        AnalyticsRegistry.trackPurchaseRevenue(it.microsPrice, it.currency, source ?: "0")
                    }
                }
                // Only the result that brings the counter to zero closes the loading dialog,
                // broadcasts PAY_RESULT and shows the success dialog for that last result.
                if (pendingOrderCount.decrementAndGet() == 0) {
                    loadingDialog.dismiss()
                    dismissedByUser = false
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                    showPurchaseSuccessDialog(result)
                }
            }
            is ResourceState.Error -> {
                val code = state.code
                // Codes 9130 and 9131 show the google_dialog_text_error_pending string instead of
                // the mapped server message.
                if (code != 9130 && code != 9131) {
                    val message = ErrorMessages.of(requireContext(), state.code, state.message)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), getString(R.string.google_dialog_text_error_pending), Toast.LENGTH_SHORT).show()
                }
                // Errors lower the same counter, so a mix of results still closes the loading
                // dialog. The success dialog appears only when the last reply to arrive is a
                // success.
                if (pendingOrderCount.decrementAndGet() == 0) {
                    loadingDialog.dismiss()
                }
                // The failure is reported against the view model's last completed order, not
                // against a sku from this error.
                viewModel.lastCompleteOrder?.let {
                    reportPurchase(it.sku, false, state.code.toString())
                }
            }
            else -> Unit
        }
    }

    private fun showPurchaseSuccessDialog(result: PaymentResult) {
        // With events present, the recharge dialog is shown, and it closes this one when it
        // reports closed. With no event, a toast is shown and the dialog is dismissed. With an
        // empty event list neither branch acts, because the let block yields Unit rather than
        // null.
        result.data.event?.let { event ->
            if (event.eventList.isNotEmpty()) {
                val dialog = RechargeSuccessDialog()
                dialog.onDismissListener = { closed ->
                    if (closed) {
                        dismiss()
                    }
                }
                dialog.recommend = result.data
                dialog.show(childFragmentManager, "RechargeSuccessDialog")
            }
        } ?: run {
            Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
        super.onDestroyView()
    }

    override fun onReset() {
    }

    override fun onSubsSkus(subsSkus: List<PurchaseInfo>?) {
    }

    /**
     * Tells the listener whether the close counts as a user dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener(dismissedByUser)
    }

    var onDismissListener: (Boolean) -> Unit = {}

    /**
     * Starts true and is never set back to true in this class, so once the refresh broadcast or a
     * finished purchase clears it, it stays false.
     */
    private var dismissedByUser = true

    private var refreshPending = false

    companion object {
        /**
         * Null arguments are stored as null values. The lazy readers turn them into empty strings
         * or defaults: 1 for order_type, US for currency_code and 0 for retain_id.
         */
        fun newInstance(
            skuId: String? = null,
            source: String? = null,
            paymentChannel: String? = null,
            paymentType: String? = null,
            orderType: Int? = null,
            price: String? = null,
            currencyCode: String? = null,
            sourcePage: String? = null,
            eventId: String? = null,
            eventType: String? = null,
            retainId: Int? = null
        ) = PaymentDialogFragment().apply {
            arguments = bundleOf(
                "source" to source,
                "sku_id" to skuId,
                "payment_channel" to paymentChannel,
                "payment_type" to paymentType,
                "order_type" to orderType,
                "price" to price,
                "currency_code" to currencyCode,
                "source_page" to sourcePage,
                "event_id" to eventId,
                "event_type" to eventType,
                "retain_id" to retainId
            )
        }
    }

    override fun onRestoreSubs(restoreSkus: List<PurchaseInfo>) {
    }

    /**
     * reportPurchase removes entries from this list as it reports them, so each entry is tracked
     * once.
     */
    private val restoreSkus = mutableListOf<PurchaseInfo>()

}
