/*
 * Routes click handling for many unrelated screens through one View.OnClickListener. The integer
 * kind, fixed at construction, picks a branch that casts target to one expected type and runs that
 * type's click behaviour: invoking optional callbacks, starting activities, showing loading
 * states, asking view models for data, starting social logins or dismissing dialogs. After the
 * branch, the click is reported to the auto-track helper unless the branch returned early. The
 * kind and target must be paired correctly, since every branch relies on an unchecked cast.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import androidx.core.os.bundleOf
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.framework.common.ui.discover.DiscoverFragment
import app.framework.common.ui.genre.epoxy_models.GenreTopItem
import app.framework.common.ui.home.HomeFragment
import app.framework.common.ui.home.tag.TagBookListFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.login.LoginFragment
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.reader.BatchSubscribeFragment
import app.framework.common.ui.reader.ReaderSettingView
import app.framework.common.ui.reader.SubscribeDialog
import app.framework.common.ui.rewards.RewardsActivity
import app.framework.common.ui.rewards.RewardsFragment
import app.framework.common.ui.rewards.epoxy.MissionToActiveCenterItem
import app.framework.common.ui.search.result.SearchFilterLayout
import app.framework.common.ui.settings.account.AccountSettingFragment
import app.framework.common.ui.share.ShareDialogFragment
import app.framework.common.ui.web.ExternalWebFragment
import app.framework.common.view.actiondialog.ActionType5Dialog

import com.ficcaopop.com.R
import com.linecorp.linesdk.widget.LoginButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import group.deny.app.analytics.AnalyticsRegistry
import group.deny.snsauth.AuthType

/**
 * Click listener shared by several screens; [kind] selects how [target] handles the click.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * A target whose type does not match the branch for kind makes the cast throw
     * ClassCastException before any handling happens.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The listener is nullable, so a click with no listener set does nothing but still
            // gets tracked.
            0 -> (target as DetailCommentEntrance).let {
                it.listener?.invoke()
            }
            // Opens the rewards screen first, then records the same click in two analytics
            // channels, tagged with position "menu".
            1 -> (target as DiscoverFragment).let {
                it.startActivity(RewardsActivity.navigation.buildIntent(it.requireContext()))
                AnalyticsRegistry.mFbLogger.logEvent("earn_reward_click", bundleOf("position" to "menu"))
                AnalyticsRegistry.mAnalytics.earnRewardClickMenu()
            }
            2 -> (target as GenreTopItem).let {
                // Passes the item's group and realPos so the listener knows which entry was
                // tapped.
                it.listener?.invoke(it.group, it.realPos)
            }
            // Shows loading and re-enables paging before the home data, banners included, is
            // requested again with a forced refresh.
            3 -> (target as HomeFragment).let {
                it.mStateHelper.showLoading()
                it.loadMoreListener.setHasMoreData(true)
                it.mViewModel.requestHomeData(true)
            }
            4 -> (target as TagBookListFragment).let {
                // A null parent means the filter layout was never attached; the first click adds
                // it to the activity's content frame. Later clicks only make it visible again and
                // copy each pending value into its selected or applied counterpart.
                if (it.filterLayout.parent == null) {
                    (it.requireActivity().window.decorView as ViewGroup)
                        .findViewById<FrameLayout>(android.R.id.content)?.addView(it.filterLayout)
                } else {
                    it.filterLayout.apply {
                        visibility = View.VISIBLE
                        selectedStatus = pendingStatus
                        selectedSort = pendingSort
                        appliedFilter = pendingSelection
                    }
                }
            }
            // Returns early, so this click skips the tracking call at the end.
            5 -> (target as LibraryFragment).let {
                it.showMoreDialog()
                return
            }
            6 -> (target as LibraryBookInfoDialog).let {
                // onRemove runs only when a book is set, but the dialog is dismissed either way.
                it.book?.let { book -> it.onRemove(book) }
                it.dismiss()
            }
            7 -> (target as LoginFragment).let {
                // The loading message is set before the dialog is shown, and both happen before
                // the Facebook login starts.
                it.mLoadingDialog.message = it.getString(R.string.sign_in_signing)
                it.mLoadingDialog.show()
                it.authManager.login(AuthType.AUTH_TYPE_FACEBOOK)
            }
            8 -> (target as LoginEmailVerifyCodeFragment).let {
                // Reuses the sign-in button's own click handling, then returns so this click is
                // not tracked a second time here.
                it.mBinding.btnSignIn.performClick()
                return
            }
            9 -> (target as BatchSubscribeFragment).let {
                // Marks the tapped view as the checked tab, shows the bulk-unlock spinner and asks
                // for ids with a count of 50.
                it.updateCheckedTab(v)
                it.mBinding.bulkUnlockLoading.visibility = View.VISIBLE
                it.viewModel.loadIds(50)
            }
            10 -> (target as ReaderSettingView).let {
                // Toggles auto brightness. For example, if it was false it becomes true, the
                // selected icon is shown, the seek bar is disabled, and the callback gets (true,
                // current progress).
                it.brightnessAuto = !it.brightnessAuto
                it.brightnessSystem.setCompoundDrawablesWithIntrinsicBounds(
                    if (it.brightnessAuto) R.drawable.ic_reader_brightness_selected else R.drawable.ic_reader_brightness_normal,
                    0,
                    0,
                    0
                )
                it.brightnessSeek.isEnabled = !it.brightnessAuto
                it.settingCallback?.onBrightnessChanged(it.brightnessAuto, it.brightnessSeek.progress)
            }
            11 -> (target as SubscribeDialog).let {
                // A null sourceTag is tracked as "0", but the intent still gets the raw sourceTag,
                // with "reader" as its last argument.
                AnalyticsRegistry.trackPayClick(it.sourceTag ?: "0")
                it.context.startActivity(PayActivity.createIntent(it.context, true, it.sourceTag, "reader"))
                AnalyticsRegistry.trackPayPageOpen()
            }
            12 -> (target as RewardsFragment).let {
                it.mStateHelper.showLoading()
                it.mViewModel.requestMissionPage()
            }
            13 -> (target as MissionToActiveCenterItem).let {
                it.toActiveCenterListener?.invoke()
            }
            15 -> (target as SearchFilterLayout).let {
                it.onRootClick(v)
                return
            }
            16 -> (target as AccountSettingFragment).let {
                val googleSwitch = it.mBinding.googleSwitch
                // When the switch is already checked, an unbind dialog for "google" is shown;
                // otherwise a linking spinner appears and the Google login starts.
                if (googleSwitch.isChecked) {
                    it.showUnbindDialog("google")
                } else {
                    it.mLoadingDialog.message = it.getString(R.string.account_linking)
                    it.mLoadingDialog.show()
                    it.authManager.login(AuthType.AUTH_TYPE_GOOGLE)
                }
            }
            17 -> (target as ShareDialogFragment).let {
                it.dismiss()
            }
            18 -> (target as ExternalWebFragment).let {
                it.activity?.finish()
            }
            19 -> (target as ActionType5Dialog).let {
                // The dialog is dismissed before the click is forwarded; `!!` throws
                // NullPointerException if no action listener was set.
                it.dismiss()
                it.actionClickListener!!.onClick(v)
            }
            else -> (target as LoginButton).let {
                LoginButton.c(it, v)
                return
            }
        }
        // Cases that delegate to a static handler return before reaching this
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
