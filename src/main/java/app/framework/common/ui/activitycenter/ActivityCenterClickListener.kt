/*
 * Runs one of many unrelated click actions chosen by an integer code, so a single listener class
 * can serve buttons across the activity center, book detail, feedback, home, library, login,
 * payment, reader, rewards, search, settings and privacy screens. The creator pairs a code with
 * the object that code expects, and onClick casts that object to the matching class before acting
 * on it. Most actions are navigation (back, finish, start an activity), a reload that also shows a
 * loading state, a dialog dismissal or a forwarded item callback. After its action, every branch
 * reports the click view to the Sensors autotrack helper.
 */
package app.framework.common.ui.activitycenter

import androidx.core.os.bundleOf

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookDetailFragment
import app.framework.common.ui.bookdetail.BookReportDialog
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentItem
import app.framework.common.ui.bookdetail.index.BookIndexFragment
import app.framework.common.ui.comment.dialog.CommentReportDialog
import app.framework.common.ui.discover.DiscoverFragment
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment
import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment
import app.framework.common.ui.genre.more.BookGenreListItem
import app.framework.common.ui.history.HistoryActivity
import app.framework.common.ui.history.HistoryFragment
import app.framework.common.ui.home.channel.ChannelRecommendFragment
import app.framework.common.ui.home.epoxy_models.BookChannelFreeItem
import app.framework.common.ui.home.more.HomeMoreFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.library.dialog.LibraryDeleteDialog
import app.framework.common.ui.login.LoginFragment
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.message.NotificationFragment
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.payment.dialog.DirectPaymentFragment
import app.framework.common.ui.payment.epoxy_models.PaymentBanner
import app.framework.common.ui.reader.BatchSubscribeFragment
import app.framework.common.ui.reader.SubscribeDialog
import app.framework.common.ui.rewards.RewardsFragment
import app.framework.common.ui.rewards.dialog.CheckInSuccessDialog
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.settings.SettingsFragment2
import app.framework.common.ui.settings.account.AccountSettingDialog
import app.framework.common.ui.settings.account.AccountSettingFragment
import app.framework.common.ui.splash.PrivacyAgreementFragment
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.InstallUtil
import group.deny.snsauth.AuthType
import org.json.JSONObject
import app.ui.binding.AccountBindingBinding
import app.ui.binding.BulkUnlockSubscribeBinding
import app.ui.binding.HomeMoreBinding
import app.ui.binding.LibraryDeleteDialogBinding
import feedback.FeedbackItem

/**
 * Click listener shared by several screens; [type] selects the action that runs on [target].
 */
class ActivityCenterClickListener(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {

    /**
     * Each code is tied to one concrete class for target, so a mismatched pair throws
     * ClassCastException before anything runs. Any code outside 0–27 falls to the else branch and
     * is treated as the privacy agreement screen.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activityCenterFragment = target as ActivityCenterFragment
                // activity is null once the fragment is detached, and in that case the back press
                // is skipped but the click is still tracked.
                val activity = activityCenterFragment.activity
                if (activity != null) {
                    activity.onBackPressed()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val bookDetailFragment = target as BookDetailFragment
                // Retry path: the detail load is requested for the same bookId and the state
                // helper switches to its loading view.
                bookDetailFragment.bookDetailViewModel.loadBookDetail(bookDetailFragment.bookId)
                bookDetailFragment.mStateHelper.showLoading()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                val bookReportDialog = target as BookReportDialog
                // Copies the report email code string resource to the clipboard under the label
                // "user-id".
                val systemService = bookReportDialog.requireActivity().getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("user-id", bookReportDialog.resources.getString(R.string.report_email_code)))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            3 -> {
                val detailCommentItem = target as DetailCommentItem
                // The item's listener is optional; without one the click does nothing except
                // tracking.
                val listener = detailCommentItem.listener
                if (listener != null) {
                    listener.invoke(view, detailCommentItem.comment, detailCommentItem.index)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            4 -> {
                val bookIndexFragment = target as BookIndexFragment
                // finishAfterTransition plays any exit transition before finishing;
                // requireActivity throws if the fragment is no longer attached.
                ActivityCompat.finishAfterTransition(bookIndexFragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            5 -> {
                val commentReportDialog = target as CommentReportDialog
                commentReportDialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            6 -> {
                val discoverFragment = target as DiscoverFragment
                val context = discoverFragment.requireContext()
                SearchActivity.start(context)
                // Opening search is logged twice, once as an event with position "featured" and
                // once through the analytics helper.
                AnalyticsRegistry.mFbLogger.logEvent("fb_mobile_search", bundleOf(Pair("position", "featured")))
                AnalyticsRegistry.mAnalytics.searchFeatured()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            7 -> {
                val feedBackDetailFragment = target as FeedBackDetailFragment
                val data: Collection<*> = feedBackDetailFragment.adapter.data
                // With no adapter data there is no header to read the feed type from, so no reply
                // screen is opened.
                if (!data.isEmpty()) {
                    // The first adapter item must be a FeedbackItem.Header; anything else
                    // there throws ClassCastException.
                    val feedbackHeader = feedBackDetailFragment.adapter.data[0] as FeedbackItem.Header
                    val context = feedBackDetailFragment.context
                    if (context != null) {
                        val feedId = feedBackDetailFragment.feedId
                        val feedType = feedbackHeader.feedback.feedKind
                        // The reply screen gets reply=true plus the feed id and the feed kind
                        // taken from the header item.
                        val intent = Intent(context, SubmitFeedBackActivity::class.java)
                        intent.putExtra("reply", true)
                        intent.putExtra("feed_id", feedId)
                        intent.putExtra("feed_type", feedType)
                        context.startActivity(intent)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            8 -> {
                val submitFeedBackFragment = target as SubmitFeedBackFragment
                ActivityCompat.finishAfterTransition(submitFeedBackFragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            9 -> {
                val bookGenreListItem = target as BookGenreListItem
                val listener = bookGenreListItem.listener
                if (listener != null) {
                    listener.invoke(bookGenreListItem.book)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            10 -> {
                val historyFragment = target as HistoryFragment
                // The loading view goes up before refresh is requested, so it is showing while the
                // reload runs.
                historyFragment.mStateHelper.showLoading()
                historyFragment.viewModel.refresh()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            11 -> {
                val channelRecommendFragment = target as ChannelRecommendFragment
                channelRecommendFragment.mStateHelper.showLoading()
                // Load-more is re-armed before the reload, so paging can continue even if it had
                // earlier reached its end.
                channelRecommendFragment.loadmoreListener.setHasMoreData(true)
                channelRecommendFragment.mViewModel.requestChannelRecommend()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            12 -> {
                val bookChannelFreeItem = target as BookChannelFreeItem
                val listener = bookChannelFreeItem.listener
                if (listener != null) {
                    // The fixed page label string is passed through with the book, its recommend
                    // data and sensor data, for the listener to use.
                    listener.invoke(bookChannelFreeItem.book, bookChannelFreeItem.recommend, "频道页", bookChannelFreeItem.sensorData)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            13 -> {
                val homeMoreFragment = target as HomeMoreFragment
                homeMoreFragment.mViewModel.requestMoreList()
                (homeMoreFragment.binding!! as HomeMoreBinding).state.showLoading()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            14 -> {
                val libraryFragment = target as LibraryFragment
                val requireContext = libraryFragment.requireContext()
                requireContext.startActivity(Intent(requireContext, HistoryActivity::class.java))
                AnalyticsRegistry.mFbLogger.logEvent("lib_history_click", null)
                AnalyticsRegistry.mAnalytics.libHistoryClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            15 -> {
                val libraryDeleteDialog = target as LibraryDeleteDialog
                val checkBox = (libraryDeleteDialog.binding!! as LibraryDeleteDialogBinding).checkBox
                // Flips the dialog's checkbox, so a tap on this view acts like a tap on the box
                // itself.
                checkBox.isChecked = !(libraryDeleteDialog.binding!! as LibraryDeleteDialogBinding).checkBox.isChecked
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            16 -> {
                val loginFragment = target as LoginFragment
                // The signing-in dialog is shown before the LINE login starts, so it covers the
                // whole auth round trip.
                loginFragment.mLoadingDialog.message = loginFragment.getString(R.string.sign_in_signing)
                loginFragment.mLoadingDialog.show()
                loginFragment.authManager.login(AuthType.AUTH_TYPE_LINE)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            17 -> {
                val notificationFragment = target as NotificationFragment
                // Launching through the registered result launcher delivers the result back to the
                // fragment's callback instead of a plain startActivity.
                notificationFragment.registerForActivityResult.launch(notificationFragment.createActivityIntent(1))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            18 -> {
                val directPaymentFragment = target as DirectPaymentFragment
                val paymentDialogViewModel = directPaymentFragment.viewModel
                val requestDisposable = paymentDialogViewModel.requestDisposable
                if (requestDisposable != null) {
                    // Any pending request disposable is handed to the view model's disposables
                    // before the new channel and pay list request starts.
                    paymentDialogViewModel.disposables.add(requestDisposable)
                }
                paymentDialogViewModel.requestPaymentChannelsAndPayList()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            19 -> {
                val paymentBanner = target as PaymentBanner
                val listener = paymentBanner.listener
                if (listener != null) {
                    listener.invoke()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            20 -> {
                val batchSubscribeFragment = target as BatchSubscribeFragment
                batchSubscribeFragment.updateCheckedTab(view)
                (batchSubscribeFragment.binding!! as BulkUnlockSubscribeBinding).bulkUnlockLoading.visibility = View.VISIBLE
                batchSubscribeFragment.viewModel.loadIds(100)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            21 -> {
                val subscribeDialog = target as SubscribeDialog
                val skuWrapper = subscribeDialog.paymentManager
                // With a payment manager present, the restore path runs: source tag (default "0")
                // is recorded, the listener gets the manager's sku and the payment type is set to
                // "express".
                if (skuWrapper != null) {
                    val sourceTag = subscribeDialog.sourceTag
                    AnalyticsRegistry.setSourceTag(sourceTag ?: "0")
                    val listener = subscribeDialog.listener
                    if (listener != null) {
                        listener.onRestored(skuWrapper.sku)
                    }
                    AnalyticsRegistry.setPaymentType("express")
                }
                // This re-reads paymentManager rather than using else; when it is null the user is
                // sent to PayActivity with the source tag and "reader", and the payment type
                // becomes "recharge".
                if (subscribeDialog.paymentManager == null) {
                    val sourceTag2 = subscribeDialog.sourceTag
                    AnalyticsRegistry.setSourceTag(sourceTag2 ?: "0")
                    val context = subscribeDialog.context
                    val intent = PayActivity.createIntent(context, true, subscribeDialog.sourceTag, "reader")
                    subscribeDialog.context.startActivity(intent)
                    AnalyticsRegistry.setPaymentType("recharge")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            22 -> {
                val rewardsFragment = target as RewardsFragment
                rewardsFragment.requireActivity().onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            23 -> {
                val checkInSuccessDialog = target as CheckInSuccessDialog
                checkInSuccessDialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            24 -> {
                val searchActivity = target as SearchActivity
                // The search box is cleared and focused before the keyboard is shown, so input
                // lands in that field.
                searchActivity.binding.searchView.setText("")
                searchActivity.binding.searchView.requestFocus()
                InstallUtil.setKeyboardVisible(searchActivity.binding.searchView, true)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            25 -> {
                val settingsFragment2 = target as SettingsFragment2
                val activity2 = settingsFragment2.activity
                if (activity2 != null) {
                    activity2.onBackPressed()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            26 -> {
                val accountSettingFragment = target as AccountSettingFragment
                // A checked switch means LINE is already linked, so the tap offers unbinding;
                // otherwise it starts LINE login to link, behind a loading dialog.
                if ((accountSettingFragment.binding!! as AccountBindingBinding).lineSwitch.isChecked) {
                    accountSettingFragment.showUnbindDialog("line")
                } else {
                    accountSettingFragment.mLoadingDialog.message = accountSettingFragment.getString(R.string.account_linking)
                    accountSettingFragment.mLoadingDialog.show()
                    accountSettingFragment.authManager.login(AuthType.AUTH_TYPE_LINE)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            27 -> {
                val accountSettingDialog = target as AccountSettingDialog
                accountSettingDialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val privacyAgreementFragment = target as PrivacyAgreementFragment
                // Accepting the agreement: the screen is popped, agreement is saved, then the
                // current language tag is sent to analytics before home opens.
                privacyAgreementFragment.parentFragmentManager.popBackStack()
                privacyAgreementFragment.viewModel.userManager.setPrivacyAgreed()
                val appTrackingLanguage = RepositoryProvider.languageTag
                val properties = JSONObject()
                properties.put("app_first_language", appTrackingLanguage)
                val sensorsApi = SensorsAnalytics.sensorsDataApi
                if (sensorsApi != null) {
                    // profileSetOnce writes app_first_language only if the profile has no value
                    // yet, so later launches keep the first recorded language; setAppLanguage
                    // below records the current one each time.
                    sensorsApi.profileSetOnce(properties)
                }
                SensorsAnalytics.setAppLanguage(appTrackingLanguage)
                MainActivity.openHome(privacyAgreementFragment.requireContext())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
