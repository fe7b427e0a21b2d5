/*
 * Runs a three-step flow on one screen: enter an email, enter a code, then set a new password. The
 * request variant depends on resetType ("reset_pass" or "reset_email"). onViewCreated wires the
 * three included sub-layouts to ResetPwdViewModel streams. Each success subject moves
 * viewModel.emailState forward, and ResetPwdStateObserver is registered on that state.
 * errorSubject is handled by whichever step emailState currently names. The click handlers carry
 * email and the stored verifyCode forward into later requests. A 30-second CountDownTimer locks
 * the resend button and is cancelled in onDestroyView.
 */
package app.framework.common.ui.settings.email.resetpwd

import app.framework.common.ui.settings.email.EmailUtils

import android.widget.Toast

import app.util.ErrorMessages

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import app.framework.common.ui.settings.email.EmailBaseFragment
import app.framework.common.ui.settings.email.EmailState

import app.ui.binding.BindEmailBinding
import app.ui.binding.PasswordEditBinding
import app.ui.binding.ResetPasswordBinding
import app.ui.binding.VerifyCodeBinding

import com.jakewharton.rxbinding3.widget.textChanges

import com.ficcaopop.com.R

import io.reactivex.android.schedulers.AndroidSchedulers

class ResetPwdFragment : EmailBaseFragment<ResetPasswordBinding>() {

    /**
     * Scoped to the activity rather than the fragment, so this fragment shares one
     * ResetPwdViewModel instance with others in the same activity.
     */
    val viewModel: ResetPwdViewModel by lazy {
        ViewModelProvider(requireActivity(),
            ResetPwdViewModel.Factory()
        )[ResetPwdViewModel::class.java]
    }
    /**
     * Set only from userInfoSubject, not from the editEmail field. This is the address every code,
     * verify and set-password request sends.
     */
    @JvmField
    var email: String = ""
    var displayEmail: String = ""
    /**
     * Picks the request variants. On resend, "reset_pass" uses getVerifyCode and any other value
     * uses the change-email call. On verify, only "reset_email" uses the change-email call.
     */
    var resetType = "reset_pass"
    /**
     * Captured in onVerifyClick and reused by onSetPasswordClick. The password request therefore
     * sends the code last submitted for verification, not the field's current text.
     */
    private var verifyCode: String = ""
    lateinit var inputEmailRoot: BindEmailBinding
    lateinit var verifyCodeRoot: VerifyCodeBinding
    lateinit var setPwdRoot: PasswordEditBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ResetPasswordBinding {
        return ResetPasswordBinding.bind(inflater.inflate(R.layout.fragment_reset_pwd, container, false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further ticks, so the timer no longer writes to the resend button once
        // the view is gone.
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resetBinding = binding!! as ResetPasswordBinding
        inputEmailRoot = resetBinding.inputMailRoot
        verifyCodeRoot = resetBinding.verifyCodeRoot
        setPwdRoot = resetBinding.setPwdRoot

        resetBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Assigning flags replaces every paint flag with underline alone, which is why
        // anti-aliasing is switched back on in the next line.
        verifyCodeRoot.resendButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        verifyCodeRoot.resendButton.paint.isAntiAlias = true
        verifyCodeRoot.resendButton.setOnClickListener {
            if (resetType == "reset_pass"){
                viewModel.getVerifyCode(email, resetType)
            }else{
                viewModel.getVerifyCodeForChangEmail(email, resetType)
            }
            // The timer restarts from 30 seconds on each tap, whether or not the request later
            // succeeds.
            countDownTimer.start()
        }
        // Only the email step is visible at first.
        inputEmailRoot.root.isVisible = true
        verifyCodeRoot.root.isVisible = false
        setPwdRoot.root.isVisible =  false
        viewModel.emailState.observe(viewLifecycleOwner, ResetPwdStateObserver(this))
        disposables.add(viewModel.userInfoSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            email = it.email
            displayEmail = EmailUtils.emailPrefix(email)
            inputEmailRoot.emailSuffix.text = EmailUtils.emailSuffix(it.email)
        })

        disposables.add(inputEmailRoot.editEmail.textChanges().subscribe {
            inputEmailRoot.clearText.isVisible = it.isNotEmpty()
            inputEmailRoot.btnSendCode.isEnabled = it.isNotEmpty()
        })

        disposables.add(viewModel.sendCodeSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            inputEmailRoot.emailLoadingProgress.isVisible = false
            inputEmailRoot.btnSendCode.isClickable = true
            inputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
            val expectedState = EmailState.VERIFY_CODE
            // The state check means this emission starts the timer only when the flow enters
            // VERIFY_CODE. A later emission in that state leaves the running timer alone.
            if (viewModel.emailState.value != expectedState){
                viewModel.setEmailState(expectedState)
                countDownTimer.start()
            }
        })

        disposables.add(verifyCodeRoot.editEmailCode.textChanges().subscribe {
            // Continue is enabled only at exactly 5 characters. Shorter input sets both paints
            // back to the FF7F3E colour, undoing the accent colour applied to a rejected code
            // below.
            verifyCodeRoot.continueButton.isEnabled = it.length == 5
            if (it.length < 5){
                verifyCodeRoot.editEmailCode.setHighlightPaintColor(resources.getColor(R.color.color_FF7F3E))
                verifyCodeRoot.editEmailCode.setTextPaintColor(resources.getColor(R.color.color_FF7F3E))
            }
        })

        disposables.add(viewModel.verifyCodeSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            verifyCodeRoot.continueLoadingProgress.isVisible = false
            verifyCodeRoot. continueButton.isClickable = true
            viewModel.setEmailState(EmailState.SET_PWD)
        })

        // doOnNext restores the button before subscribe runs, and any emission of emailPassSubject
        // then finishes the activity.
        disposables.add(viewModel.emailPassSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            setPwdRoot.completeLoadingProgress.isVisible = false
            setPwdRoot. btnComplete.isClickable = true
        }.subscribe {
            requireActivity().finish()
        })

        disposables.add(setPwdRoot.editPwd.textChanges().subscribe {
            setPwdRoot.btnComplete.isEnabled = it.isNotEmpty()
        })

        disposables.add(viewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The branch is chosen from the current step, so a failure resets only that step's
            // spinner and button. A null or other state falls to the empty branch and shows no
            // toast.
            when (viewModel.emailState.value) {
                EmailState.INPUT_EMAIL -> {
                    inputEmailRoot.emailLoadingProgress.isVisible = false
                    inputEmailRoot.btnSendCode.isClickable = true
                    inputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                    Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), it.code, it.desc), Toast.LENGTH_SHORT).show()
                }
                EmailState.VERIFY_CODE -> {
                    verifyCodeRoot.continueLoadingProgress.isVisible = false
                    verifyCodeRoot.continueButton.isClickable = true
                    if (it.code == 9055){//验证码错误
                        verifyCodeRoot.editEmailCode.setHighlightPaintColor(resources.getColor(R.color.colorAccent))
                        verifyCodeRoot.editEmailCode.setTextPaintColor(resources.getColor(R.color.colorAccent))
                    }
                    Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), it.code, it.desc), Toast.LENGTH_SHORT).show()
                }
                EmailState.SET_PWD -> {
                    setPwdRoot.completeLoadingProgress.isVisible = false
                    setPwdRoot. btnComplete.isClickable = true
                    Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), it.code, it.desc), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        })
    }

    /**
     * Ticks once per second for 30 s. The label shows the seconds left rounded up, capped at 30.
     * For example, at 29,400 ms left, 29,400 / 1000 = 29, plus 1 gives 30; at 400 ms left, 0 + 1
     * gives 1.
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer(30000L, 1000L) {
            @SuppressLint("StringFormatMatches")
            override fun onTick(millisUntilFinished: Long) {
                if (isDetached) return
                // Disabling on every tick keeps the button off for the whole run, including after
                // a resend restarts the timer.
                verifyCodeRoot.resendButton.isEnabled = false
                verifyCodeRoot.resendButton.text = getString(R.string.email_verify_code_resend_holder, minOf((millisUntilFinished / 1000) + 1, 30L).toString())
            }

            override fun onFinish() {
                if (isDetached) return
                verifyCodeRoot.resendButton.isEnabled = true
                verifyCodeRoot.resendButton.text = getString(R.string.email_verify_code_resend)
            }
        }

    fun onSetPasswordClick(view: View){
        val newPwd = setPwdRoot.editPwd.text.toString()
        // A password rejected by EmailUtils.isValidPassword is never sent. The container is marked as an error and a
        // message is shown instead.
        if (EmailUtils.isValidPassword(newPwd)){
            // The spinner and the non-clickable button stay until emailPassSubject or the SET_PWD
            // error branch restores them.
            setPwdRoot.completeLoadingProgress.isVisible = true
            setPwdRoot. btnComplete.isClickable = false
            viewModel.setEmailPass(email, verifyCode, newPwd, resetType)
        }else{
            setPwdRoot.editPwdContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
            Toast.makeText(requireContext(), getString(R.string.email_pwd_invalid), Toast.LENGTH_SHORT).show()
        }
    }

    fun onVerifyClick(view: View) {
        // The code is saved before the request so that onSetPasswordClick can send it later. The
        // spinner stays until verifyCodeSubject or the VERIFY_CODE error branch clears it.
        verifyCode = verifyCodeRoot.editEmailCode.text.toString()
        verifyCodeRoot.continueLoadingProgress.isVisible = true
        verifyCodeRoot. continueButton.isClickable = false
        if (resetType == "reset_email"){
            viewModel.verifyEmailCodeFromChangEmail(email, verifyCode)
        }else{
            viewModel.verifyEmailCode(email, resetType,  verifyCode)
        }
    }

    companion object {
        /** A marker the shared click and state adapters read; it carries no state. */
        @JvmField
        var INITIAL_VALUE: Int = 0
    }
}
