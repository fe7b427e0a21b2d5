/*
 * Runs a two-step change-email screen: the user fills in the current and new addresses, a code is
 * requested through the shared ViewModel, and a second panel takes the emailed code to confirm the
 * change. The ViewModel's emailState LiveData decides which panel is shown. Its Rx subjects report
 * send results, verification success and errors, all observed on the main thread. Every
 * subscription goes into the base class's disposables. Views are bound in onViewCreated before any
 * observer touches them, and the resend countdown is cancelled when the view is destroyed.
 */
package app.framework.common.ui.settings.email.changeemail

import android.widget.Toast

import app.util.ErrorMessages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.settings.email.EmailBaseFragment
import app.framework.common.ui.settings.email.EmailState
import app.framework.common.ui.settings.email.EmailUtils
import com.ficcaopop.com.R
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.binding.BindEmailBinding2
import app.ui.binding.InputMailBinding2
import app.ui.binding.VerifyCodeBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.min

class ChangeEmailFragment : EmailBaseFragment<InputMailBinding2>() {
    lateinit var mInputEmailRoot: BindEmailBinding2
    lateinit var mVerifyCodeRoot: VerifyCodeBinding
    /**
     * Scoped to the host activity, so emailState and the subjects outlive this fragment's view and
     * are shared with anything else in that activity asking for the same class.
     */
    val mViewModel by lazy {
        ViewModelProvider(requireActivity(), ChangeEmailViewModel.Factory())
                .get(ChangeEmailViewModel::class.java)
    }
    var email = ""
    var currentEmail = ""
    /**
     * The default only holds when the fragment has no arguments; with arguments but no
     * "type_key_code_type" entry, onAttach sets it to an empty string.
     */
    var codeType = "reset_email"
    var verifyCode = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            codeType = it.getString("type_key_code_type") ?: ""
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputMailBinding2 {
        return InputMailBinding2.bind(inflater.inflate(R.layout.input_mail_2, container, false))
    }

    // Resend cooldown: one minute, updating the button label every second
    val resendTimer = object : CountDownTimer(60000, 1000) {
        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            // Skips the view update once the fragment is detached, since the timer can keep
            // ticking after the view is gone.
            if (isDetached) {
                return
            }
            mVerifyCodeRoot.resendButton.isEnabled = false
            // The seconds are rounded up and capped at 60: 59,400 ms left shows 60, 400 ms left
            // shows 1, and a first tick reporting a full 60,000 ms would give 61 and is capped to
            // 60.
            mVerifyCodeRoot.resendButton.text =
                    getString(R.string.email_verify_code_resend_holder, min(60L, (millisUntilFinished / 1000 + 1)).toString())
        }

        override fun onFinish() {
            if (isDetached) {
                return
            }
            mVerifyCodeRoot.resendButton.isEnabled = true
            mVerifyCodeRoot.resendButton.text = getString(R.string.email_verify_code_resend)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInputEmailRoot = mBinding.inputMailRoot
        mVerifyCodeRoot = mBinding.verifyCodeRoot
        // The email panel starts visible and the code panel hidden, so the first INPUT_EMAIL state
        // skips the slide animation.
        mInputEmailRoot.root.visibility = View.VISIBLE
        mVerifyCodeRoot.root.visibility = View.GONE
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        (mVerifyCodeRoot.resendButton.paint).also {
            it.flags = Paint.UNDERLINE_TEXT_FLAG
            it.isAntiAlias = true
        }
        mVerifyCodeRoot.resendButton.setOnClickListener {
            mViewModel.sendCode(email, codeType)
        }
        // Shows progress and blocks further taps until verifyCodeSubject or errorSubject answers;
        // only the error path makes the button clickable again, because success finishes the
        // activity.
        mVerifyCodeRoot.continueButton.setOnClickListener {
            verifyCode = mVerifyCodeRoot.editEmailCode.text.toString()
            mVerifyCodeRoot.continueLoadingProgress.visibility = View.VISIBLE
            mVerifyCodeRoot.continueButton.isClickable = false
            mViewModel.verifyEmailCodeFromChangEmail(email, verifyCode)
        }

        mViewModel.emailState.observe(viewLifecycleOwner, Observer {
            // What SwitchObserver(this, 2) does: each step brings in its panel and arms its
            // button; the send button has no listener until the email step shows.
            if (it == EmailState.INPUT_EMAIL) {
                // The slide back only runs when returning from the code step, which is when the
                // email panel is hidden.
                if (mInputEmailRoot.rootView.visibility == View.GONE) {
                    animateEnterFromLeft(mInputEmailRoot.rootView)
                    animateExitToRight(mVerifyCodeRoot.rootView)
                }
                mInputEmailRoot.editNewEmail.requestFocus()
                mInputEmailRoot.btnSendCode.isClickable = true
                // The send button needs both address fields non-empty; the two textChanges streams
                // below apply the same rule as the user types.
                mInputEmailRoot.btnSendCode.isEnabled = mInputEmailRoot.editCurrentEmail.text.toString().isNotEmpty()
                        && mInputEmailRoot.editNewEmail.text.toString().isNotEmpty()
                mInputEmailRoot.btnSendCode.setOnClickListener(app.framework.common.ui.bookdetail.ClickDispatcher(this, 20))
            } else if (it == EmailState.VERIFY_CODE) {
                animateEnterFromRight(mVerifyCodeRoot.rootView)
                animateExitToLeft(mInputEmailRoot.rootView)
                mVerifyCodeRoot.editEmailCode.requestFocus()
                mVerifyCodeRoot.continueButton.isClickable = true
                // Clears any code typed on an earlier visit to this step.
                mVerifyCodeRoot.editEmailCode.text?.clear()
                mVerifyCodeRoot.verifyCodeDescription.text =
                        getString(R.string.email_verify_code_des, EmailUtils.maskEmail(email))
            }
        })
        val userInfoSubscription = mViewModel.userInfoSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Stores the account's present address and shows its domain suffix in the
                    // email panel.
                    currentEmail = it.email
                    mInputEmailRoot.emailSuffix.text = EmailUtils.emailSuffix(currentEmail)
                }
                .subscribe()
        disposables.add(userInfoSubscription)

        val currentEmailEditTextSubscription = mInputEmailRoot.editCurrentEmail.textChanges()
                .doOnNext {
                    mInputEmailRoot.btnSendCode.isEnabled = it.isNotEmpty()
                            && mInputEmailRoot.editNewEmail.text.toString().isNotEmpty()
                }
                .subscribe()
        disposables.add(currentEmailEditTextSubscription)
        val newEmailEditTextSubscription = mInputEmailRoot.editNewEmail.textChanges()
                .doOnNext {
                    mInputEmailRoot.btnSendCode.isEnabled = it.isNotEmpty()
                            && mInputEmailRoot.editCurrentEmail.text.toString().isNotEmpty()
                }
                .subscribe()
        disposables.add(newEmailEditTextSubscription)
        // A successful send first resets the email panel's progress, status text and field
        // background.
        val onSendCodeSubscription = mViewModel.bindCodeSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                    mInputEmailRoot.btnSendCode.isClickable = true
                    mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                    mInputEmailRoot.editNewEmailContainer.setBackgroundResource(R.drawable.bg_email_edit)
                    // Only the first success moves to the code step and starts the cooldown. Later
                    // emissions, such as a resend while already on the code step, leave the state
                    // and the running timer alone.
                    if (mViewModel.emailState.value != EmailState.VERIFY_CODE) {
                        mViewModel.emailState.value = EmailState.VERIFY_CODE
                        resendTimer.start()
                    }
                }
                .subscribe()
        disposables.add(onSendCodeSubscription)

        val editEmailCodeEditTextSubscription = mVerifyCodeRoot.editEmailCode.textChanges()
                .doOnNext {
                    // Continue is enabled at exactly 5 characters. Below 5, the field is
                    // recoloured to color_FF7F3E, which also undoes the accent colour set by the
                    // 9055 error path. For example, deleting one digit of a rejected code brings
                    // back the normal colours and disables the button.
                    mVerifyCodeRoot.continueButton.isEnabled = it.length == 5
                    if (it.length < 5) {
                        mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(resources.getColor(R.color.color_FF7F3E))
                        mVerifyCodeRoot.editEmailCode.setTextPaintColor(resources.getColor(R.color.color_FF7F3E))
                    }
                }
                .subscribe()
        disposables.add(editEmailCodeEditTextSubscription)
        val onVerifyCodeSubscription = mViewModel.verifyCodeSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    Toast.makeText(requireContext(), getString(R.string.email_change_success), Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                }
                .subscribe()
        disposables.add(onVerifyCodeSubscription)
        val onErrorCallbackSubscription = mViewModel.errorSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Errors are routed by the current step. With any other state, including no
                    // value yet, the error is dropped without feedback.
                    when (mViewModel.emailState.value) {
                        EmailState.INPUT_EMAIL -> {
                            mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                            mInputEmailRoot.btnSendCode.isClickable = true
                            mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                            Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), it.code, it.desc), Toast.LENGTH_SHORT).show()

                        }
                        EmailState.VERIFY_CODE -> {
                            mVerifyCodeRoot.continueLoadingProgress.visibility = View.GONE
                            mVerifyCodeRoot.continueButton.isClickable = true
                            // Only this error code switches the code field's highlight and text to
                            // the accent colour; every error still shows a toast built by
                            // ErrorMessages.
                            if (it.code == 9055) {
                                mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(resources.getColor(R.color.colorAccent))
                                mVerifyCodeRoot.editEmailCode.setTextPaintColor(resources.getColor(R.color.colorAccent))
                            }
                            Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), it.code, it.desc), Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                        }
                    }
                }
                .subscribe()
        disposables.add(onErrorCallbackSubscription)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its callbacks stop updating the resend button after the view has
        // been destroyed.
        resendTimer.cancel()
    }

    companion object {
        /** Markers the shared click and state adapters read; they carry no state. */
        @JvmField
        var initialState: Int = 0

        @JvmField
        var defaultValue: Int = 0

        @JvmField
        var countdownSeconds: Int = 0
    }
}
