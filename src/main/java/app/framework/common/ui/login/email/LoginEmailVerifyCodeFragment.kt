/*
 * Runs the second step of email sign-in, where the user types a five-digit code that was sent to
 * the address passed in the arguments. The sign-in button sends the email and the code to the view
 * model. The fragment listens for two results: a success stream, which records analytics,
 * broadcasts the login and leaves the page, and an error stream, which resets the button and
 * reports the code. A 60-second countdown limits how often the code can be resent. Skip mode
 * changes how the page closes.
 */
package app.framework.common.ui.login.email

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import android.widget.Toast
import app.util.ErrorMessages
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import receiver.UserLoginReceiver

import com.ficcaopop.com.R

import app.ui.binding.EmailVerifyBinding

import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.InstallUtil

import java.util.concurrent.TimeUnit

import kotlin.math.min

import navigation.UrlRouter

class LoginEmailVerifyCodeFragment : BaseFragment<EmailVerifyBinding>() {
    companion object

    /**
     * Called only in skip mode, after the back stack is popped, both on a successful login and
     * when the user chooses skip from the menu.
     */
    var onSuccess: (() -> Unit)? = null

    /**
     * The launching intent's data URI as a string, or "other" when there is none. It is sent as
     * the source on every login analytics event.
     */
    private val source: String by lazy {
        requireActivity().intent.data?.toString() ?: "other"
    }

    val mViewModel: EmailLoginViewModel by viewModels { EmailLoginViewModel.Factory() }

    /**
     * When true, the toolbar shows a menu instead of a back arrow, and success pops this fragment
     * instead of finishing the activity.
     */
    private val mShowSkip by lazy {
        arguments?.getBoolean("show_skip", false) ?: false
    }

    /**
     * Read from the "EMAIL" argument, or empty if it is missing. Both resend and sign-in use this
     * value.
     */
    val email: String by lazy {
        arguments?.getString("EMAIL", "") ?: ""
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmailVerifyBinding {
        return EmailVerifyBinding.bind(inflater.inflate(R.layout.fragment_login_email_verify_email, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rootView.setOnClickListener(LoginEmailVerifyCodeClickListener.INSTANCE)
        if (mShowSkip) {
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.inflateMenu(R.menu.login_menu)
            // Skip leaves without logging in. It pops the fragment, hides the keyboard and runs
            // onSuccess. The listener returns false.
            mBinding.toolbar.setOnMenuItemClickListener {
                activity?.supportFragmentManager?.popBackStack()
                InstallUtil.showKeyboard(mBinding.editEmailCode, false)
                onSuccess?.invoke()
                false
            }
        }
        mBinding.btnResend.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        // Starting the timer here keeps resend disabled for the first 60 seconds after the page
        // opens.
        countDownTimer.start()
        mBinding.btnResend.setOnClickListener {
            // Resend is disabled before the request is made so a second tap cannot get in before
            // the timer's first tick. Calling start again restarts the full 60 seconds.
            mBinding.btnResend.isEnabled = false
            mViewModel.requestLoginCode(email)
            countDownTimer.start()
        }
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        mBinding.btnSignIn.setOnClickListener {
            mBinding.loginLoadingProgress.visibility = View.VISIBLE
            // Taps are blocked until the success handler or the error handler makes the button
            // clickable again.
            mBinding.btnSignIn.isClickable = false
            mViewModel.emailCodeLogin(email, mBinding.editEmailCode.editableText.toString().trim())
        }

        // Each stream runs its consumer for every item, then is subscribed and kept until the view goes away
        disposables.add(mViewModel.emailLoginResult.hide()
                        .observeOn(AndroidSchedulers.mainThread()).doOnNext {
            AnalyticsRegistry.onLoginChanged()
            RepositoryProvider.getStoreData()?.let { SensorsAnalytics.loginWithUserId(it.id) }
            SensorsAnalytics.trackLogin("email", true, source, null)
            UserLoginReceiver.send(requireContext())
            with(mBinding) {
                btnSignIn.isClickable = true
                loginLoadingProgress.visibility = View.GONE
            }
            Toast.makeText(requireContext(), getString(R.string.sign_in_successful), Toast.LENGTH_SHORT).show()
            activity?.setResult(Activity.RESULT_OK)
            // If the activity was opened with a URI, it is routed before the page closes, so the
            // user lands on the linked target after login.
            requireActivity().intent.data?.let { UrlRouter().dispatch(requireContext(), it) }

            if (mShowSkip) {
                requireActivity().supportFragmentManager.popBackStack()
                InstallUtil.showKeyboard(mBinding.editEmailCode, false)
                onSuccess?.invoke()
            } else {
                requireActivity().finish()
            }
        }.subscribe())
        disposables.add(mBinding.editEmailCode.textChanges().doOnNext {
            mBinding.tvCodeErrorTips.visibility = View.GONE
            mBinding.btnSignIn.isClickable = true
            // Only exactly 5 characters enable sign-in. For example, 4 characters give alpha 0.26
            // and a disabled button, and 5 give full alpha.
            mBinding.btnSignIn.alpha = if (it.length == 5) 1F else 0.26f
            mBinding.btnSignIn.isEnabled = it.length == 5
            // Deleting characters restores the normal colours after an error recolours the field.
            // Typing also hides the error tip.
            if (it.length < 5) {
                mBinding.editEmailCode.setHighlightPaintColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                mBinding.editEmailCode.setTextPaintColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            }
        }.subscribe())
        disposables.add(mViewModel.actions.hide()
                        .observeOn(AndroidSchedulers.mainThread()).doOnNext {
            with(mBinding) {
                loginLoadingProgress.visibility = View.GONE
                btnSignIn.isClickable = true
            }
            // Only error code 9064 shows the inline tip and recolours the field. Every error shows
            // a toast and is tracked.
            if (it.code == 9064) {
                mBinding.tvCodeErrorTips.visibility = View.VISIBLE
                mBinding.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"))
                mBinding.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"))
            }
            val errorMsg = ErrorMessages.of(requireContext(), it.code, it.desc)
            Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
            // Codes -2 and -1 are tagged "n~", for example "n~-1". All other codes are tagged
            // "s~", for example 500 becomes "s~500".
            val sensorsError = when (it.code) {
                -2 -> "n~" + it.code
                -1 -> "n~" + it.code
                else -> "s~" + it.code
            }
            SensorsAnalytics.trackLogin("email", false, source, sensorsError)
        }.subscribe())
    }

    /**
     * Runs for 60 seconds in 1-second ticks. Resend stays disabled while it runs and is enabled
     * again in onFinish.
     */
    val countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            if (isDetached) return
            mBinding.btnResend.isEnabled = false
            // The +1 rounds up the partial second, so 59400 ms shows 60. The min caps the first
            // tick: 60000 ms gives 61, which is shown as 60.
            mBinding.btnResend.text = getString(R.string.email_verify_resending_code, min(60L, millisUntilFinished / 1000 + 1).toString())
        }

        override fun onFinish() {
            if (isDetached) return
            mBinding.btnResend.isEnabled = true
            mBinding.btnResend.text = getString(R.string.email_verify_resend_code)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops any pending tick or finish from touching the binding after the view is
        // gone.
        countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Focuses the code field and opens the keyboard shortly after the page shows
        disposables.add(
                Observable.timer(400L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            mBinding.editEmailCode.requestFocus()
            InstallUtil.showKeyboard(mBinding.editEmailCode, true)
        }.subscribe())
    }
}
