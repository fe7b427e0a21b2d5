/*
 * Decides whether to show an action dialog for the page named in the "page" argument, using the
 * per-page pop data held in matrixApp.mainRepository. On create it either enqueues
 * ActionDialogWorker and passes its progress to WorkInfoObserver (when the data is missing,
 * expired or out of step with the store status), or checks the page's pop straight away. Pops
 * marked runtime ask the view model for fresh actions instead. Those arrive on viewModel.events,
 * which is subscribed between onAttach and onDetach, and are merged back into the shared data
 * before a show is tried. tryShowDialog applies the time window and repeat rules, and showDialog
 * builds, logs and records the dialog; activities call these on back presses so that an exit
 * dialog can consume the press.
 */
package app.framework.common

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.framework.common.actiondialog.ActionDialogWorker
import app.framework.common.injection.RepositoryProvider
import app.framework.common.view.actiondialog.ActionType1Dialog
import app.framework.common.view.actiondialog.ActionType2Dialog
import app.framework.common.view.actiondialog.ActionType3Dialog
import app.framework.common.view.actiondialog.ActionType5Dialog
import app.framework.common.view.actiondialog.ActionDialogView
import app.framework.common.view.actiondialog.DialogType4
import app.framework.common.view.actiondialog.DialogType6
import app.useraction.UserActionDialogData
import app.useraction.UserActionPop
import app.useraction.UserActionPopActionDetail
import androidx.core.os.bundleOf
import group.deny.app.analytics.AnalyticsRegistry
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import androidx.work.WorkManager
import androidx.work.OneTimeWorkRequest

class ActionDialogDelegateFragment : Fragment() {

    companion object {
        /**
         * Show time at or below this value means the action has never been shown, which is the
         * only case a run-once action is shown.
         */
        private const val DEFAULT_INT = 0
    }

    /**
     * Supplies the repository, the events stream of fetched page actions, and the disposables that
     * hold show-time writes.
     */
    val viewModel by viewModels<BaseFragmentViewModel> { BaseFragmentViewModel.BaseFragmentViewModelFactory() }
    /**
     * Holds only the events subscription made in onAttach; it is cleared on detach so each attach
     * subscribes once, and disposed on destroy.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Set from the "page" argument in onCreate; an empty value makes checkDialog return false
     * unless the foreground page is asked for.
     */
    @Suppress("LateinitUsage")
    var currentPage = ""
    /**
     * The first use needs an attached context; mainRepository is the shared dialog data that
     * setupRemoteData mutates in place.
     */
    val matrixApp by lazy { requireContext().applicationContext as MatrixApplication }

    /**
     * Runtime pops are not shown from cached actions; requestData fetches fresh ones, which return
     * through events to setupRemoteData. The "APP" page uses the foreground action and other pages
     * use the enter action; a page with no pop does nothing.
     */
    fun checkPageDialogs(page: String, data: UserActionDialogData) {
        val pop = data.pops[page]
        if (pop != null) {
            if (pop.runtime) {
                viewModel.requestData(page)
            } else {
                if (page == "APP") {
                    tryShowDialog(page, pop, ActionType.FOREGROUND)
                } else {
                    tryShowDialog(page, pop, ActionType.ENTER)
                }
            }
        }
    }

    /**
     * Returns true only if a dialog was shown for EXIT, EXIT_FROM_FREE or EXIT_FROM_VIP, which
     * lets back handling consume the key. Enter, foreground and EXIT_FROM_UNLOCK shows return
     * false.
     */
    fun tryShowDialog(page: String, pop: UserActionPop, actionName: String): Boolean {
        var flag = false
        val pageAction = pop.actions[actionName]

        // startTime and endTime are seconds and both bounds are exclusive; for example, startTime
        // 1000 becomes 1,000,000 ms and the action only counts after that moment.
        if (pageAction != null &&
            System.currentTimeMillis() > pageAction.startTime * 1000L &&
            System.currentTimeMillis() < pageAction.endTime * 1000L
        ) {

            // The caller waits here for the first stored show-time record; subscribeOn only moves
            // the lookup itself onto the io scheduler.
            val timeData = viewModel.repository.getUserActionDialogPageShowTime(pageAction.id)
                .subscribeOn(Schedulers.io())
                .blockingFirst()

            // 2: shown again once loopTime has passed since the last show, 1: shown only once
            when (pageAction.isLoop) {
                2 -> {
                    val showTime = timeData.showTime
                    // For example, with showTime 100 s and loopTime 3600 s, the dialog shows again
                    // once the clock passes 100,000 + 3,600,000 = 3,700,000 ms; a non-positive
                    // showTime shows it at once.
                    if (showTime <= 0 || System.currentTimeMillis() - showTime * 1000L > pageAction.loopTime * 1000L) {
                        showDialog(page, pageAction, actionName)
                        flag = true
                    }
                }
                // An isLoop value other than 1 or 2 never shows the dialog.
                1 -> {
                    val showTime = timeData.showTime
                    if (showTime <= DEFAULT_INT) {
                        showDialog(page, pageAction, actionName)
                        flag = true
                    }
                }
            }

        }

        return flag && (actionName == ActionType.EXIT || actionName == ActionType.EXIT_FROM_FREE || actionName == ActionType.EXIT_FROM_VIP)
    }

    /**
     * showType 1 to 6 chooses the view, and any other value leaves dialog null, so nothing is
     * bound, shown or logged.
     */
    fun showDialog(page: String, detail: UserActionPopActionDetail, actionName: String) {
        val activity = requireActivity()
        val dialog: ActionDialogView? = when (detail.showType) {
            1 -> ActionType1Dialog(activity)
            2 -> ActionType2Dialog(activity)
            3 -> ActionType3Dialog(activity)
            4 -> DialogType4(activity)
            5 -> ActionType5Dialog(activity)
            6 -> DialogType6()
            else -> null
        }

        // Page, click listener and data are all set before show; the dismiss listener gets the
        // dialog itself so it can close it.
        dialog?.setPage(page)
        dialog?.setActionClickListener(ExitTypeClickListener(actionName, page, this))
        dialog?.bindData(detail)
        dialog?.setDismissClickListener(PopupActionClickListener(this, detail, dialog))
        // Any DialogFragment type goes through childFragmentManager under the DialogType6 name
        // tag; the other types show themselves.
        if (dialog is DialogFragment) {
            dialog.show(childFragmentManager, DialogType6::class.java.simpleName)
            AnalyticsRegistry.mFbLogger.logEvent(
                "event_dialog_show",
                bundleOf("position" to page, "event_id" to detail.id.toString())
            )
        } else {
            dialog?.show()
            if (dialog != null) {
                AnalyticsRegistry.mFbLogger.logEvent(
                    "event_dialog_show",
                    bundleOf("position" to page, "event_id" to detail.id.toString())
                )
            }
        }

        // Stores the show time on the io scheduler so the next tryShowDialog sees it; the
        // subscription lives in the view model's disposables, not the fragment's.
        val disposable = Completable.fromAction { viewModel.repository.recordPageShowTime(detail.id) }
            .subscribeOn(Schedulers.io())
            .subscribe()
        viewModel.disposables.add(disposable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each fetched PageData is handled on the main thread because setupRemoteData may show a
        // dialog.
        val disposable = viewModel.events.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { this.setupRemoteData(it) }
        disposables.add(disposable)
    }

    override fun onDetach() {
        disposables.clear()
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance survives configuration changes, so onCreate and loadDialogs run
        // once per real creation, while attach and detach repeat.
        retainInstance = true
        val page = arguments?.getString("page") ?: ""
        currentPage = page
        loadDialogs(page)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * isForceground picks the "APP" page over currentPage. The reader page only takes part when
     * needChapterData is true, which also switches the action to EXIT_FROM_UNLOCK.
     */
    fun checkDialog(isForceground: Boolean, needChapterData: Boolean): Boolean {
        val page = if (isForceground) "APP" else currentPage
        val userDialogData = matrixApp.mainRepository
        val pop = userDialogData?.pops?.get(page)
        if (page.isEmpty() || userDialogData == null || pop == null
            || (!needChapterData && page == "reader")
        ) {
            return false
        }
        return tryShowDialog(page, pop, if (needChapterData) ActionType.EXIT_FROM_UNLOCK else ActionType.EXIT)
    }

    fun loadDialogs(page: String) {
        val userDialogData = matrixApp.mainRepository
        // expireTime is in seconds; the worker refetches when there is no data, when it has
        // expired, or when pendingCount differs from the store status. Its result is observed with
        // this fragment as lifecycle owner.
        if (userDialogData == null || userDialogData.expireTime * 1000L <= System.currentTimeMillis() ||
            userDialogData.pendingCount != RepositoryProvider.getStoreStatus()) {
            val getUserDialogRequest = OneTimeWorkRequest.Builder(ActionDialogWorker::class.java).build()
            WorkManager.getInstance(requireContext().applicationContext).enqueue(getUserDialogRequest)
            WorkManager.getInstance(requireContext().applicationContext).getWorkInfoByIdLiveData(getUserDialogRequest.id)
                .observe(this, WorkInfoObserver(this, page))
        } else {
            checkPageDialogs(page, userDialogData)
        }

    }

    private fun setupRemoteData(it: BaseActivity.PageData) {
        val page = it.page
        val preParsePop = matrixApp.mainRepository?.pops?.get(page)
        // Replaces the page's actions with the fetched ones, keeping the earlier runtime flag or
        // defaulting to true. With no mainRepository nothing is stored or shown.
        // pops is read-only in the model but a mutable map at run time (Moshi builds a LinkedHashMap).
        (matrixApp.mainRepository?.pops as? MutableMap<String, UserActionPop>)?.put(
            page,
            UserActionPop(preParsePop?.runtime ?: true, it.map)
        )

        // The pop is read again after the put; its runtime flag is not checked here, so fresh
        // actions are shown directly rather than requested again.
        val pop = matrixApp.mainRepository?.pops?.get(page)
        if (pop != null) {
            if (page == "APP") {
                tryShowDialog(page, pop, ActionType.FOREGROUND)
            } else {
                tryShowDialog(page, pop, ActionType.ENTER)
            }
        }
    }

    /**
     * Keys into UserActionPop.actions; the exit kinds are the ones that can consume a back press.
     */
    object ActionType {
        const val ENTER = "enter"
        const val EXIT = "exit"
        const val EXIT_FROM_UNLOCK = "exit_from_unlock"
        const val FOREGROUND = "foreground"
        const val EXIT_FROM_FREE = "exit_from_free"
        const val EXIT_FROM_VIP = "exit_from_vip"
    }
}
