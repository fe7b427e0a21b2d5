/*
 * Runs a multi-step email flow on one screen: enter an email and get a code, verify the code, and,
 * for the password types, set a new password. The `type` argument picks the toolbar title and
 * decides whether a verified code closes the activity or moves on to the password step. The verify
 * and password clicks call emailRepository, and the results come back through verifySubject,
 * emailPassSubject, bindResultSubject and errorSubject. The fragment subscribes to these in
 * onViewCreated and switches sections through viewModel.state. `code` is kept on the fragment, so
 * onSetPwdClick relies on onVerifyCodeClick having stored it first.
 */
package app.framework.common.ui.settings.email.bindemail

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
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.bookdetail.ClickDispatcher
import app.framework.common.ui.bookdetail.ClickListener
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.framework.common.ui.settings.email.EmailBaseFragment
import app.framework.common.ui.settings.email.EmailState
import app.framework.common.ui.settings.email.EmailUtils
import com.ficcaopop.com.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.AccountSecurityBinding
import app.ui.binding.InputMailBinding
import app.ui.binding.PasswordEditBinding
import app.ui.binding.VerifyCodeBinding
import group.deny.app.util.InstallUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableFromSingle
import java.util.concurrent.TimeUnit

/**
 * 绑定邮箱
 */
class BindEmailOrForgotPwdFragment : EmailBaseFragment<AccountSecurityBinding>() {

    /**
     * Inflates fragment_bind_email without attaching it to the container, because the fragment
     * manager attaches the returned root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountSecurityBinding =
        AccountSecurityBinding.bind(
            inflater.inflate(R.layout.fragment_bind_email, container, false)
        )

    // Shared with the hosting activity
    val viewModel by lazy {
        // The view model is scoped to the activity, so its state and subjects outlive this
        // fragment's view. The property is lazy, so its first use must come after the fragment is
        // attached, because requireActivity throws before that.
        ViewModelProvider(requireActivity(), BindEmailViewModel.Factory())
            .get(BindEmailViewModel::class.java)
    }

    /**
     * These are the sub-bindings for the three step sections, assigned in onViewCreated. Reading
     * them earlier, including from the timer callbacks, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputEmailRoot: InputMailBinding
    lateinit var verifyCodeRoot: VerifyCodeBinding
    lateinit var setPwdRoot: PasswordEditBinding

    /**
     * Read by the resend button and the verify request; it starts empty.
     */
    var email: String = ""
    /**
     * onVerifyCodeClick fills this from the code field, and onSetPwdClick reuses it, so the
     * password reset sends the code last submitted for verification.
     */
    var code: String = ""
    /**
     * The flow type from the arguments; it drives the toolbar title and the step that follows
     * verification.
     */
    var type: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing bundle or key leaves type empty. That falls to the default title and makes
            // a verified code close the activity.
            type = it.getString("type_key_code_type") ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so the timer never writes to the resend button after the view is
        // destroyed.
        codeTimer.cancel()
    }

    /**
     * A sixty-second resend cooldown that ticks every second. It is started both by the resend
     * button and by the first bindResultSubject emission.
     */
    val codeTimer = object : CountDownTimer(60 * 1000L, 1000L) {

        override fun onFinish() {
            System.out
            // Returns early once the fragment is detached; otherwise it re-enables resend with its
            // normal label.
            if (isDetached) return

            verifyCodeRoot.resendButton.isEnabled = true
            verifyCodeRoot.resendButton.text = getString(R.string.email_verify_resend_code)
        }

        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            if (isDetached) return
            verifyCodeRoot.resendButton.isEnabled = false
            // Shows whole seconds left, rounded up and capped at 60. For example, 59,400 ms gives
            // 59 + 1 = 60, 1,200 ms gives 2, and 60,000 ms gives 61, which is capped to 60.
            verifyCodeRoot.resendButton.text = getString(
                R.string.email_verify_resending_code,
                (60L.coerceAtMost(millisUntilFinished / 1000 + 1L)).toString()
            )
            System.out
        }

    }

    /**
     * 验证邮箱验证码
     */
    fun onVerifyCodeClick(v: View) {
        // Stores the typed code on the fragment so the password step can send it later.
        code = verifyCodeRoot.editEmailCode.text.toString()

        // Shows the spinner and blocks repeat taps. On failure, the errorSubject handler's
        // VERIFY_CODE branch restores both.
        verifyCodeRoot.continueLoadingProgress.visibility = View.VISIBLE
        verifyCodeRoot.continueButton.isClickable = false

        this.viewModel.run {
            // Success feeds verifySubject and failure goes to postError. onErrorComplete then
            // turns the error into completion, so the bare subscribe() has no unhandled error to
            // raise.
            disposables.add(
                CompletableFromSingle(
                    emailRepository.bindThirdParty(this@BindEmailOrForgotPwdFragment.email, code, type)

                        .doOnSuccess {
                            verifySubject.onNext(it)
                        }

                        .doOnError {
                            postError(it)
                        }
                ).onErrorComplete().subscribe()
            )

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    /**
     * 设置密码
     */
    fun onSetPwdClick(v: View) {
        val pwd = setPwdRoot.editPwd.text.toString()
        // Only a password accepted by EmailUtils.isValidPassword is sent. Otherwise the field gets
        // the error background and a toast, and no request is made.
        if (EmailUtils.isValidPassword(pwd)) {
            setPwdRoot.completeLoadingProgress.visibility = View.VISIBLE
            // Stays blocked until the emailPassSubject subscriber or the SET_PWD error branch
            // makes it clickable again.
            setPwdRoot.btnComplete.isClickable = false

            this.viewModel.run {
                disposables.add(
                    CompletableFromSingle(
                        emailRepository.resetPassword(email, code, pwd, type)
                            .doOnSuccess {
                                // Emits the email on success, and the emailPassSubject subscriber
                                // then finishes the activity.
                                emailPassSubject.onNext(email)
                            }
                            .doOnError {
                                postError(it)
                            }
                    ).onErrorComplete().subscribe()
                )

            }

        } else {
            setPwdRoot.editPwdContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
            Toast.makeText(requireContext(), getString(R.string.email_pwd_invalid), Toast.LENGTH_SHORT).show()
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These must be set before any listener or subscription below, because each of them reads
        // these fields.
        inputEmailRoot = mBinding.inputMailRoot
        verifyCodeRoot = mBinding.verifyCodeRoot
        setPwdRoot = mBinding.setPwdRoot

        // Starts on the email step. The state observer later toggles only the code and password
        // sections, so the email section keeps this visibility.
        inputEmailRoot.root.visibility = View.VISIBLE
        verifyCodeRoot.root.visibility = View.GONE
        setPwdRoot.root.visibility = View.GONE

        mBinding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        verifyCodeRoot.resendButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        verifyCodeRoot.resendButton.paint.isAntiAlias = true                //抗锯齿
        verifyCodeRoot.resendButton.setOnClickListener {
            // Resends with the stored email and type and restarts the cooldown at once, without
            // waiting for the result.
            this.viewModel.sendBindEmailCode(email, type)
            codeTimer.start()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Each step's button runs the first commit's handler for it: send the code, check it, set the password.
        inputEmailRoot.btnSendCode.setOnClickListener(ClickListener(this, 26))
        verifyCodeRoot.continueButton.setOnClickListener(DispatchingClickListener(this, 17))
        setPwdRoot.btnComplete.setOnClickListener(ClickDispatcher(this, 19))
        // The email field's Clear empties it, as the first commit's handler does.
        inputEmailRoot.clearText.setOnClickListener(app.framework.common.ui.bookdetail.epoxy_models.DispatchingClickListener(this, 16))

        // type:
        // "bind" 绑定邮箱
        // "reset_email" 更换邮箱
        // "reset_pass"、"retrieve_pass" 重置密码
        mBinding.toolbar.title =
            when (type) {
                "bind" -> {
                    getString(R.string.account_email_to_connect)
                }
                "reset_pass" -> {
                    getString(R.string.account_reset_password)
                }
                "reset_email" -> {
                    getString(R.string.email_change_email)
                }
                "retrieve_pass" -> {
                    getString(R.string.account_reset_password)
                }
                else -> {
                    getString(R.string.account_email_to_connect)
                }
            }

        // Runs with the current value, if there is one, and again on every change while the view
        // is alive.
        viewModel.state.observe(viewLifecycleOwner) {
            verifyCodeRoot.root.visibility =
                if (it == EmailState.VERIFY_CODE) View.VISIBLE else View.GONE
            setPwdRoot.root.visibility =
                if (it == EmailState.SET_PWD) View.VISIBLE else View.GONE
        }

        // RxBinding's textChanges emits the current text on subscribe, so the clear icon and send
        // button get their state right away, before any typing.
        disposables.add(
            inputEmailRoot.editEmail
                .textChanges()
                .doOnNext {
                    inputEmailRoot.clearText.visibility =
                        if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    inputEmailRoot.btnSendCode.isEnabled = EmailUtils.isValidEmail(it)
                }
                .subscribe()
        )
        // Fires when a code has been sent. The send spinner and button are restored, and only the
        // first emission outside VERIFY_CODE moves to the code step and starts the cooldown, so
        // later emissions do not restart it.
        disposables.add(
            this.viewModel.bindResultSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    inputEmailRoot.emailLoadingProgress.visibility = View.GONE
                    inputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                    inputEmailRoot.btnSendCode.isClickable = true
                    if (viewModel.state.value != EmailState.VERIFY_CODE) {
                        viewModel.state.setValue(EmailState.VERIFY_CODE)
                        codeTimer.start()
                    }
                }
                .subscribe()
        )

        disposables.add(
            verifyCodeRoot.editEmailCode
                .textChanges()
                .doOnNext {
                    // The continue button works only at exactly five characters; with four it is
                    // dimmed to 0.26 alpha and disabled.
                    verifyCodeRoot.continueButton.alpha = if (it.length == 5) 1f else 0.26f
                    verifyCodeRoot.continueButton.isEnabled = it.length == 5
                    // Below five characters the paints go back to color_333333. This undoes the
                    // error color set by the VERIFY_CODE error branch as soon as the user edits
                    // the code.
                    if (it.length < 5) {
                        verifyCodeRoot.editEmailCode.setHighlightPaintColor(
                            ContextCompat.getColor(requireContext(), R.color.color_333333)
                        )
                        verifyCodeRoot.editEmailCode.setTextPaintColor(
                            ContextCompat.getColor(requireContext(), R.color.color_333333)
                        )
                    }
                }
                .subscribe()
        )
        disposables.add(
            viewModel.verifySubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // "reset_pass" and "retrieve_pass" go on to the password step. Every other
                    // type closes the activity once the code is verified.
                    if (type == "reset_pass" || type == "retrieve_pass") viewModel.state.setValue(EmailState.SET_PWD)
                    else requireActivity().finish()
                }
                .subscribe()
        )
        // On a successful reset, the Complete button is restored first and then the activity is
        // finished, in that order for each emission.
        disposables.add(
            viewModel.emailPassSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    setPwdRoot.completeLoadingProgress.visibility = View.GONE
                    setPwdRoot.btnComplete.isClickable = true
                }
                .doOnNext {
                    requireActivity().finish()
                }
                .subscribe()
        )

        disposables.add(
            setPwdRoot.editPwd.textChanges()
                .doOnNext {
                    // Any non-empty text enables Complete; the stricter check happens in
                    // onSetPwdClick.
                    setPwdRoot.btnComplete.isEnabled = it.isNotEmpty()
                }
                .subscribe()
        )

        // 错误处理
        disposables.add(
            viewModel.errorSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Dispatches on the current step, so only that step's spinner and button are
                    // restored. With any other state, including null, the error is ignored.
                    when (viewModel.state.value) {
                        EmailState.INPUT_EMAIL -> {
                            inputEmailRoot.emailLoadingProgress.visibility = View.GONE
                            inputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                            inputEmailRoot.btnSendCode.isClickable = true
                            // ErrorMessages.of builds the toast text from the error's code and
                            // desc.
                            val desc = ErrorMessages.of(requireContext(), it.code, it.desc)
                            Toast.makeText(requireContext(), desc, Toast.LENGTH_SHORT).show()
                        }
                        EmailState.VERIFY_CODE -> {
                            verifyCodeRoot.continueLoadingProgress.visibility = View.GONE
                            verifyCodeRoot.continueButton.isClickable = true
                            // Only error code 9064 turns the code text and highlight to
                            // color_FF6666; other codes just show the toast.
                            if (it.code == 9064) {
                                verifyCodeRoot.editEmailCode.setHighlightPaintColor(
                                    ContextCompat.getColor(requireContext(), R.color.color_FF6666)
                                )
                                verifyCodeRoot.editEmailCode.setTextPaintColor(
                                    ContextCompat.getColor(requireContext(), R.color.color_FF6666)
                                )
                            }
                            val desc = ErrorMessages.of(requireContext(), it.code, it.desc)
                            Toast.makeText(requireContext(), desc, Toast.LENGTH_SHORT).show()

                        }
                        EmailState.SET_PWD -> {
                            setPwdRoot.completeLoadingProgress.visibility = View.GONE
                            setPwdRoot.btnComplete.isClickable =
                                true
                            val desc = ErrorMessages.of(requireContext(), it.code, it.desc)
                            Toast.makeText(requireContext(), desc, Toast.LENGTH_SHORT).show()

                        }
                        else -> {
                        }
                    }
                }
                .subscribe()
        )

    }

    override fun onResume() {
        super.onResume()
        // Waits 400 ms after each resume, then focuses the email field and opens the soft
        // keyboard. Every resume adds a new one-shot subscription to disposables.
        disposables.add(
            Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    inputEmailRoot.editEmail.requestFocus()
                    InstallUtil.showSoftInput(inputEmailRoot.editEmail, true)
                }
                .subscribe()
        )
    }

    companion object
}
