/*
 * Shows which sign-in providers are linked to the account, and links or unlinks them. The view
 * model pushes the user, the linked-account list, link results and unlink results through
 * subjects. Each one is observed on the main thread, and most of them end in showAccounts.
 * showAccounts sets every switch and name and stores the list back in viewModel.bindAccounts, so a
 * cancelled dialog or a failed unlink can redraw from it. A link shows a loading dialog and starts
 * an AuthManager sign-in, whose success callback passes the provider token on to doBindAccount.
 */
package app.framework.common.ui.settings.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import app.framework.common.ui.settings.email.changeemail.ChangeEmailActivity
import app.framework.common.ui.settings.email.resetpwd.ResetPwdActivity
import app.model.AccountList
import app.model.User
import app.ui.binding.AccountBindingBinding
import app.util.ErrorMessages
import com.ficcaopop.com.R
import dialog.LoadingDialog
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ResourceState
import startup.ContextInitializer

/**
 * Linked accounts: a switch per sign-in provider (Google, Facebook, LINE, Apple) shows whether it
 * is linked; turning one on links it through the provider's sign-in, turning it off asks first
 * and then unlinks it. The email row leads to changing a verified email or binding one, and the
 * reset-password row (shown once the account has an email) to setting a new password.
 */
class AccountSettingFragment : BaseFragment<AccountBindingBinding>() {

    /**
     * Built through the Factory on first access and scoped to this fragment by
     * ViewModelProvider(this).
     */
    private val viewModel: AccountSettingViewModel by lazy {
        ViewModelProvider(this, AccountSettingViewModel.Factory())[AccountSettingViewModel::class.java]
    }

    /**
     * Set by the user-info subscription; the email click checks isInitialized because a tap can
     * come before the first user arrives.
     */
    lateinit var mUser: User
    lateinit var mLoadingDialog: LoadingDialog

    /**
     * Lazy, so childFragmentManager and the string resources are first read when the callbacks are
     * assigned in onViewCreated, while the fragment is attached.
     */
    val authManager by lazy {
        val builder = AuthManager.Builder(childFragmentManager)
        builder.googleClientId = getString(R.string.google_client_id)
        builder.lineChannelId = getString(R.string.line_channel_id)
        AuthManager(childFragmentManager, builder)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountBindingBinding =
        AccountBindingBinding.bind(inflater.inflate(R.layout.account_binding, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ContextInitializer.instance.init(requireContext())
        mLoadingDialog = LoadingDialog(requireContext())
        mBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        mBinding.bindEmail.setOnClickListener {
            if (!::mUser.isInitialized) return@setOnClickListener
            // A verified email can be changed; otherwise the bind flow opens.
            if (mUser.emailVerify && mUser.email.isNotEmpty()) {
                startActivity(Intent(requireContext(), ChangeEmailActivity::class.java))
            } else {
                startActivity(
                    Intent(requireContext(), BindEmailOrForgotPwdActivity::class.java)
                        .putExtra("type_key_code_type", "bind")
                )
            }
        }
        // The reset-password steps send a code to the account's own email.
        view.requireViewById<View>(R.id.reset_password).setOnClickListener {
            startActivity(Intent(requireContext(), ResetPwdActivity::class.java))
        }
        // Each row passes the switch state at tap time, which shows whether that provider is
        // linked, together with the site string and auth type for that provider.
        mBinding.linkToGoogle.setOnClickListener { onLinkClick(mBinding.googleSwitch.isChecked, "google", AuthType.AUTH_TYPE_GOOGLE) }
        mBinding.linkToFacebook.setOnClickListener { onLinkClick(mBinding.facebookSwitch.isChecked, "facebook", AuthType.AUTH_TYPE_FACEBOOK) }
        mBinding.linkToLine.setOnClickListener { onLinkClick(mBinding.lineSwitch.isChecked, "line", AuthType.AUTH_TYPE_LINE) }
        mBinding.linkToApple.setOnClickListener {
            // Apple can only be unlinked here (it is linked from iOS).
            if (mBinding.appleSwitch.isChecked) showUnbindDialog("apple")
        }

        // The token is sent under the site string that siteName gives the auth type; a result
        // without a token sends an empty string.
        authManager.successCallback = { result, authType ->
            viewModel.doBindAccount(authType.siteName(), result["token"].orEmpty())
        }
        // Only closes the loading dialog and shows a toast; the switches are not redrawn here.
        authManager.failureCallback = { _, _ ->
            mLoadingDialog.dismiss()
            Toast.makeText(requireContext(), getString(R.string.sign_in_failed), Toast.LENGTH_SHORT).show()
        }
        // Closes the loading dialog that onLinkClick opened.
        authManager.cancelCallback = { _, _ -> mLoadingDialog.dismiss() }

        // Each user update refreshes the email text and shows the reset-password row only for a
        // non-empty email, so an account without email hides it.
        disposables.add(
            viewModel.userInfoSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { user ->
                mUser = user
                mBinding.emailName.text = user.email
                view.requireViewById<View>(R.id.reset_password).isVisible = user.email.isNotEmpty()
            }
        )
        disposables.add(
            viewModel.bindAccountList.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { showAccounts(it) }
        )
        // Loading shows the dialog, Error shows a message built from the code and text, and any
        // other state redraws the switches from the returned list when there is one.
        disposables.add(
            viewModel.bindAccountResult.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { resource ->
                when (val state = resource.state) {
                    ResourceState.Loading -> {
                        mLoadingDialog.message = getString(R.string.account_linking)
                        mLoadingDialog.show()
                    }
                    is ResourceState.Error -> {
                        mLoadingDialog.dismiss()
                        Toast.makeText(
                            requireContext(), ErrorMessages.of(requireContext(), state.code, state.message), Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        mLoadingDialog.dismiss()
                        resource.data?.let { showAccounts(it) }
                    }
                }
            }
        )
        // Whatever the state, this ends by redrawing from viewModel.bindAccounts, so a failed
        // unlink leaves the provider shown as linked.
        disposables.add(
            viewModel.unbindErrorSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { resource ->
                mLoadingDialog.dismiss()
                val state = resource.state
                if (state is ResourceState.Error) {
                    Toast.makeText(
                        requireContext(), ErrorMessages.of(requireContext(), state.code, state.message), Toast.LENGTH_SHORT
                    ).show()
                }
                showAccounts(viewModel.bindAccounts)
            }
        )
    }

    /**
     * True asks before unlinking the site; false shows the loading dialog and starts the
     * provider's sign-in, whose callbacks above handle the outcome.
     */
    private fun onLinkClick(linked: Boolean, site: String, authType: AuthType) {
        if (linked) {
            showUnbindDialog(site)
        } else {
            mLoadingDialog.message = getString(R.string.account_linking)
            mLoadingDialog.show()
            authManager.login(authType)
        }
    }

    /** Asks before unlinking [site]; the switches go back to the linked state on cancel. */
    fun showUnbindDialog(site: String) {
        val dialog = AccountSettingDialog()
        dialog.isBind = false
        dialog.description = getString(R.string.account_unbind_dialog_desc)
        dialog.listener = object : AccountSettingDialog.OnAccountActionListener {
            override fun onConfirm() {
                // This dialog is dismissed by the unbindErrorSubject observer when it emits.
                mLoadingDialog.show()
                viewModel.unbindAccount(site)
            }

            override fun onCancel() {
                showAccounts(viewModel.bindAccounts)
            }
        }
        dialog.show(childFragmentManager, "AccountSettingDialog")
    }

    /**
     * Keyed by site, so when one site appears twice the later entry's nick is shown; a site
     * missing from the list is unchecked with an empty name. Example: a list with only google
     * checks googleSwitch and blanks the other three names.
     */
    private fun showAccounts(accounts: List<AccountList>) {
        viewModel.bindAccounts = accounts
        val bySite = accounts.associateBy { it.site }
        mBinding.googleSwitch.isChecked = bySite.containsKey("google")
        mBinding.googleName.text = bySite["google"]?.nick.orEmpty()
        mBinding.facebookSwitch.isChecked = bySite.containsKey("facebook")
        mBinding.facebookName.text = bySite["facebook"]?.nick.orEmpty()
        mBinding.lineSwitch.isChecked = bySite.containsKey("line")
        mBinding.lineName.text = bySite["line"]?.nick.orEmpty()
        mBinding.appleSwitch.isChecked = bySite.containsKey("apple")
        mBinding.appleName.text = bySite["apple"]?.nick.orEmpty()
    }

    /**
     * Gives the site string under which doBindAccount receives a provider's token.
     */
    private fun AuthType.siteName(): String = when (this) {
        AuthType.AUTH_TYPE_GOOGLE -> "google"
        AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
        AuthType.AUTH_TYPE_LINE -> "line"
        AuthType.AUTH_TYPE_TWITTER -> "twitter"
    }

    companion object {
        /** Read by the shared listener classes; it carries no state. */
        const val DEFAULT_ARG = 0
    }
}
