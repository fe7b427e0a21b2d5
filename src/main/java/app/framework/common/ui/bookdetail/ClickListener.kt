/*
 * Handles clicks for many screens with one View.OnClickListener class: opt selects a branch, which
 * casts listener to the type that branch expects and then runs that screen's action. Actions
 * include dismissing a dialog, invoking an item's callback, reloading a view model behind a
 * loading state, or starting an activity. The cast is unchecked, so the object passed as listener
 * must match the type that opt selects, or the click throws ClassCastException. After the chosen
 * branch returns, the clicked view is reported to the Sensors Data auto-tracker.
 */
package app.framework.common.ui.bookdetail

import android.widget.Toast
import com.bumptech.glide.Glide
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat

import app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItem
import app.framework.common.ui.bookdetail.epoxy_models.DetailTopFansItem
import app.framework.common.ui.bookdetail.topfans.TopFansFragment
import app.framework.common.ui.exclusive.ExclusiveFragment
import app.framework.common.ui.genre.more.GenreMoreFragment
import app.framework.common.ui.home.epoxy_models.BookRankingSmallItem
import app.framework.common.ui.history.HistoryDeleteDialog
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment
import app.framework.common.ui.message.NotificationFragment
import app.framework.common.ui.message.NotificationItem
import app.framework.common.ui.payment.log.PaymentLogFragment
import app.framework.common.ui.payment.premium.PremiumListFragment
import app.framework.common.ui.profile.ProfileFragment
import app.framework.common.ui.ranking.RankingFragment
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog
import app.framework.common.ui.reader.dialog.end.RateDialog
import app.framework.common.ui.reader.end.EndFragment
import app.framework.common.ui.reading_preference.ReadingPreferenceActivity
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment
import app.framework.common.ui.rewards.epoxy.MissionDailyItem
import app.framework.common.ui.search.SearchBookByNameItem
import app.framework.common.ui.settings.SettingsFragment
import app.framework.common.ui.settings.account.AccountSettingFragment
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import app.framework.common.ui.settings.email.EmailUtils
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import app.framework.common.ui.settings.email.changeemail.ChangeEmailActivity
import app.framework.common.ui.share.ShareDialogFragment
import app.framework.common.ui.share.ShareImageTarget
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment
import app.framework.common.ui.wallet.WalletFragment
import app.framework.common.ui.web.ExternalWebActivity

import urls.LegalUrls

import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import group.deny.app.analytics.AnalyticsRegistry

// Click handler shared by several screens; opt selects the action run on listener.
class ClickListener(val listener: Any, val opt: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The numbering skips 4, so opt 4 lands in the else branch, along with any value below 0
        // or above 28, and expects a WalletFragment.
        when(opt) {
            0 -> (listener as BookReportDialog).dismiss()
            1 -> (listener as DetailCatalogItem).listener?.invoke()
            2 -> (listener as DetailTopFansItem).listenerLookTopFans?.invoke()
            3 -> ActivityCompat.finishAfterTransition((listener as TopFansFragment).requireActivity())
            // The loading state is shown first and the more-data flag is set back to true, so
            // paging can run again. The view model is then reset before requestHomeData(true) is
            // called.
            5 -> (listener as ExclusiveFragment).apply {
                mStateHelper.showLoading()
                loadMoreListener.setHasMoreData(true)
                mViewModel.apply {
                    reset()
                    requestHomeData(true)
                }
            }
            6 -> (listener as GenreMoreFragment).apply {
                // On the first click filterLayout has no parent, so it is added over the
                // activity's content frame. Later clicks find it already attached and only reopen
                // it, since adding a view that already has a parent throws IllegalStateException.
                if (filterLayout.parent == null) {
                    val decorView = requireActivity().window.decorView
                    val rootView = (decorView as ViewGroup).findViewById<FrameLayout>(android.R.id.content)
                    rootView!!.addView(filterLayout)
                } else {
                    // Show the filter again with the last confirmed selections
                    filterLayout.apply {
                        visibility = View.VISIBLE
                        // Each reopening overwrites the three pending fields with the applied
                        // values, so whatever pending state the filter last held is dropped.
                        pendingSelection = appliedFilter
                        pendingStatus = selectedStatus
                        pendingSort = selectedSort
                    }
                }
            }
            7 -> (listener as HistoryDeleteDialog).dismiss()
            8 -> (listener as BookRankingSmallItem).apply {
                // The item's callback receives its book, recommend and sensorData. If the callback
                // is null, the click only reaches the tracking call.
                listener?.invoke(book, recommend, sensorData)
            }
            9 -> (listener as LibraryBookInfoDialog).apply {
                // A null book skips the callback, but the dialog is always dismissed. The
                // callback runs before the dismiss.
                book?.let { onRemove.invoke(it) }
                dismiss()
            }
            10 -> (listener as LibraryMoreDialog).dismiss()
            11 -> (listener as LoginEmailVerifyCodeFragment).apply {
                // The code request and the countdown both start on every click, with no check
                // between them.
                mViewModel.requestLoginCode(email)
                countDownTimer.start()
            }
            12 -> (listener as NotificationFragment).apply {
                mStateHelper.showLoading()
                viewModel.refresh()
            }
            13 -> (listener as NotificationItem).apply {
                // Only the message's id is passed to the delete callback, not the item itself.
                deleteListener?.invoke(message.id)
            }
            // activity is null when the fragment is not attached, and then the click does nothing
            // here.
            14 -> (listener as PaymentLogFragment).activity?.onBackPressed()
            15 -> (listener as PremiumListFragment).apply {
                mStateHelper.showLoading()
                mViewModel.refresh()
            }
            16 -> (listener as ProfileFragment).apply {
                val context = requireContext()
                // The activity is started first, and then the click is logged to both analytics
                // registries.
                context.startActivity(Intent(context, ReadingPreferenceActivity::class.java))
                AnalyticsRegistry.mFbLogger.logEvent("reading_pref_click")
                AnalyticsRegistry.mAnalytics.readingPrefClick()
            }
            17 -> (listener as RankingFragment).apply {
                mViewModel.requestRankingTabList(mSection)
            }
            18 -> (listener as CommentsListDialog).dismiss()
            19 -> (listener as RateDialog).apply {
                // The score is submitted before the dialog is dismissed.
                binding.score.submit()
                dismiss()
            }
            20 -> (listener as EndFragment).apply {
                mViewModel.loadData()
                mStateHelper.showLoading()
            }
            21 -> (listener as ReadingPreferenceFragment).requireActivity().finish()
            22 -> (listener as MissionDailyItem).apply {
                dailyListener?.invoke(daily)
            }
            23 -> (listener as SearchBookByNameItem).apply {
                clickListener?.invoke(book)
            }
            24 -> (listener as SettingsFragment).apply {
                ExternalWebActivity.start(requireContext(), LegalUrls.termsUrl)
            }
            25 -> (listener as AccountSettingFragment).apply {
                // Change-email opens only when the email is both verified and non-empty. An empty
                // email opens the bind screen even if it is marked verified.
                if (mUser.emailVerify && mUser.email.isNotEmpty()) {
                    val context = requireContext()
                    context.startActivity(Intent(context, ChangeEmailActivity::class.java))
                } else {
                    // 当邮箱不是已验证的邮箱状态，进入绑定邮箱界面
                    val context = requireContext()
                    val intent = Intent(context, BindEmailOrForgotPwdActivity::class.java)
                    // The bind screen receives its mode as the string "bind" under this extra key.
                    intent.putExtra("type_key_code_type", "bind")
                    context.startActivity(intent)
                }
            }
            26 -> (listener as BindEmailOrForgotPwdFragment).apply {
                val input = inputEmailRoot.editEmail.text?.toString() ?: ""
                if (EmailUtils.isValidEmail(input.trim())) {
                    this.email = input.trim()
                    inputEmailRoot.emailLoadingProgress.visibility = View.VISIBLE
                    inputEmailRoot.sendStatus.text = getString(R.string.email_sending_code)
                    // The send button stays unclickable after this branch; nothing here makes it
                    // clickable again.
                    inputEmailRoot.btnSendCode.isClickable = false
                    viewModel.sendBindEmailCode(this.email, type)
                } else {
                    // For invalid input no request is sent. The field is marked with the error
                    // background and a toast is shown.
                    inputEmailRoot.editEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                    Toast.makeText(requireContext(), getString(R.string.email_bind_email_invalid), Toast.LENGTH_SHORT).show()
                }
            }
            27 -> (listener as ShareDialogFragment).apply {
                // There are three cases. A non-empty link is shared as a link; otherwise a
                // non-empty imgUrl is loaded as an image; otherwise the title is shared without
                // either.
                if (!link.isNullOrEmpty()) {
                    dismiss()
                    val content = ShareLinkContent.Builder()
                        .setQuote(title)
                        .setContentUrl(Uri.parse(link!!))
                        .build()
                    ShareDialog(this).show(content)
                    Uri.parse(link).run {
                        if (path.toString() == "//v1/h5/enjoy/novelcat_share_write.html") {
                            getQueryParameter("author_user_id")
                        }
                    }
                } else if (!imgUrl.isNullOrEmpty()) {
                    val url = imgUrl!!
                    // Unlike the link cases, the dialog is not dismissed here. The loading dialog
                    // is shown, and ShareImageTarget receives the bitmap when Glide delivers it.
                    loadingDialog.show()
                    // Load the share image; the target shares it once it is ready
                    val request = Glide.with(requireContext()).asBitmap().load(url)
                    request.into(ShareImageTarget(this))
                } else {
                    // Reached only when both link and imgUrl are null or empty.
                    dismiss()
                    val content = ShareLinkContent.Builder()
                        .setQuote(title)
                        .setContentUrl(Uri.parse(link ?: ""))
                        .build()
                    ShareDialog(this).show(content)
                }
            }
            28 -> (listener as BatchSubscribeLogFragment).apply {
                mStateHelper.showLoading()
                viewModel.apply {
                    // The view model's disposables are cleared before page 0 is requested, so the
                    // reload starts after whatever work was held there has been dropped.
                    disposables.clear()
                    loadPage(0)
                }
            }
            else -> (listener as WalletFragment).requireActivity().onBackPressed()
        }
        // Runs after any branch that did not throw, so every handled click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
