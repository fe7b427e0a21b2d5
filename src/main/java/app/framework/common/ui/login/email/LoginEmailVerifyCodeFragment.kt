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
import app.framework.common.ui.activitycenter.ActivityCenterUtils

import com.ficcaopop.com.R

import app.ui.binding.EmailVerifyBinding

import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.InstallUtil

import io.reactivex.internal.functions.Functions

import java.util.concurrent.TimeUnit

import kotlin.math.min

import navigation.UrlRouter

class LoginEmailVerifyCodeFragment : BaseFragment<EmailVerifyBinding>() {
    companion object

    var onSuccess: (() -> Unit)? = null

    private val source: String by lazy {
        // Falls back to "other" when the launching intent has no data. Used as the source in login
        // tracking.
        requireActivity().intent.data?.toString() ?: "other"
    }

    private val mViewModel: EmailLoginViewModel by viewModels { EmailLoginViewModel.Factory() }

    private val mShowSkip by lazy {
        arguments?.getBoolean("show_skip", false) ?: false
    }

    private val email: String by lazy {
        arguments?.getString("EMAIL", "") ?: ""
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmailVerifyBinding {
        return EmailVerifyBinding.bind(inflater.inflate(R.layout.fragment_login_email_verify_email, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.coordinator.setOnClickListener(LoginEmailVerifyCodeClickListener.INSTANCE)
        if (mShowSkip) {
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.inflateMenu(R.menu.login_menu)
            mBinding.toolbar.setOnMenuItemClickListener {
                activity?.supportFragmentManager?.U()
                InstallUtil.showKeyboard(mBinding.editEmailCode, false)
                onSuccess?.invoke()
                false
            }
        }
        mBinding.resendButton.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        countDownTimer.start()
        mBinding.resendButton.setOnClickListener {
            // Stays disabled until the countdown's onFinish re-enables it.
            mBinding.resendButton.isEnabled = false
            mViewModel.requestLoginCode(email)
        }
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        mBinding.signInButton.setOnClickListener {
            // The button is made unclickable while the request runs. The success and error streams
            // both make it clickable again.
            mBinding.loginLoadingProgress.visibility = View.VISIBLE
            mBinding.signInButton.isClickable = false
            mViewModel.emailCodeLogin(email, mBinding.editEmailCode.editableText.toString().trim())
        }

        // Each stream runs its consumer for every item, then is subscribed and kept until the view goes away
        mDisposables.b(io.reactivex.internal.operators.observable.e_2(
                ActivityCenterUtils.asObservable(mViewModel.emailLoginResult, mViewModel.emailLoginResult)
                        .g(ad.a_2.b()), {
            AnalyticsRegistry.logLogin()
            RepositoryProvider.getStoreData()?.let { SensorsAnalytics.loginUser(it.id) }
            SensorsAnalytics.trackLoginResult("email", true, source, null)
            com.bumptech.glide.g_2.R(requireContext())
            with(mBinding) {
                signInButton.isClickable = true
                loginLoadingProgress.visibility = View.GONE
            }
            com.facebook.appevents.j_2.D(requireContext(), getString(R.string.sign_in_successful))
            activity?.setResult(Activity.RESULT_OK)
            requireActivity().intent.data?.let { UrlRouter().route(requireContext(), it) }

            // With skip shown, the activity stays open, the keyboard is hidden and onSuccess runs.
            // Otherwise the activity finishes with RESULT_OK, which was set just before.
            if (mShowSkip) {
                requireActivity().supportFragmentManager.U()
                InstallUtil.showKeyboard(mBinding.editEmailCode, false)
                onSuccess?.invoke()
            } else {
                requireActivity().finish()
            }
        }, Functions.d, Functions.c).h())
        mDisposables.b(io.reactivex.internal.operators.observable.e_2(y9.d_2(mBinding.editEmailCode), {
            mBinding.tvCodeErrorTips.visibility = View.GONE
            mBinding.signInButton.isClickable = true
            // Sign-in is enabled only at exactly 5 characters. Shorter input leaves the button
            // faded to 0.26 alpha.
            mBinding.signInButton.alpha = if (it.length == 5) 1F else 0.26f
            mBinding.signInButton.isEnabled = it.length == 5
            // Below 5 characters the field goes back to the normal colour, clearing the red set
            // for error 9064.
            if (it.length < 5) {
                mBinding.editEmailCode.setHighlightPaintColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                mBinding.editEmailCode.setTextPaintColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            }
        }, Functions.d, Functions.c).h())
        mDisposables.b(io.reactivex.internal.operators.observable.e_2(
                androidx.appcompat.widget.b_2.c(mViewModel.errorResult, mViewModel.errorResult)
                        .g(ad.a_2.b()), {
            with(mBinding) {
                loginLoadingProgress.visibility = View.GONE
                signInButton.isClickable = true
            }
            // Only code 9064 shows the inline tip and turns the field red. Every error still gets
            // a toast and is tracked.
            if (it.code == 9064) {
                mBinding.tvCodeErrorTips.visibility = View.VISIBLE
                mBinding.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"))
                mBinding.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"))
            }
            val errorMsg = com.google.android.play.core.assetpacks.v0_2.C(requireContext(), it.code, it.desc)
            com.facebook.appevents.j_2.D(requireContext(), errorMsg)
            // Codes -1 and -2 are tagged with "n~" and all others with "s~", e.g. 9064 becomes
            // "s~9064".
            val sensorsError = when (it.code) {
                -2 -> "n~" + it.code
                -1 -> "n~" + it.code
                else -> "s~" + it.code
            }
            SensorsAnalytics.trackLoginResult("email", false, source, sensorsError)
        }, Functions.d, Functions.c).h())
    }

    /**
     * Counts down 60 s in 1 s ticks while resend stays disabled. onFinish re-enables it, and
     * onDestroyView cancels the timer so no tick runs after the view is gone.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            if (isDetached) return
            mBinding.resendButton.isEnabled = false
            // Shown seconds are rounded up and capped at 60. 59 400 ms gives 59 + 1 = 60, 60 000
            // ms gives 61, capped to 60, and 400 ms gives 1, so the label never reads 0.
            mBinding.resendButton.text = getString(R.string.email_verify_resending_code, min(60L, millisUntilFinished / 1000 + 1).toString())
        }

        override fun onFinish() {
            if (isDetached) return
            mBinding.resendButton.isEnabled = true
            mBinding.resendButton.text = getString(R.string.email_verify_resend_code)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Focuses the code field and opens the keyboard shortly after the page shows
        mDisposables.b(io.reactivex.internal.operators.observable.e_2(
                yc.n_2.n(400L, TimeUnit.MILLISECONDS).g(ad.a_2.b()), {
            mBinding.editEmailCode.requestFocus()
            InstallUtil.showKeyboard(mBinding.editEmailCode, true)
        }, Functions.d, Functions.c).h())
    }
}
