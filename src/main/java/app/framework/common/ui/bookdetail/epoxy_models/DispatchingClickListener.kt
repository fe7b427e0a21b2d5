/*
 * Routes one view click to one of many screen actions. An integer index fixed at construction
 * chooses the action, and the action runs on a target object of the type that index expects. Each
 * branch casts target to its own class, so a mismatched target and index pair throws
 * ClassCastException on the first click. Most branches then report the click through
 * SensorsDataAutoTrackHelper.trackViewOnClick. The tag branch, the web dialog branch and the
 * fallback return before that call. Any index without its own branch, including negative ones,
 * goes to the LoginButton fallback.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.widget.Toast
import android.content.Intent
import android.os.Build
import android.view.View
import app.framework.common.ui.genre.more.GenreMoreFragment
import app.framework.common.ui.history.HistoryDeleteDialog
import app.framework.common.ui.home.epoxy_models.BookListSmallItem
import app.framework.common.ui.home.epoxy_models.RecommendEntryFrom
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.payment.log.PaymentLogFragment
import app.framework.common.ui.profile.ProfileFragment
import app.framework.common.ui.reader.ReaderFragment
import app.framework.common.ui.reader.ReaderMoreDialog
import app.framework.common.ui.reader.ReaderSettingView
import app.framework.common.ui.reader.dialog.end.RateDialog
import app.framework.common.ui.reader.end.EndActivity
import app.framework.common.ui.reader.end.EndFragment
import app.framework.common.ui.rewards.epoxy.MissionCheckInItem
import app.framework.common.ui.settings.SettingsFragment
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment
import app.framework.common.view.actiondialog.ActionDialog
import com.facebook.internal.WebDialog
import com.ficcaopop.com.R
import com.linecorp.linesdk.widget.LoginButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.SensorsAnalytics
import java.io.Serializable

/**
 * Click listener shared by several screens; [caseIndex] selects which action runs on [target].
 */
class DispatchingClickListener(
        @JvmField val target: Any,
        @JvmField val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The cases are plain integer matches. A caller must pair each index with a target of the
        // class named in that branch.
        when (caseIndex) {
            0 -> {
                // Returning here skips the shared click tracking at the end of onClick.
                DetailTagItem.onTagClick(target as DetailTagItem, v)
                return
            }
            2 -> (target as GenreMoreFragment).requireActivity().onBackPressed()
            3 -> {
                val dialog = target as HistoryDeleteDialog
                val checkBox = dialog.mBinding!!.checkBox
                // Flips the checkbox state on each click. If mBinding is null, the !! throws
                // instead.
                checkBox.isChecked = !dialog.mBinding!!.checkBox.isChecked
            }
            4 -> {
                val item = target as BookListSmallItem
                item.listener?.invoke(item.book, item.recommend, RecommendEntryFrom.BOOK_LIST.value, item.sensorData)
            }
            5 -> {
                val dialog = target as LibraryBookInfoDialog
                val book = dialog.book
                if (book != null) {
                    // Read now runs only when a book is set, but the dialog is dismissed either
                    // way.
                    dialog.onReadNow.invoke(book)
                }
                dialog.dismiss()
            }
            6 -> {
                val dialog = target as LibraryMoreDialog
                dialog.onFilter.invoke()
                dialog.dismiss()
            }
            7 -> {
                val fragment = target as PaymentLogFragment
                // The loading state is shown before the request, so the screen stays in loading
                // until the view model delivers a result.
                fragment.mStateHelper.showLoading()
                val model = fragment.viewModel
                model.requestPaymentList(0)
            }
            8 -> {
                val fragment = target as ProfileFragment
                // Runtime storage permissions apply only from API 23. Below that, the picker opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (fragment.checkStoragePermissions()) {
                        fragment.openImagePicker()
                    } else {
                        // Copies requiredPermissions element by element into a fresh array, which
                        // is then cast for requestPermissions. The result comes back under request
                        // code 1.
                        val requested = arrayOfNulls<String>(fragment.requiredPermissions.size)
                        fragment.requiredPermissions.forEachIndexed { index, permission -> requested[index] = permission }
                        @Suppress("UNCHECKED_CAST")
                        fragment.requestPermissions(requested as Array<String>, 1)
                    }
                } else {
                    fragment.openImagePicker()
                }
            }
            9 -> (target as ReaderFragment).activity?.onBackPressed()
            10 -> {
                val dialog = target as ReaderMoreDialog
                dialog.onAutoUnlockChanged?.invoke(dialog.mBinding!!.autoUnlockSwitch.isChecked)
            }
            11 -> {
                val seekBar = (target as ReaderSettingView).fontProgress
                // Raises the font step by one, capped at progressMax. For example, with a max of
                // 5, progress 4 becomes 5 and progress 5 stays 5.
                seekBar.progress = if (seekBar.progress < seekBar.progressMax) seekBar.progress + 1 else seekBar.progressMax
            }
            12 -> (target as RateDialog).dismiss()
            13 -> ((target as EndFragment).requireActivity() as EndActivity).onBackPressed()
            14 -> (target as MissionCheckInItem).checkRuleListener?.invoke()
            15 -> {
                val fragment = target as SettingsFragment
                val intent = Intent()
                // From API 26 the notification settings screen reads the package from the platform
                // extra key, and the intent starts in a new task. Older versions get the package
                // and uid under the app_package and app_uid keys.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.context?.packageName)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", fragment.context?.packageName)
                    // The uid is boxed as Serializable so it can go through putExtra. It is null
                    // when the fragment has no context.
                    val uid: Serializable? = fragment.context?.applicationInfo?.uid
                    intent.putExtra("app_uid", uid)
                }
                fragment.startActivity(intent)
            }
            16 -> (target as BindEmailOrForgotPwdFragment).inputEmailRoot.editEmail.text?.clear()
            17 -> {
                val fragment = target as ResetPwdFragment
                // Empty or null text becomes an empty string, which can never match displayEmail.
                val input = fragment.inputEmailRoot.editEmail.text?.toString() ?: ""
                // The trimmed input must match displayEmail exactly, including case. Otherwise no
                // code is sent.
                if (input.trim() == fragment.displayEmail) {
                    // Shows progress and blocks further taps on the send button while the code
                    // request is in flight.
                    fragment.inputEmailRoot.emailLoadingProgress.visibility = View.VISIBLE
                    fragment.inputEmailRoot.btnSendCode.isClickable = false
                    fragment.inputEmailRoot.sendStatus.text = fragment.getString(R.string.email_sending_code)
                    fragment.viewModel.getVerifyCode(fragment.email, fragment.resetType)
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.email_enter_email_incorrect), Toast.LENGTH_SHORT).show()
                }
            }
            18 -> {
                val dialog = target as ActionDialog
                // The dialog is dismissed first. The popup click is reported only when
                // actionDetail is set, with "2" as the second argument.
                dialog.dismiss()
                val detail = dialog.actionDetail
                if (detail != null) {
                    SensorsAnalytics.trackPopupClick(detail.id.toString(), "2", detail.popPosition, detail.eventId, detail.groupId)
                }
            }
            19 -> {
                (target as WebDialog).cancel()
                return
            }
            else -> {
                // Any unmatched index hands target and v to LoginButton.c and skips the shared
                // tracking.
                LoginButton.c(target as LoginButton, v)
                return
            }
        }
        // Reached only by branches that do not return early, so each of those clicks is tracked
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
