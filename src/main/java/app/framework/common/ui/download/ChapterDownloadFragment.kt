/*
 * Lets a reader pick a chapter range of one book, pay for any locked chapters in it, and hand the
 * download to WorkManager. The view model pushes user info, the range list, errors and purchase
 * results through Rx subjects. onViewCreated subscribes to each subject on the main thread and
 * keeps the latest user, balance and selected ChapterDownloadItem in fields, which the unlock
 * button's click handler reads. That handler either opens the download manager, shows a payment
 * dialog, buys the chapters or calls downloadChapters directly. A local pay-result broadcast
 * triggers a delayed refresh, so new balances come back through the same subjects.
 */
package app.framework.common.ui.download

import app.offline.H5Config
import android.widget.Toast
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import app.framework.common.BaseFragment
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.framework.common.ui.payment.dialog.RetainDialog
import app.framework.common.ui.payment.retain.RetainViewModel
import app.framework.common.widgets.DefaultStateHelper
import com.ficcaopop.com.R
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import worker.BackgroundWorkUtil.workManager
import app.ui.binding.ChapterDownloadBinding
import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.framework.common.ui.payment.dialog.LoadingDialog
import app.model.ChapterDownloadItem
import app.model.User
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class ChapterDownloadFragment : BaseFragment<ChapterDownloadBinding>(), ScreenAutoTracker {

    companion object

    /**
     * Read lazily on first use, so arguments must be set before the view model or the click
     * handler touches it. A missing bundle or key yields 0.
     */
    private val bookId: Int by lazy {
        arguments?.getInt("book_id") ?: 0
    }
    private val bookName: String by lazy {
        arguments?.getString("book_name") ?: ""
    }
    private val beginChapterId: Int by lazy {
        arguments?.getInt("begin_chapter_id") ?: 0
    }
    /**
     * Filled only by the subjects and by showChapterInfo. The click handler does nothing until
     * both chapterInfo and user are non-null.
     */
    private var chapterInfo: ChapterDownloadItem? = null
    private var user: User? = null
    /**
     * Dedicated premium taken from the latest download list. It is added to coin and premium
     * whenever the code decides whether the user can afford a range.
     */
    private var balance = 0

    /**
     * The factory gets bookId and beginChapterId. ViewModelProvider(this) scopes the view model
     * and its subjects to this fragment, so they outlive configuration changes.
     */
    val viewModel: DownloadViewModel by lazy {
        ViewModelProvider(
            this,
            DownloadViewModel.DownloadViewModelFactory(bookId, beginChapterId)
        ).get(DownloadViewModel::class.java)
    }
    private val retainViewModel: RetainViewModel by lazy {
        ViewModelProvider(
            this,
            RetainViewModel.Factory()
        ).get(RetainViewModel::class.java)
    }
    lateinit var mStateHelper: DefaultStateHelper
    val adapter by lazy {
        DownloadAdapter()
    }

    /**
     * Built with requireContext() on first use, so it must not be touched before attach. It is
     * shown while a subscription request runs and dismissed by either loadingSubject or
     * chapterErrorSubject.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    /**
     * Main-looper handler used only for the delayed refresh after a payment broadcast.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChapterDownloadBinding {
        return ChapterDownloadBinding.bind(
            inflater.inflate(
                R.layout.chapter_download_frag,
                container,
                false
            )
        )
    }

    /**
     * Both tracking overrides report the same "download_chapter" screen identity.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        put("\$title", "download_chapter")
    }

    override fun getScreenUrl(): String = "download_chapter"

    /**
     * Pairs with the registration at the end of onViewCreated, so each view lifetime registers the
     * receiver exactly once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
    }

    /**
     * Drops a pending delayed refresh. A pay result that arrives less than 500 ms before pausing
     * therefore never triggers a refresh.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.run {

            // Retry on the error state asks the view model to reload, and the answer comes back
            // through downloadListSubject or errorSubject.
            mStateHelper = DefaultStateHelper(subPageState).apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setErrorContent(getString(R.string.something_went_wrong)) {
                    viewModel.requestRefresh()
                }
            }

            toolbar.title = getString(R.string.download_chapter)
            downloadListView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@ChapterDownloadFragment.adapter
            }
            downloadListView.addOnItemTouchListener(ChapterItemClickListener(this@ChapterDownloadFragment))
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // Example decision: coin 30, premium 10 and balance 5 give 45. A range with count 3
            // and realPrice 50 opens the payment dialog. With realPrice 40 it shows the loading
            // dialog and subscribes. A range with count 0 needs no payment and downloads at once.
            val unlockDisposable = chapterDownloadUnlock.clicks()
                .subscribe {
                    chapterInfo?.let { info ->
                        user?.let { currentUser ->
                            if (viewModel.isChaptersDownloaded(info.chapterNum, info.chapterId)) {
                                ChapterDownloadManageActivity.start(requireContext(), bookId)
                                activity?.finish()
                            } else {
                                if (info.count > 0) {
                                    // The affordability test sums coins, premium and the dedicated
                                    // balance from the download list. It must stay the same as the
                                    // button-label rules in the user subscriber and in
                                    // showChapterInfo.
                                    if (currentUser.coin + currentUser.premium + balance < info.realPrice) {
                                        val paymentDialogFragment =
                                            PaymentDialogFragment.newInstance(
                                                source = bookId.toString(),
                                                sourcePage = "download_chapter"
                                            )
                                        // When the payment dialog closes, canRetain is cleared
                                        // unless the payment succeeded. A retain dialog appears
                                        // only if takeRetainInfo yields retain charge info.
                                        paymentDialogFragment.onDismissListener = { isSuccess ->
                                            retainViewModel.canRetain =
                                                isSuccess && retainViewModel.canRetain
                                            val retainChargeVo = retainViewModel.takeRetainInfo()
                                            retainChargeVo?.retainChargeInfo?.apply {
                                                // Prices are divided by 100 before formatting with
                                                // currencyCode, so a priceValue of 499 becomes 4.99.
                                                val retainDialog =
                                                    RetainDialog.create(
                                                        coinNum.toString(),
                                                        premiumNum.toString(),
                                                        badgeText,
                                                        com.bumptech.glide.e_2.u(priceValue / 100.0f, currencyCode),
                                                        com.bumptech.glide.e_2.u(originalPrice / 100.0f, currencyCode),
                                                        badgeColor,
                                                        retainChargeVo.title,
                                                        retainChargeVo.content
                                                    )
                                                // The listener receives the fragment, the dialog
                                                // itself and the charge info this block runs on.
                                                retainDialog.listener = RetainDialogListenerImpl(this@ChapterDownloadFragment, retainDialog, this@apply)
                                                retainDialog.show(childFragmentManager, "retainDialog")
                                            }
                                        }
                                        paymentDialogFragment.show(childFragmentManager, "PaymentDialogFragment")
                                        retainViewModel.clickCloseBtn()
                                    } else {
                                        // The guard stops repeated clicks from showing the dialog
                                        // twice. It stays up until the success or error subject
                                        // fires.
                                        if (!loadingDialog.isShowing) {
                                            loadingDialog.show()
                                        }
                                        // The result does not come back here. It arrives on
                                        // loadingSubject on success or on chapterErrorSubject on
                                        // failure.
                                        viewModel.subscribeChapters(info.chapterNum, beginChapterId)
                                    }
                                } else {
                                    downloadChapters(info)
                                }
                            }
                        }
                    }
                }
            disposables.addAll(unlockDisposable)

            // Each user update refreshes the coin and voucher labels, then restyles the unlock
            // button by the same rules the click handler uses, so label and action agree. Before
            // any chapterInfo arrives, only the labels change.
            val userDisposable = viewModel.userInfoSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    user = it
                    tvCoinValue.text = it.coin.toString()
                    tvVoucherValue.text = it.premium.toString()
                    chapterInfo?.let { info ->
                        if (viewModel.isChaptersDownloaded(info.chapterNum, info.chapterId)) {
                            chapterDownloadUnlock.text =
                                getString(R.string.to_check_downloads)
                            chapterDownloadUnlock.setTextColor(resources.getColor(R.color.colorAccent))
                            chapterDownloadUnlock.setBackgroundColor(
                                resources.getColor(
                                    R.color.colorAccent_66
                                )
                            )
                        } else {
                            if (info.count > 0) {
                                if (it.coin + it.premium + balance < info.realPrice) {
                                    chapterDownloadUnlock.text =
                                        getString(R.string.subscribe_button_get_coins)
                                    chapterDownloadUnlock.setBackgroundColor(
                                        resources.getColor(R.color.colorAccent)
                                    )
                                    chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                                } else {
                                    chapterDownloadUnlock.text =
                                        getString(R.string.chapter_download_unlock)
                                    chapterDownloadUnlock.setBackgroundColor(
                                        resources.getColor(R.color.colorAccent)
                                    )
                                    chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                                }
                            } else {
                                chapterDownloadUnlock.text =
                                    getString(R.string.detail_download)
                                chapterDownloadUnlock.setBackgroundColor(
                                    resources.getColor(R.color.colorAccent)
                                )
                                chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                            }
                        }
                    }
                }
                .subscribe()

            // balance is stored before showChapterInfo runs, because showChapterInfo's
            // affordability check reads it. The adapter's selectedPosition picks the shown range,
            // so it must be a valid index into the new list.
            val downloadListDisposable = viewModel.downloadListSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    balance = it.dedicatedPremium
                    tvGemsValue.text = it.dedicatedPremium.toString()
                    if (it.data.isNotEmpty()) {
                        adapter.setNewData(it.data)
                        showChapterInfo(it.data[adapter.selectedPosition])
                        mStateHelper.showContent()
                    } else {
                        mStateHelper.showEmpty()
                    }
                }
                .subscribe()

            // Any load error switches the page to the error state, whose retry calls
            // requestRefresh.
            val errorListDisposable = viewModel.errorSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mStateHelper.showError()
                }
                .subscribe()

            // Fires after subscribeChapters succeeds. With the auto-load switch on, the unlocked
            // range goes straight to downloadChapters. Otherwise the user sees a success toast and
            // the activity closes.
            val subscribeDisposable = viewModel.loadingSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    if (autoLoadSwitch.isChecked) {
                        chapterInfo?.let { info ->
                            downloadChapters(info)
                        }
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.download_success_unlock), Toast.LENGTH_SHORT).show()
                        requireActivity().finish()
                    }
                }
                .subscribe()

            // The pair's second value is the message shown. The loading dialog is closed so the
            // user can try again.
            val errorDisposable = viewModel.chapterErrorSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    Toast.makeText(requireContext(), it.second, Toast.LENGTH_SHORT).show()
                }
                .subscribe()

            disposables.addAll(
                userDisposable,
                subscribeDisposable,
                downloadListDisposable,
                errorDisposable,
                errorListDisposable
            )
        }

        // Registered after every subscription exists, so a refresh caused by a payment result
        // already has observers. It is unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT"))
    }

    /**
     * Checks the network, registers the range with the view model's download task, then enqueues a
     * unique WorkManager job and shows a notice dialog. Result code 0 only shows the "task exists"
     * toast. Codes 1 and 2 both enqueue work and differ only in the dialog text.
     */
    private fun downloadChapters(item: ChapterDownloadItem) {
        if (!H5Config.isNetworkAvailable(context)) {
            Toast.makeText(context, getString(R.string.no_network), Toast.LENGTH_SHORT).show()
        } else {
            item.run {
                // -1 stands for every chapter of the book
                val downloadCount = if (chapterNum == -1) viewModel.chapterList.size else chapterNum
                val task = viewModel.downloadTask
                // 0: a task is already running, 1: started now, 2: queued behind others
                val isStart = when {
                    // With no task, a new one is started off the main thread if the book is
                    // loaded. With no book the result is 0, so the same toast as for a running
                    // task appears.
                    task == null -> {
                        val book = viewModel.book
                        if (book != null) {
                            // The queue is checked on the main thread before startDownload runs on
                            // the io scheduler, so the code reflects the queue at click time.
                            val result = if (viewModel.downloadQueue.isEmpty()) 1 else 2
                            val disposable = Completable.fromAction {
                                viewModel.startDownload(book, chapterId, downloadCount)
                            }
                                .subscribeOn(Schedulers.io())
                                .subscribe()
                            // Added to the view model's disposables, not the fragment's.
                            viewModel.disposables.add(disposable)
                            result
                        } else {
                            0
                        }
                    }
                    // An existing task in state 0 has the extra chapters appended instead of a new
                    // start. Any other state yields 0 and nothing is enqueued.
                    task.downloadState == 0 -> {
                        val result = if (viewModel.downloadQueue.isEmpty()) 1 else 2
                        val disposable = Completable.fromAction {
                            viewModel.appendDownload(downloadCount)
                        }
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                        viewModel.disposables.add(disposable)
                        result
                    }
                    else -> 0
                }.apply {
                    if (this == 0) {
                        Toast.makeText(requireContext(), getString(R.string.download_have_task), Toast.LENGTH_SHORT).show()
                    }
                }
                if (isStart != 0) {
                    // start download task
                    val inputData = Data.Builder()
                        .putInt("book_id", bookId)
                        .putString("book_name", bookName)
                        .putInt("count", chapterNum)
                        .putInt("end_chapter_id", chapterId)
                        .putInt("start_chapter_id", beginChapterId)
                        .build()

                    // The unique name and the tag are built the same way. APPEND_OR_REPLACE chains
                    // this request after unfinished work of that name, or starts a new chain if
                    // that work failed or was cancelled.
                    val uniqueName = "DownloadChaptersWorkerNovelCat".format(":$bookId")
                    // Runs only with a connected network. Retries use linear backoff starting at
                    // WorkManager's minimum backoff delay.
                    val downloadWorkGuide = OneTimeWorkRequestBuilder<DownloadChaptersWorkerNovelCat>()
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .setInputData(inputData)
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            WorkRequest.MIN_BACKOFF_MILLIS,
                            TimeUnit.MILLISECONDS
                        )
                        .addTag("DownloadChaptersWorkerNovelCat".format(":$bookId"))
                        .build()

                    workManager
                        .beginUniqueWork(
                            uniqueName,
                            ExistingWorkPolicy.APPEND_OR_REPLACE,
                            downloadWorkGuide
                        ).enqueue()

                    val title = getString(R.string.download_chapter_notice_title)
                    // Code 1 gets the "started" description and code 2 the "pending" one.
                    val desc = if (isStart == 1) getString(R.string.download_chapter_notice_desc_start)
                    else getString(R.string.download_chapter_notice_desc_pending)
                    val negative = getString(R.string.download_chapter_notice_negative)
                    val positive = getString(R.string.download_chapter_notice_positive)
                    val downloadStartDialog = NormalDialog().apply {
                        arguments = Bundle().apply {
                            putString("dia_title", title)
                            putString("dia_desc", desc)
                            putString("dia_negative", negative)
                            putString("dia_positive", positive)
                        }
                    }
                    // Positive opens the download manager for this book. Both buttons finish the
                    // activity.
                    downloadStartDialog.onPositive = {
                        ChapterDownloadManageActivity.start(requireContext(), bookId)
                        activity?.finish()
                    }
                    downloadStartDialog.onNegative = {
                        activity?.finish()
                    }
                    downloadStartDialog.show(childFragmentManager, "DownloadStartDialog")
                }
            }
        }
    }

    /**
     * Stores the range as the click handler's target. The count, price and auto-load views are
     * visible only when count is above 0. The button is not restyled until user has arrived; the
     * user subscriber restyles it then.
     */
    fun showChapterInfo(item: ChapterDownloadItem) {
        chapterInfo = item
        mBinding.run {
            downloadUnlockNum.text = String.format(getString(R.string.download_chapter_unlock_nums), item.count)
            downloadUnlockCoin.text = "${item.realPrice}"
            downloadUnlockNum.visibility = if (item.count > 0) View.VISIBLE else View.GONE
            downloadUnlockCoinImg.visibility = if (item.count > 0) View.VISIBLE else View.GONE
            downloadUnlockCoin.visibility = if (item.count > 0) View.VISIBLE else View.GONE
            autoLoadSwitch.visibility = if (item.count > 0) View.VISIBLE else View.GONE
            autoLoadSwitchDesc.visibility = if (item.count > 0) View.VISIBLE else View.GONE
            user?.let {
                // Same decision order as the click handler: already downloaded, then affordability
                // for paid ranges, then a plain download for free ranges.
                if (viewModel.isChaptersDownloaded(item.chapterNum, item.chapterId)) {
                    chapterDownloadUnlock.text = getString(R.string.to_check_downloads)
                    chapterDownloadUnlock.setBackgroundColor(Color.parseColor("#FFFF8300"))
                    chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                } else {
                    if (item.count > 0) {
                        if (it.coin + it.premium + balance < item.realPrice) {
                            chapterDownloadUnlock.text =
                                getString(R.string.subscribe_button_get_coins)
                            chapterDownloadUnlock.setBackgroundColor(
                                resources.getColor(R.color.colorAccent)
                            )
                            chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                        } else {
                            chapterDownloadUnlock.text =
                                getString(R.string.chapter_download_unlock)
                            chapterDownloadUnlock.setBackgroundColor(
                                resources.getColor(R.color.colorAccent)
                            )
                            chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                        }
                    } else {
                        chapterDownloadUnlock.text = getString(R.string.detail_download)
                        chapterDownloadUnlock.setBackgroundColor(
                            resources.getColor(R.color.colorAccent)
                        )
                        chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                    }
                }
            }
        }
    }

    /**
     * Any non-null pay result schedules a refresh 500 ms later on the main looper. The intent's
     * extras are not read, so success and failure are treated alike.
     */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                handler.postDelayed({ viewModel.requestRefresh() }, 500)
            }
        }
    }
}
