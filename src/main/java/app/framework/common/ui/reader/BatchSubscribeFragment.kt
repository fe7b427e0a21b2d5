/*
 * Shows a bottom-anchored dialog for unlocking a book's chapters in bulk. A view model built from
 * the book, chapter and type arguments first publishes the chapter ids still open. The fragment
 * enables the 10, 50, 100 and all tabs by that count and auto-selects one. A selection makes the
 * view model publish a price summary, which sets the price, discount and button label. The unlock
 * button either asks the view model to subscribe, when coins plus premium plus dedicated premium
 * cover the discounted price, or opens the payment screen. The last summary is kept so user
 * updates can re-render it, and an emission on the ids stream closes the dialog.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.util.ErrorMessages
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ViewBindingFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.PayActivity
import app.ui.binding.BulkUnlockSubscribeBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.UserDataRepository
import group.deny.app.analytics.AnalyticsRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.BatchSubscribeInfo

class BatchSubscribeFragment : ViewBindingFragment<BulkUnlockSubscribeBinding>() {

    /**
     * Filled from the arguments in onAttach, where a missing key leaves 0 or an empty name. They
     * must be set before viewModel is first read, because the lazy factory captures them once.
     */
    private var bookId: Int = 0
    private var chapterId: Int = 0
    private var type: Int = 0
    private var bookName: String = ""

    /**
     * Last price summary from the view model, null until the first emission. While it is null, the
     * unlock button only records the click.
     */
    private var subscribeInfo: BatchSubscribeInfo? = null

    /**
     * First read happens in onViewCreated, after onAttach, so the factory receives the real book,
     * chapter and type values.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this, SubscribeViewModel.SubscribeViewModelFactory(
                bookId, chapterId, type
            )
        ).get(SubscribeViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            bookId = it.getInt("book_id")
            bookName = it.getString("book_name", "")
            chapterId = it.getInt("chapter_id")
            type = it.getInt("type")
        }
    }

    /**
     * Runs once the dialog exists: full width, content height, a transparent background and bottom
     * gravity make the window sit like a bottom sheet.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BulkUnlockSubscribeBinding.inflate(inflater, container, false)

    override fun setupViews() {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.bulkUnlockBookName.text = bookName
        mBinding.subscribeDiscountImg.visibility = View.GONE
        // Each count tab holds its count in its view tag, parsed to an Int. A click checks only
        // that tab and asks the view model for that many ids.
        mBinding.bulkUnlockNext10.setOnClickListener {
            updateCheckedTab(it)
            viewModel.loadIds(it.tag.toString().toInt())
        }
        mBinding.bulkUnlockNext50.setOnClickListener {
            updateCheckedTab(it)
            viewModel.loadIds(it.tag.toString().toInt())
        }
        mBinding.bulkUnlockNext100.setOnClickListener {
            updateCheckedTab(it)
            viewModel.loadIds(it.tag.toString().toInt())
        }
        mBinding.bulkUnlockNextAll.setOnClickListener {
            updateCheckedTab(it)
            // The all tab passes -1 instead of a tag count.
            viewModel.loadIds((-1).toString().toInt())
        }
        mBinding.subscribeDedicatedTips.setOnClickListener {
            ViewClickListener(this, 0).onClick(it)
        }
        mBinding.bulkUnlockButton.setOnClickListener {
            onUnlockClicked(it)
        }
        // Every stream goes into disposables so it ends with the fragment. Each one switches to
        // the main thread before touching views, and hide() exposes the subjects only as
        // observables here.
        disposables.addAll(
            viewModel.subscriptionSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    updateSubscribeInfo(it)
                }
                .subscribe(),
            viewModel.availableIdsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Tabs enable by count: with 57 ids, all, 10 and 50 are enabled and 100 is
                    // not.
                    mBinding.bulkUnlockNextAll.isEnabled = !it.isNullOrEmpty()
                    mBinding.bulkUnlockNext100.isEnabled = it.size >= 100
                    mBinding.bulkUnlockNext50.isEnabled = it.size >= 50
                    mBinding.bulkUnlockNext10.isEnabled = it.size >= 10
                    mBinding.bulkUnlockNextAll.text =
                        requireContext().getString(R.string.bulk_unlock_next_all, it.size)
                    // Auto-selection goes through the tab listeners. Ten or more ids picks the 10
                    // tab, and 1 to 9 picks all, so 7 ids load all 7. No ids hides the spinner and
                    // shows a toast.
                    if (it.size >= 10) {
                        mBinding.bulkUnlockNext10.callOnClick()
                    } else if (it.isNotEmpty()) {
                        mBinding.bulkUnlockNextAll.callOnClick()
                    } else {
                        mBinding.bulkUnlockLoading.setVisibility(View.GONE)
                        Toast.makeText(requireContext(), getString(R.string.bulk_unlock_empty_chapters), Toast.LENGTH_SHORT).show()
                    }
                }
                .subscribe(),
            viewModel.idsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // setVisibility returns Unit, so the apply block runs on it and dismiss()
                    // resolves to the fragment's own method, closing the dialog.
                    mBinding.bulkUnlockLoading.setVisibility(
                        View.GONE
                    ).apply { dismiss() }
                }
                .subscribe(),
            viewModel.selectionSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (code, msg) ->
                    Toast.makeText(
                        requireContext(), ErrorMessages.of(requireContext(), code, msg), Toast.LENGTH_SHORT
                    ).show()
                    // Error path: the code and message become a toast through ErrorMessages, and
                    // hiding the spinner lets the user try again.
                    mBinding.bulkUnlockLoading.setVisibility(View.GONE)
                }
                .subscribe(),
            (RepositoryProvider.createUserRepository() as UserDataRepository).observeUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { user ->
                    subscribeInfo?.let { it1 ->
                        updateSubscribeInfo(
                            it1
                        )
                    }
                    // Every user emission refreshes the balance line. The stored summary is
                    // re-rendered first, so the button label can switch between unlock and get
                    // coins as the balance changes.
                    mBinding.bulkUnlockBalance.text = getString(
                        R.string.subscribe_balance_hint,
                        user.coin.toString(),
                        user.premium.toString()
                    )
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Cancel events are ignored on purpose.
    override fun onCancel(dialog: DialogInterface) {
    }

    /**
     * Bound to the unlock button. It does nothing but click tracking when no summary is loaded or
     * no stored user exists.
     */
    fun onUnlockClicked(view: View) {
        subscribeInfo?.let { subscribeInfo ->
            val user = RepositoryProvider.getStoreData()
            // Affordability counts dedicated premium together with coin and premium. A price of
            // 120 against 50 coins, 40 premium and 30 dedicated is exactly covered, so it
            // subscribes.
            when {
                user == null -> {
                }
                ((subscribeInfo.discountPrice) <= (user.coin + user.premium + subscribeInfo.dedicatedPremium)) -> {
                    // The spinner shown here is hidden again when the subscription, ids or error
                    // stream emits.
                    mBinding.bulkUnlockLoading.setVisibility(View.VISIBLE)
                    viewModel.subscribeChapters(subscribeInfo.count)
                    // Analytics follow the summary's count: 100, 50 and 10 are logged as is, and
                    // any other count, such as an all selection of 37, is logged as -1.
                    when (subscribeInfo.count) {
                        100 -> {
                            AnalyticsRegistry.mFbLogger.logEvent(
                                "unlock_bulk",
                                bundleOf("count" to 100)
                            )
                            AnalyticsRegistry.mAnalytics.unlockBulk(100)
                        }
                        50 -> {
                            AnalyticsRegistry.mFbLogger.logEvent(
                                "unlock_bulk",
                                bundleOf("count" to 50)
                            )
                            AnalyticsRegistry.mAnalytics.unlockBulk(50)
                        }
                        10 -> {
                            AnalyticsRegistry.mFbLogger.logEvent(
                                "unlock_bulk",
                                bundleOf("count" to 10)
                            )
                            AnalyticsRegistry.mAnalytics.unlockBulk(10)
                        }
                        else -> {
                            AnalyticsRegistry.mFbLogger.logEvent(
                                "unlock_bulk",
                                bundleOf("count" to -1)
                            )
                            AnalyticsRegistry.mAnalytics.unlockBulk(-1)
                        }
                    }
                }
                else -> {
                    // Short of funds: the payment screen opens with the book id and the reader
                    // source, and a pay view is logged for the unlock position.
                    PayActivity.createIntent(
                        requireContext(),
                        true,
                        bookId.toString(),
                        "reader"
                    ).let {
                        startActivity(it)
                    }
                    AnalyticsRegistry.mFbLogger.logEvent(
                        "view_pay",
                        bundleOf("position" to "unlock")
                    )
                    AnalyticsRegistry.mAnalytics.viewPay("unlock")
                }
            }
        }
        // Click tracking runs on every path, even when no summary is loaded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Stores the summary for onUnlockClicked and user updates, then renders it. The button is
     * enabled in both affordability branches, and only its label differs.
     */
    private fun updateSubscribeInfo(subscribeInfo: BatchSubscribeInfo) {
        this.subscribeInfo = subscribeInfo
        mBinding.bulkUnlockLoading.setVisibility(View.GONE)
        mBinding.bulkUnlockRealCount.text =
            getString(R.string.bulk_unlock_real_count, subscribeInfo.count)
        mBinding.bulkUnlockButton.isEnabled = true
        mBinding.subscribeDedicatedContainer.visibility =
            if (subscribeInfo.dedicatedPremium > 0) View.VISIBLE else View.GONE
        // The dedicated amount text is only written when there is a positive amount to show.
        if (subscribeInfo.dedicatedPremium > 0) {
            mBinding.subscribeDedicatedAvailable.text = context?.getString(
                R.string.subscribe_dedicated_available,
                subscribeInfo.dedicatedPremium.toString()
            )
        }
        // With no stored user, the button keeps its previous label.
        RepositoryProvider.getStoreData()?.let {
            when {
                (subscribeInfo.discountPrice <= (it.coin + it.premium + subscribeInfo.dedicatedPremium)) -> {
                    val unlockText = getString(R.string.subscribe_button_unlock)
                    mBinding.bulkUnlockButton.text = unlockText
                }
                else -> {
                    mBinding.bulkUnlockButton.isEnabled = true
                    val buttonText = getString(R.string.subscribe_button_get_coins)
                    mBinding.bulkUnlockButton.text = buttonText
                }
            }
        }

        // Equal prices show a single plain price. Otherwise the discount text, the discounted
        // price and the struck-through original price are shown.
        if (subscribeInfo.price == subscribeInfo.discountPrice) {
            mBinding.subscribeDiscountGroup.visibility = View.GONE
            mBinding.subscribeNoDiscountPrice.visibility = View.VISIBLE
            mBinding.subscribeNoDiscountPrice.text =
                getString(R.string.subscribe_price_hint, subscribeInfo.price)
        } else {
            mBinding.subscribeDiscountGroup.visibility = View.VISIBLE
            mBinding.subscribeNoDiscountPrice.visibility = View.GONE
            mBinding.subscribeDiscount.text = subscribeInfo.discountText
            mBinding.subscribeDiscountPrice.text =
                getString(R.string.subscribe_price_hint, subscribeInfo.discountPrice)
            mBinding.subscribePrice.text =
                getString(R.string.subscribe_price_hint, subscribeInfo.price)
            mBinding.subscribePrice.apply { paint.flags = Paint.STRIKE_THRU_TEXT_FLAG }
            // Anti-aliasing, cleared with the other flags, is put back.
            mBinding.subscribePrice.paint.isAntiAlias = true
        }
    }

    /**
     * Makes the four tabs act as one single-choice group: only the view that was passed in stays
     * checked.
     */
    fun updateCheckedTab(view: View) {
        arrayOf(
            mBinding.bulkUnlockNext10,
            mBinding.bulkUnlockNext50,
            mBinding.bulkUnlockNext100,
            mBinding.bulkUnlockNextAll
        )
            .forEach { it.setChecked(it == view) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
