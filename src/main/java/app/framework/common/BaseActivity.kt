/*
 * Base for screens that lock portrait orientation and send the back key through tryConsumeBack.
 * That lets ActionDialogDelegateFragment, found by tag, show an exit dialog and swallow the press.
 * On each start a logged-in user whose last read time is missing or on another day gets a unique
 * daily-rewards work request. A successful result from that request is shown in VipRewardsDialog.
 */
package app.framework.common

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.rewards.VipRewardsDialog
import app.util.DateUtils
import com.elritix.data.SystemDataRepository
import app.useraction.UserActionPopActionDetail
import worker.WorkerHelper

abstract class BaseActivity : BaseConfigActivity() {

    /**
     * Looked up on first access and cached, so it is null if the tagged fragment was not yet added
     * at that moment.
     */
    val delegateFragment: Fragment? by lazy {
        supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment")
    }

    override fun onBackPressed() {
        // With default arguments this becomes checkDialog(false, false), which means the exit
        // action on the current page.
        if (!tryConsumeBack()) {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Final, so every back key goes through onBackPressed and is reported as handled.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    final override fun onStart() {
        super.onStart()

        // A value of 0 means no read time was recorded, which also counts as a new day.
        val lastRun = (RepositoryProvider.createSystemRepository() as SystemDataRepository).getLastReadTime()
        val thisRun = System.currentTimeMillis()
        if (RepositoryProvider.isLoggedIn() && (lastRun == 0L || !DateUtils.isSameDay(lastRun, thisRun))) {

            val rewardRequest = WorkerHelper.buildRequest("GetVipDailyRewardsWorkerFox", null) as OneTimeWorkRequest
            // REPLACE cancels any pending request with this unique name, so only the newest one
            // reports a result.
            WorkerHelper.workManager.beginUniqueWork("GetVipDailyRewardsWorkerFox", ExistingWorkPolicy.REPLACE, rewardRequest).enqueue()
            // Observed against this activity's lifecycle; states other than SUCCEEDED are ignored.
            WorkerHelper.workManager.getWorkInfoByIdLiveData(rewardRequest.id).observe(this, Observer { workInfo ->
                if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {

                    val stringData = workInfo.outputData.getString("OUTPUT_STR")
                    stringData?.let {
                        // For example, "5,3,x" shows VipRewardsDialog("5", "3"), while "0,3,x" or
                        // "5,3" shows nothing, since three fields with a first one other than "0"
                        // are needed.
                        val params = it.split(",")
                        if (params.size > 2 && "0" != params[0]) {
                            val vipRewardDialog = VipRewardsDialog(params[0], params[1])
                            vipRewardDialog.show(supportFragmentManager, "VipRewardsDialog")
                        }
                    }
                }
            })
        }
    }

    /**
     * For chapter actions it first tries EXIT_FROM_FREE or EXIT_FROM_VIP on the current page, then
     * falls back to checkDialog; vip is passed as isForceground, which selects the "APP" page.
     * Without the fragment the back press is never consumed.
     */
    fun tryConsumeBack(
        forExit: Boolean = false,
        vip: Boolean = false,
        isChapterAction: Boolean = false,
        consumeOpenBook: Boolean = false
    ): Boolean {
        val fragment = delegateFragment as? ActionDialogDelegateFragment

        if (fragment != null) {
            if (isChapterAction) {
                val page = fragment.currentPage
                val userDialogData = fragment.matrixApp.mainRepository
                val pop = userDialogData?.pops?.get(page)

                if ((page.isNotEmpty() && userDialogData != null && pop != null
                                && fragment.tryShowDialog(
                                page,
                                pop, if (forExit) ActionDialogDelegateFragment.ActionType.EXIT_FROM_FREE else ActionDialogDelegateFragment.ActionType.EXIT_FROM_VIP))
                        || fragment.checkDialog(vip, consumeOpenBook)) {
                    return true
                }
            } else {
                return fragment.checkDialog(vip, consumeOpenBook)
            }
        }
        return false
    }

    /**
     * The action runs only when hasStatusTwo is true; otherwise LoginActivity is opened.
     */
    fun runIfLoggedIn(
        currentStatus: Int? = null,
        target: String? = null,
        action: () -> Unit
    ) =
        if (RepositoryProvider.hasStatusTwo()) action() else startActivity(Intent(this, LoginActivity::class.java))

    /**
     * Carries a page and its freshly fetched actions from viewModel.events to setupRemoteData.
     */
    class PageData(val page: String, val map: Map<String, UserActionPopActionDetail>)

    companion object
}
