/*
 * Routes clicks from many screens, dialogs and list items through one listener class. The integer
 * passed at construction picks a branch in onClick, which casts target to the type that branch
 * expects and calls that owner's listener or method. Most branches then record the click with
 * SensorsDataAutoTrackHelper.trackViewOnClick. Only the two constructor fields carry state, so the
 * same target and flag always give the same branch.
 */
package app.framework.common.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.framework.common.ui.home.epoxy_models.BookLikeItem
import app.framework.common.ui.home.tag.FilterLayout
import app.framework.common.ui.home.tag.TagListItem
import app.framework.common.ui.library.dialog.DialogSixItem
import app.framework.common.ui.login.email.LoginEmailFragment
import app.framework.common.ui.message.NotificationFragment
import app.framework.common.ui.payment.epoxy_models.PaymentFuelBagSkuItem
import app.framework.common.ui.ranking.epoxy_models.BookRankingTitleItem
import app.framework.common.ui.reader.BatchSubscribeFragment
import app.framework.common.ui.reader.ReaderSettingView
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem
import app.framework.common.ui.rewards.epoxy.MissionAdsGroupItem
import app.framework.common.ui.search.result.SearchFilterLayout
import app.framework.common.ui.search.result.SearchResultFragment
import app.framework.common.ui.search.result.SearchResultItem
import app.framework.common.ui.settings.SettingsFragment2
import app.framework.common.ui.settings.account.AccountSettingFragment
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment
import app.framework.common.ui.web.Action
import app.framework.common.ui.web.MenuDialog
import app.framework.common.view.actiondialog.ActionDialog
import app.framework.common.view.actiondialog.ActionType1Dialog

import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import group.deny.app.analytics.SensorsAnalytics
import group.deny.highlight.HighlightImpl

// Shared click listener; the id selects which owner's click handling runs.
class DialogClickListener(private val target: Any, private val viewBitFlags: Int) :
    View.OnClickListener {
        /**
         * Precondition: target must have the type its flag expects, or the `as` cast throws
         * ClassCastException. Any flag outside 0 to 22 falls to the else branch, which treats
         * target as a HighlightImpl.
         */
        override fun onClick(view: android.view.View) {
            when(viewBitFlags) {
                0 -> {
                    val dialog = target as AppUpdateDialog
                    dialog.onPositive.invoke()
                    // onPositive always runs first, and the dialog is dismissed only when
                    // _shouldDismiss is true, so it can stay open after the positive action.
                    if (dialog._shouldDismiss) {
                        dialog.dismiss()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                1 -> {
                    val item = target as BookLikeItem
                    // The listener is nullable; with no listener the click does nothing but is
                    // still tracked.
                    item.listener?.invoke(item.book, item.sensorData)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                // Branches 2, 8, 9, 19 and else pass the click to the owner's own method and call
                // no tracking helper here.
                2 -> (target as FilterLayout).onResetClick(view)
                3 -> {
                    val item = target as TagListItem
                    item.listener?.invoke(item.book)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                4 -> {
                    val item = target as DialogSixItem
                    item.listener?.invoke(view, item.book, item.recommend, item.sensorData)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                5 -> {
                    val fragment = target as LoginEmailFragment
                    // requireActivity throws IllegalStateException when the fragment is detached,
                    // unlike the activity?. calls in branches 16, 18 and 20, which then do
                    // nothing.
                    fragment.requireActivity().onBackPressed()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                6 -> {
                    val fragment = target as NotificationFragment
                    // The intent built with argument 5 is started through the fragment's
                    // registerForActivityResult launcher, so the result comes back to that
                    // launcher's callback.
                    fragment.registerForActivityResult.launch(fragment.createActivityIntent(5))
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                7 -> {
                    val item = target as PaymentFuelBagSkuItem
                    item.listener?.onClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                8 -> BookRankingTitleItem.handleClick(target as BookRankingTitleItem, view)
                9 -> (target as BatchSubscribeFragment).onUnlockClicked(view)
                10 -> {
                    val settingView = target as ReaderSettingView
                    // The extra settings layout is shown first; hideAddToLibrary is then skipped
                    // when no setting listener is set.
                    settingView.setMoreLayout(true)
                    settingView.onSettingChangeListener?.hideAddToLibrary()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                11 -> {
                    val item = target as EndBookGiftShareItem
                    // This listener is non-null and always receives the fixed value 20.
                    item.listener.invoke(20)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                12 -> {
                    val item = target as MissionAdsGroupItem
                    item.listener?.invoke(item.list)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                13 -> {
                    val fragment = target as SearchResultFragment
                    // A view may have only one parent, and addView on an attached view throws
                    // IllegalStateException. So the first click attaches filterLayout and later
                    // clicks reuse it.
                    if (fragment.filterLayout.parent == null) {
                        // The layout goes into the activity's android.R.id.content frame at full
                        // width and height, so it covers the whole content area, not just this
                        // fragment.
                        val decorView = fragment.requireActivity().window.decorView
                        ((decorView as ViewGroup).findViewById<View>(android.R.id.content) as FrameLayout)
                            .addView(
                                fragment.filterLayout,
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                )
                            )
                    } else {
                        // Show the attached filter again with the last applied selection.
                        val layout: SearchFilterLayout = fragment.filterLayout
                        layout.visibility = View.VISIBLE
                        layout.selectedTag = layout.selectedTagFilter
                        layout.selectedStatus = layout.selectedStatusFilter
                        layout.selectedSort = layout.selectedSortFilter
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                14 -> {
                    val item = target as SearchResultItem
                    item.listener?.invoke(item.book, item.mode)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                15 -> {
                    val fragment = target as SettingsFragment2
                    // One string resource serves as both the mail recipient and the clipboard
                    // text.
                    val uri = Uri.parse("mailto:" + fragment.resources.getString(R.string.about_copyright_des))
                    fragment.startActivity(
                        Intent.createChooser(
                            Intent("android.intent.action.SENDTO", uri),
                            "Please select mail application"
                        )
                    )
                    // The clipboard copy happens on the same click, right after startActivity
                    // returns, under the label "user-id".
                    val systemService = fragment.requireActivity().getSystemService("clipboard")
                    (systemService as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText("user-id", fragment.resources.getString(R.string.about_copyright_des))
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                16 -> {
                    val fragment = target as AccountSettingFragment
                    fragment.activity?.onBackPressed()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                17 -> {
                    val fragment = target as BindEmailOrForgotPwdFragment
                    // The code request is sent before the timer starts; nothing here checks the
                    // request result, so the timer starts either way.
                    fragment.viewModel.sendBindEmailCode(fragment.email, fragment.type)
                    fragment.codeTimer.start()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                18 -> {
                    val fragment = target as ChangeEmailFragment
                    fragment.activity?.onBackPressed()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                19 -> (target as ResetPwdFragment).onVerifyClick(view)
                20 -> {
                    val fragment = target as SubscribeRecordFragment
                    fragment.activity?.onBackPressed()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                21 -> {
                    val dialog = target as MenuDialog
                    // The listener gets Action.FORWARD before the dialog closes, and the dialog is
                    // dismissed even when no listener is set.
                    dialog.actionListener?.invoke(Action.FORWARD)
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                22 -> {
                    val dialog: ActionDialog = target as ActionType1Dialog
                    dialog.onConfirmClick(view)
                    val detail = dialog.actionDetail
                    // The popup click is reported only when actionDetail exists, after
                    // onConfirmClick has run. It sends the id as a string, the fixed value "2",
                    // and the detail's position, event and group ids.
                    if (detail != null) {
                        SensorsAnalytics.trackPopupClick(detail.id.toString(), "2", detail.popPosition, detail.eventId, detail.groupId)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                else -> HighlightImpl.handleClick(target as HighlightImpl)
            }
        }
    }
