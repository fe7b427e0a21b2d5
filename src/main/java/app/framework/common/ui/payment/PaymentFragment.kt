/*
 * Shows the purchasable products in a two-column grid and runs a purchase from order creation,
 * through the client payment, to server completion and consumption. When the view is created, it
 * subscribes to the view model's subjects on the main thread. The channel list and channel
 * selection set currPlatform and the current channel, and the product list feeds the controller
 * and the state helper. A created order launches either a payment client or a URL, and each order
 * list is split into one CompleteOrder per order on completeOrderSubject. The payment clients
 * report back through the PaymentCallback methods, which feed purchases into
 * viewModel.purchaseSubject. pendingOrderCount tracks a batch until its last result arrives, and
 * currentProduct and savePurchased decide how each result is reported to analytics.
 */
package app.framework.common.ui.payment

import payment.PaymentPlatforms
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ForwardingCallbacks
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.payment.dialog.RechargeSuccessDialog
import app.framework.common.widgets.DefaultStateHelper
import billing.ConsumeResult
import billing.PurchaseInfo
import billing.PurchaseResult
import billing.SkuItem
import app.ui.binding.ProductListBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.ErrorMessages
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.domain.model.PurchaseProduct
import dialog.LoadingDialog
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import app.model.PaymentChannel
import navigation.UrlRouter
import org.json.JSONObject
import payment.PaymentFactory
import app.subscribe.callback.PaymentCallback
import resource.ResourceState

/**
 * Acts as the PaymentCallback for every client made by PaymentFactory, because the lazy
 * paymentClients passes this fragment in. It also supplies the properties for automatic screen
 * tracking.
 */
class PaymentFragment : BaseFragment<ProductListBinding>(), ScreenAutoTracker, PaymentCallback {

    /**
     * Read from the arguments on first access. When true, a finished purchase closes the host
     * activity instead of reselecting a channel.
     */
    private val autoBack by lazy { arguments?.getBoolean("auto_back") ?: false }
    /**
     * Defaults to "0" when the argument is absent. It goes to the view model factory, to revenue
     * tracking and to UrlRouter.
     */
    private val source by lazy { arguments?.getString("source") ?: "0" }
    /**
     * Sent with the view_purchase event and with restore-purchase analytics. It is empty when the
     * argument is missing.
     */
    internal val sourcePage by lazy { arguments?.getString("source_page") ?: "" }
    /**
     * Replaced as a whole by each non-empty channel list. The selection handler looks up
     * currentChannel here by channelName, and the controller receives these channels with every
     * product list.
     */
    internal val channels = ArrayList<PaymentChannel>()
    internal var currentChannel: PaymentChannel? = null
    /**
     * Created in onViewCreated, where it supplies the adapter, the span lookup and the click and
     * banner listeners. Anything that reaches it before the view exists throws.
     */
    private lateinit var controller: PaymentController
    private lateinit var mStateHelper: DefaultStateHelper
    /**
     * Collects every product from each Idle product list. reportPurchaseResult searches it by id
     * to get the coin, price and premium numbers for restore analytics.
     */
    private val totalProductList by lazy { ArrayList<PurchaseProduct>() }

    /**
     * Counts completion requests in flight. It rises by one for each order sent to
     * completeOrderSubject. It falls by one for each Idle result whose note maps to a client, and
     * for each Error result. For example, three orders raise it to 3, and only the third result
     * brings it back to 0.
     */
    val pendingOrderCount = AtomicInteger(0)

    private val platforms by lazy {
        // toMutableList makes a new list, so removing an entry here never changes PaymentPlatforms.platforms.
        PaymentPlatforms.platforms.toMutableList().also { list ->
            // Google Play is dropped when its services are unavailable, unless it is the only platform
            val googlePlayServicesIsUnavailable =
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS
            // A single platform is kept even without Play services, so this filter never empties
            // the list. For example, [googleplay, huawei] on a device without Play services
            // becomes [huawei].
            if (list.size != 1 && googlePlayServicesIsUnavailable) {
                list.remove("googleplay")
            }
        }
    }

    /**
     * Key into paymentClients. It starts as platforms[0] and is later overwritten by the channel
     * list and the channel selection, so it can hold a channel code that has no client. As a
     * lateinit property, any read before onViewCreated assigns it throws.
     */
    internal lateinit var currPlatform: String

    /**
     * Shows an error dialog for a failed purchase, using a generic message when msg is null, then
     * reports the failure for skuId with code. It does nothing when the fragment is not added,
     * since requireContext would throw.
     */
    fun showPurchaseError(skuId: String, code: String?, msg: String?) {
        if (!isAdded) {
            return
        }
        // Closes any purchasing dialog left open by the order flow before the error dialog
        // appears.
        loadingDialog.dismiss()
        (msg ?: getString(R.string.dialog_text_error_other)).let {

            MaterialAlertDialogBuilder(requireContext())
                .setMessage(it)
                .setPositiveButton(getString(R.string.confirm), null)
                .setTitle(getString(R.string.dialog_title_error_purchase))
                .create().show()
        }
        reportPurchaseResult(skuId, false, code)
    }

    /**
     * Gathers restored purchases from the platform clients and acts only when restoreCount reaches
     * platforms.size. For example, with two platforms the first call only buffers its list. The
     * second call adds its own list, pushes the combined list to purchaseSubject and resets the
     * round.
     */
    override fun onRestoreSubs(restoreSkus: List<PurchaseInfo>) {
        restoreCount++
        if (restoreCount == platforms.size) {
            restoreSkuBuffer.addAll(restoreSkus)
            // Kept so that reportPurchaseResult can recognise these SKUs as restores. Each entry
            // is removed once it has been reported.
            savePurchased.addAll(restoreSkuBuffer)

            if (restoreSkuBuffer.isNotEmpty()) {
                // A copy is pushed because the buffer is cleared a few lines below.
                ArrayList<PurchaseInfo>().apply {
                    addAll(restoreSkuBuffer.toList())
                }.let {
                    viewModel.purchaseSubject.onNext(it)
                }
            } else if (restoreDialogPending) {
                MaterialAlertDialogBuilder(requireContext())
                    .setPositiveButton(getString(R.string.confirm), null)
                    .setTitle(R.string.dialog_text_restore_title)
                    .create().show()
            }
            // Resetting the flag, the buffer and the counter readies the next round. If
            // restoreCount did not return to 0, the equality check above would never match again.
            restoreDialogPending = false
            restoreSkuBuffer.clear()
            restoreCount = 0
        } else {
            restoreSkuBuffer.addAll(restoreSkus)
        }
    }

    /**
     * Shown only while a channel selection is in the Loading state.
     */
    private val paymentLoadingDialog by lazy { PaymentLoadingDialog(requireContext()) }

    /**
     * Attached to the product list in onViewCreated with a 75 percent impression threshold.
     */
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Maps each platform key to a client built for the filtered platforms, and each client
     * observes this fragment's lifecycle. Because it is lazy, it is built on first use, which
     * needs an attached context.
     */
    private val paymentClients by lazy {
        PaymentFactory.createPaymentMap(requireContext(), this, platforms).also { pfs ->
            pfs.values.forEach { p -> lifecycle.addObserver(p) }
        }
    }

    /**
     * Its factory gets the same clients, source and platforms that the fragment uses, so purchases
     * and restores started by the view model go through these clients.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            PaymentViewModel.PaymentViewModelFactory(paymentClients, source, platforms)
        ).get(PaymentViewModel::class.java)
    }
    internal val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Exposed as a plain field. This class only reads it and clears it, both in onRestoreSubs,
     * where it decides whether an empty restore shows a dialog.
     */
    @JvmField var restoreDialogPending = false
    /**
     * Non-null marks a normal purchase in progress. Null makes reportPurchaseResult treat a result
     * as a restored purchase.
     */
    internal var currentProduct: PurchaseProduct? = null
    /**
     * Maps a SKU to its item details. onOrderResult takes the price and currency from here, so a
     * SKU missing from this map logs no revenue.
     */
    internal val orderInfoMap = LinkedHashMap<String, SkuItem>()

    /**
     * Number of platforms that have answered in the current restore round.
     */
    private var restoreCount = 0
    private val restoreSkuBuffer = ArrayList<PurchaseInfo>()
    private val savePurchased = ArrayList<PurchaseInfo>()

    private val saViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsAnalyticsViewModel.Factory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * Inflates the layout with attachToRoot set to false and binds the generated view binding to
     * it.
     */
    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ProductListBinding {
        return ProductListBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_payment_layout,
                viewGroup,
                false
            )
        )
    }

    /**
     * Gives the page title for screen tracking. The dollar sign is escaped so that Kotlin does not
     * read it as a string template.
     */
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", "pay")
        }
    }

    override fun getScreenUrl(): String {
        return "pay"
    }

    /**
     * Sends purchase analytics on one of two paths, chosen by currentProduct. When it is null, the
     * SKU counts as a restore only if it is in savePurchased. The entry is then removed so it is
     * reported once. Otherwise the completion is tracked and currentProduct is cleared.
     */
    fun reportPurchaseResult(skuId: String, success: Boolean, code: String?) {
        if (currentProduct == null) {// 恢复购买
            savePurchased.firstOrNull { it.skuId == skuId }?.let {

                savePurchased.remove(it)
                var product = totalProductList.firstOrNull { it.id == skuId }

                product?.let {
                    // Coin or premium counts that are not numbers become 0, and the price is
                    // divided by 100, so a priceValue of 499 becomes 4.99. Any platform key
                    // containing huawei is reported as huawei, and all others as googleplay.
                    SensorsAnalytics.trackRestorePurchase(
                        it.coinNum.toIntOrNull()
                            ?: 0, it.priceValue / 100f, it.premiumNum.toIntOrNull() ?: 0,
                        it.id, success,
                        if (currPlatform.contains("huawei")) "huawei" else "googleplay", "1",
                        sourcePage, code
                    )
                }
            }
        } else {
            SensorsAnalytics.trackCompletePurchase(success, code)
            currentProduct = null
        }
    }

    /**
     * Handles a client's result for a purchase attempt, with one branch per status. NOT_LOGIN does
     * nothing.
     */
    override fun onPayInfo(result: PurchaseResult) {
        when (result.status) {
            ActionStatus.SUCCESS -> {
                // A successful purchase goes to purchaseSubject as a one-element list, the same
                // stream that restored purchases use.
                result.purchaseInfo?.let {
                    viewModel.purchaseSubject.onNext(listOf(it))
                }
            }

            ActionStatus.NOT_LOGIN -> {
            }

            ActionStatus.USER_CANCEL -> {
                val skuId = result.skuId

                // When the fragment is added, a non-empty SKU is handed to SkuConsumeAction on an
                // io thread. It carries the current client's platform name, or googleplay when
                // there is no client. currentProduct is then cleared.
                if (isAdded) {
                    Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
                    if (skuId.isNotEmpty()) {
                        Completable.fromAction(
                            SkuConsumeAction(
                                viewModel,
                                skuId,
                                paymentClients[currPlatform]?.platformName()
                                    ?: "googleplay"
                            )
                        ).subscribeOn(Schedulers.io()).subscribe()
                    }
                    currentProduct = null

                }
            }

            ActionStatus.PRODUCT_OWNED -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
                // For a product the user already owns, a restore is started, and it finishes in
                // onRestoreSubs.
                viewModel.restoreBills()
            }

            ActionStatus.UNKNOWN_ERROR -> {
                showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
            }

            else -> {
                showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
            }
        }
    }

    /**
     * On a successful consume, logs revenue in micros with its currency from orderInfoMap. Failed
     * results and a fragment that is not added log nothing.
     */
    override fun onOrderResult(result: ConsumeResult) {
        if (isAdded && result.status == ActionStatus.SUCCESS) {
            orderInfoMap[result.skuId]?.let {
                AnalyticsRegistry.trackPurchaseRevenue(
                    it.microsPrice,
                    it.currency,
                    source
                )
            }
        }
    }

    /**
     * Forwards the result to the huawei client, or to the google_huawei client when there is no
     * huawei one. With neither client, nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (paymentClients["huawei"] ?: paymentClients["google_huawei"])
            ?.onHostActivityResult()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so the receiver lives exactly as long as
        // the view.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(carouselReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (paymentClients["huawei"] ?: paymentClients["google_huawei"])
            ?.onHostResume()
        // A refresh broadcast received earlier only set the flag. On return, the user info is
        // requested once with errors ignored, and the flag is cleared.
        if (carouselRefresh) {
            viewModel.userRepository.requestUserInfo().ignoreElements().onErrorComplete().subscribe()
            carouselRefresh = false
        }
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sourcePage = sourcePage
        SensorsAnalytics.sensorsDataApi?.track(
            "view_purchase",
            JSONObject().apply {
                put("source_page", sourcePage)
            }
        )
        controller = PaymentController()
        controller.setOnEpoxyItemClickedListener(PaymentClickListener(this))
        // Every change in banner visibility logs a banner-show event and starts or cancels the
        // banner timer in the analytics view model.
        controller.setOnBannerItemVisibleChangeListener { bannerType, bannerId, bannerPosition, enterOrExist, eventId, groupId ->
            AnalyticsRegistry.mFbLogger.logEvent(
                "event_banner_show",
                bundleOf(Pair("position", "23"), Pair("event_id", bannerId))
            )
            saViewModel.startOrCancelBannerShowTimer(
                bannerType,
                bannerId,
                bannerPosition,
                enterOrExist,
                eventId,
                groupId
            )
        }
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.productList)
        // Removing the item animator means list updates are not animated.
        mBinding.productList.itemAnimator = null
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // The controller's span lookup decides whether an item takes one or both of the two
        // columns.
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        mBinding.productList.layoutManager = layoutManager
        mBinding.productList.adapter = controller.adapter
        mBinding.productList.addItemDecoration(PaymentItemDecoration())
        mStateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
        }
        mStateHelper.setEmptyContent(
            R.drawable.img_list_empty_state,
            getString(R.string.there_is_nothing)
        )
        mStateHelper.setErrorContent(
            getString(R.string.page_retry),
            ViewClickDispatcher(this, 15)
        )
        // The receiver only sets carouselRefresh, and onResume acts on it.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(carouselReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        mBinding.toolbar.inflateMenu(R.menu.google_play_billing_menu)
        mBinding.toolbar.setOnMenuItemClickListener(ForwardingCallbacks(this))
        mBinding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        // The initial platform is the first entry. This needs PaymentPlatforms.platforms to be non-empty; the filter
        // above never removes the last remaining entry.
        currPlatform = platforms[0]
        // Loading shows the payment loading dialog, and any other state hides it. Only Idle with
        // data changes the selection: first holds the platform and second the channel name.
        addDisposable {
            viewModel.channelSelectionSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.state == ResourceState.Loading) {
                        paymentLoadingDialog.show()
                    } else {
                        paymentLoadingDialog.dismiss()
                    }
                    if (it.state == ResourceState.Idle) {
                        it.data?.let {
                            this.currPlatform = it.first
                            this.controller.updateCurrentChannel(it.second)
                            currentChannel =
                                channels.firstOrNull { channel -> channel.channelName == it.second }
                            // The first menu item is visible only for the googleplay and huawei
                            // platforms.
                            mBinding.toolbar.menu.getItem(0).isVisible =
                                currPlatform == "googleplay"
                                        || currPlatform == "huawei"

                        }
                    }
                }
                .subscribe()
        }
        addDisposable {
            viewModel.channelListSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // An empty list is ignored. Otherwise the first channel's code becomes
                    // currPlatform, and the list replaces channels.
                    if (it.isNotEmpty()) {
                        currPlatform = it[0].channelCode
                        channels.clear()
                        channels.addAll(it)
                        mBinding.toolbar.menu.getItem(0).isVisible =
                            currPlatform == "googleplay"
                                    || currPlatform == "huawei"
                    }
                }
                .subscribe()
        }

        // Idle with data shows the content and passes the channels and products to the controller.
        // Success and Empty both show the empty state.
        disposables.add(
            viewModel.productListSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (val state = it.state) {
                        ResourceState.Loading -> {
                            mStateHelper.showLoading()
                        }

                        ResourceState.Idle -> {
                            if (it.data.isNullOrEmpty()) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                // Products are appended to the list rather than replacing it.
                                totalProductList.addAll(it.data.map { it.product })

                                controller.setProducts(channels, it.data)
                            }
                        }

                        ResourceState.Success, ResourceState.Empty -> {
                            mStateHelper.showEmpty()
                        }

                        is ResourceState.Error -> {
                            mStateHelper.setErrorDesc(
                                ErrorMessages.of(
                                    requireContext(),
                                    state.code,
                                    state.message
                                )
                            )
                            mStateHelper.showError()
                        }
                    }
                }
                .subscribe()
        )
        // Loading shows the purchasing dialog. Idle with launch data closes it, then pays by SKU
        // through the googleplay or huawei client, or opens the returned paypalUrl through
        // UrlRouter for any other platform.
        disposables.add(
            viewModel.createOrderSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {

                    val data = it
                    val launchData = data.data

                    when (val state = data.state) {
                        ResourceState.Loading -> {
                            loadingDialog.message = getString(R.string.dialog_text_purchasing)
                            loadingDialog.show()
                        }

                        ResourceState.Idle -> {
                            launchData?.let {
                                loadingDialog.dismiss()
                                if (currPlatform == "huawei" || currPlatform == "googleplay") {
                                    paymentClients[currPlatform]?.purchase(
                                        this,
                                        launchData.skuId
                                    )
                                } else {
                                    UrlRouter.openUrl(UrlRouter(), requireContext(), launchData.paypalUrl, source = source)
                                }
                            }
                        }

                        // Success and Empty change nothing in this flow.
                        ResourceState.Success, ResourceState.Empty -> {
                        }

                        is ResourceState.Error -> {
                            loadingDialog.dismiss()
                            Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), state.code, state.message)
                            , Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                .subscribe()
        )

        disposables.add(
            viewModel.completeOrderResultSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val data = it

                    when (val state = data.state) {
                        ResourceState.Loading -> {
                            loadingDialog.message = getString(R.string.dialog_text_purchasing)
                            loadingDialog.show()
                        }

                        ResourceState.Idle -> {
                            data.data?.let {
                                // The result's note picks the client. An unknown note is ignored
                                // and leaves pendingOrderCount unchanged, so the dialog stays
                                // open.
                                paymentClients[it.note]?.let { client ->
                                    if (it.code != 200) {
                                        Toast.makeText(requireContext(), it.message
                                        , Toast.LENGTH_SHORT).show()
                                    }

                                    requireActivity().setResult(Activity.RESULT_OK)
                                    client.consumePurchase(it.purchaseToken, it.skuId)
                                    // Only the last result of a batch closes the dialog, sends the
                                    // pay-result broadcast and shows the success dialog or toast.
                                    if (pendingOrderCount.decrementAndGet() == 0) {
                                        loadingDialog.dismiss()
                                        LocalBroadcastManager.getInstance(requireContext())
                                            .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                                        val autoBack = autoBack
                                        val event = it.data.event
                                        // With event data, the dialog appears only when the event
                                        // list is non-empty. Dismissing it finishes the activity
                                        // when autoBack is set and success is true, and otherwise
                                        // reselects a channel.
                                        if (event != null) {
                                            if (event.eventList.isNotEmpty()) {
                                                val recommend = it.data
                                                RechargeSuccessDialog().apply {
                                                    onDismissListener = { success ->
                                                        if (autoBack && success) {
                                                            this@PaymentFragment.activity?.finish()
                                                        } else {
                                                            this@PaymentFragment.viewModel
                                                                .reselectChannel()
                                                        }
                                                    }
                                                    this.recommend = recommend
                                                }
                                                    .show(
                                                        childFragmentManager,
                                                        "RechargeSuccessDialog"
                                                    )
                                            }
                                        } else {
                                            // Without event data, a toast shows the message, then
                                            // the activity finishes or a channel is reselected,
                                            // depending on autoBack.
                                            Toast.makeText(requireContext(), it.message
                                            , Toast.LENGTH_SHORT).show()
                                            if (autoBack) {
                                                activity?.finish()
                                            } else {
                                                viewModel
                                                    .reselectChannel()
                                            }
                                        }
                                    }

                                    // Only code 200 is reported as a successful purchase.
                                    if (it.code == 200) {
                                        reportPurchaseResult(it.skuId, true, null)
                                    }
                                }
                            }
                        }

                        ResourceState.Success, ResourceState.Empty -> {
                        }

                        is ResourceState.Error -> {
                            Toast.makeText(requireContext(), when (state.code) {
                                    // Codes 9130 and 9131 show the pending-purchase text. Other
                                    // codes go through ErrorMessages.
                                    9130, 9131 -> getString(R.string.google_dialog_text_error_pending)
                                    else -> ErrorMessages.of(
                                        requireContext(),
                                        state.code,
                                        state.message
                                    )
                                }
                            , Toast.LENGTH_SHORT).show()
                            // Error results also count down the batch, so failed orders still let
                            // the dialog close.
                            if (pendingOrderCount.decrementAndGet() == 0) {
                                loadingDialog.dismiss()
                            }

                            viewModel.pendingOrder?.let {
                                reportPurchaseResult(it.sku, true, state.code.toString())
                            }
                        }
                    }
                }
                .subscribe()
        )
        disposables.add(
            viewModel.orderListSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The dialog cannot be closed by touching outside it while orders are
                    // completing. Each order raises pendingOrderCount before its CompleteOrder is
                    // sent.
                    if (it.isNotEmpty()) {
                        loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
                        loadingDialog.setCanceledOnTouchOutside(false)
                        loadingDialog.show()

                        it.forEach {
                            pendingOrderCount.getAndIncrement()
                            val packageName = requireContext().packageName
                            // Built from the app's package name and the order's SKU, remark, id
                            // and channel.
                            val completeOrder = CompleteOrder(
                                packageName,
                                it.skuId,
                                it.remark,
                                it.id,
                                it.channel
                            )
                            viewModel.completeOrderSubject.onNext(completeOrder)
                        }
                    }
                }
                .subscribe()
        )
        disposables.add(
            viewModel.actOperationSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each emitted activity banner is handed straight to the controller.
                    controller.setActBanner(it)
                }
        )

    }

    /**
     * Set by the receiver and consumed in onResume.
     */
    private var carouselRefresh = false
    private val carouselReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            carouselRefresh = true
        }
    }

    /**
     * Intentionally empty, like onSubsSkus below.
     */
    override fun onReset() {
    }

    override fun onSubsSkus(subsSkus: List<PurchaseInfo>?) {
    }


}
