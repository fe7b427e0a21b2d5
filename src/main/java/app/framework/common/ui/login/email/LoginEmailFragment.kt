/*
 * Collects an email address, asks the view model to send a login code to it, and on success opens
 * the code verification screen on top of the activity content. The Continue button starts the
 * request. The outcome comes back on two view model streams, observed on the main thread: result
 * for success and actions for errors. Both paths hide the progress indicator and make the button
 * clickable again. Text changes in the email field drive the clear button, the Continue button's
 * enabled state and the field icon.
 */
package app.framework.common.ui.login.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import app.framework.common.BaseFragment
import android.widget.Toast
import app.framework.common.ui.settings.email.EmailUtils
import com.ficcaopop.com.R
import app.util.ErrorMessages
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.binding.LoginEmailBinding
import group.deny.app.util.InstallUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LoginEmailFragment : BaseFragment<LoginEmailBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginEmailBinding {
        return LoginEmailBinding.bind(
            inflater.inflate(R.layout.fragment_login_email, container, false)
        )
    }

    /**
     * Read only when the verification screen reports success, so a callback set after that screen
     * opens still applies; when null, success does nothing here.
     */
    var verifyCodeCallback: (() -> Unit)? = null

    val viewModel: EmailLoginViewModel by viewModels { EmailLoginViewModel.Factory() }

    /**
     * False when there are no arguments or the "show_skip" key is absent; passed on unchanged to
     * the verification screen.
     */
    private val showSkip: Boolean by lazy {
        arguments?.getBoolean("show_skip", false) ?: false
    }

    /**
     * Holds the address of the last accepted Continue click, which is what the verification screen
     * receives as "EMAIL".
     */
    var email = ""

    override fun onResume() {
        super.onResume()
        // Waits 400 ms so the view can settle, then focuses the field and opens the keyboard; this
        // runs again on every resume.
        disposables.add(
            Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mBinding.editEmail.requestFocus()
                    InstallUtil.showKeyboard(mBinding.editEmail, true)
                }
                .subscribe()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swallows clicks so they do not reach the views underneath
        mBinding.rootView.setOnClickListener { }
        // In skip mode the back arrow is removed, and a click on any item of the inflated menu
        // finishes the whole activity instead of going back.
        if (showSkip) {
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.inflateMenu(R.menu.login_menu)
            mBinding.toolbar.setOnMenuItemClickListener {
                requireActivity().finish()
                true
            }
        }
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        mBinding.clearText.setOnClickListener {
            mBinding.editEmail.setText("")
        }
        mBinding.btnContinue.setOnClickListener {
            // Invalid input is silently ignored here; the text watcher below already disables and
            // dims the button in that case.
            if (EmailUtils.isValidEmail(mBinding.editEmail.text?.trim()?.toString().orEmpty())) {
                email = mBinding.editEmail.text.toString()
                mBinding.loginLoadingProgress.visibility = View.VISIBLE
                // Blocks repeat sends until either the result or the actions stream makes the
                // button clickable again.
                it.isClickable = false
                InstallUtil.showKeyboard(mBinding.editEmail, false)
                viewModel.sendLoginEmailCode(email)
            }
        }
        // Success path: shows a toast, restores the button, then stacks the verification screen
        // for the stored email.
        disposables.add(
            viewModel.result.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    Toast.makeText(requireContext(), getString(R.string.email_verify_code_success), Toast.LENGTH_SHORT).show()
                    mBinding.loginLoadingProgress.visibility = View.GONE
                    mBinding.btnContinue.isClickable = true
                    val fragment = LoginEmailVerifyCodeFragment().apply {
                        arguments = bundleOf(
                            "show_skip" to showSkip,
                            "EMAIL" to this@LoginEmailFragment.email
                        )
                        // Reports success outward through this fragment's callback rather than
                        // handling the login itself.
                        onSuccess = {
                            verifyCodeCallback?.invoke()
                        }
                    }
                    requireActivity().supportFragmentManager.beginTransaction().apply {
                        // The new screen is added over the content, not swapped in, so this
                        // fragment stays underneath; the back stack entry lets Back return to the
                        // email form.
                        add(android.R.id.content, fragment, "LoginEmailVerifyCodeFragment")
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        addToBackStack("LoginEmailVerifyCodeFragment")
                        commit()
                    }
                }
                .subscribe()
        )
        // Runs on each edit and also once with the current text when subscribed, so the button
        // state is correct from the start.
        disposables.add(
            mBinding.editEmail.textChanges()
                .doOnNext {
                    mBinding.clearText.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    // For example, an incomplete address gives alpha 0.26 and a disabled button,
                    // and a valid one gives full opacity.
                    mBinding.btnContinue.alpha = if (EmailUtils.isValidEmail(it)) 1f else 0.26f
                    mBinding.btnContinue.isEnabled = EmailUtils.isValidEmail(it)
                    // Any edit clears the inline error state that code 9066 sets below.
                    mBinding.tvEmailNotBindTips.visibility = View.INVISIBLE
                    mBinding.editEmailContainer.setBackgroundResource(R.drawable.bg_email_address)

                    ContextCompat
                        .getDrawable(
                            requireContext(),
                            if (it.isNotEmpty())
                                R.drawable.ic_login_email_address_focused
                            else
                                R.drawable.ic_login_email_address
                        )
                        ?.let { icon ->
                            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                            mBinding.editEmail.setCompoundDrawables(icon, null, null, null)
                        }
                }
                .subscribe()
        )
        // Error path: error code 9066 is shown inline under the field with an error background,
        // and any other code is shown as a toast text built by ErrorMessages.
        disposables.add(
            viewModel.actions.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mBinding.loginLoadingProgress.visibility = View.GONE
                    mBinding.btnContinue.isClickable = true
                    if (it.code == 9066) {
                        mBinding.tvEmailNotBindTips.visibility = View.VISIBLE
                        mBinding.editEmailContainer.setBackgroundResource(R.drawable.bg_email_address_error)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            ErrorMessages.of(requireContext(), it.code, it.desc), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                .subscribe()
        )
    }

    companion object {
        /** Markers the shared function adapters read; they carry no state. */
        @JvmField
        var DEFAULT_INT: Int = 0

        @JvmField
        var initMarker: Int = 0
    }
}
