/*
 * Runs a login screen with Facebook, LINE and Google buttons, where the Google group is shown and
 * the LINE group is hidden, plus an email option that stacks a second fragment on top. A provider
 * button shows the loading dialog and starts AuthManager; its success callback hands the returned
 * token to SocialLoginViewModel, and the failure and cancel callbacks dismiss the dialog and
 * record analytics. The view model's loginResult stream then drives the dialog, toasts, analytics,
 * the activity result, an optional follow-up URL and closing the screen. Its historyUsers stream
 * picks the greeting text. Both subscriptions are kept in disposables, which are cleared when the
 * view is destroyed.
 */
package app.framework.common.ui.login

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.email.LoginEmailFragment
import app.model.User
import app.ui.binding.LoginBinding
import dialog.LoadingDialog
import android.widget.Toast
import com.ficcaopop.com.R
import app.util.ErrorMessages
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.RichTextParser
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import navigation.UrlRouter
import org.json.JSONObject
import resource.Resource
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers
import receiver.UserLoginReceiver
import startup.ContextInitializer

class LoginFragment : BaseFragment<LoginBinding>(), ScreenAutoTracker {
    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, scoped to this
     * fragment.
     */
    private val viewModel: SocialLoginViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[SocialLoginViewModel::class.java]
    }
    /**
     * Built on first access, which happens when onViewCreated assigns the callbacks, so the
     * fragment must already be attached for childFragmentManager and getString to work.
     */
    val authManager by lazy {
        val builder = AuthManager.Builder(childFragmentManager)
        builder.googleClientId = getString(R.string.google_client_id)
        builder.lineChannelId = getString(R.string.line_channel_id)
        AuthManager(childFragmentManager, builder)
    }
    /**
     * Read from the fragment arguments, and false when no arguments were given. It decides whether
     * a skip menu exists and how the screen closes after a login.
     */
    private val showSkip by lazy {
        arguments?.getBoolean("show_skip", false) ?: false

    }
    /**
     * Taken from the host activity's intent and turned into an empty string when absent, so the
     * isNotBlank check after a login skips routing.
     */
    private val loginUri by lazy {
        requireActivity().intent.getStringExtra("login_uri").orEmpty()

    }
    /**
     * Passed to every trackLogin call and to UrlRouter, and falls back to "other".
     */
    private val source by lazy {

        requireActivity().intent.getStringExtra("source_page") ?: "other"
    }
    /**
     * Assigned in onViewCreated. The button handlers, callbacks and result stream all use this
     * single dialog instance.
     */
    lateinit var mLoadingDialog: LoadingDialog


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding {
        return LoginBinding.bind(inflater.inflate(R.layout.login_frag, container, false))}

    /**
     * The backslash keeps Kotlin from treating $title as a template, so the key is literally
     * "$title".
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "login")
        }
    }

    override fun getScreenUrl(): String {
        return "login"
    }

    /**
     * Clearing before super stops both stream handlers, which touch mBinding and requireContext,
     * once the view is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rootView.setOnClickListener(LoginFragmentClickListener.INSTANCE)
        ContextInitializer.instance.init(requireContext())
        mBinding.groupGoogle.visibility = View.VISIBLE
        mBinding.groupLine.visibility = View.GONE
        mLoadingDialog = LoadingDialog(requireContext())
        // The hint text is parsed into spans whose link taps go to TermsLinkHandler.
        // LinkMovementMethod is what lets a TextView deliver taps to clickable spans.
        val richTextParser = RichTextParser(mBinding.loginHint.text.toString())
        richTextParser.parse()
        richTextParser.listener = TermsLinkHandler(this)
        mBinding.loginHint.movementMethod = LinkMovementMethod.getInstance()
        mBinding.loginHint.text = richTextParser.buildSpannedText(requireContext(), 0)
        // With skip enabled, the back arrow is removed and the skip menu replaces it as the way
        // out.
        if (showSkip) {
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.inflateMenu(R.menu.login_menu)
            // What comment.CallbackDispatcher does for LoginFragment, here so that this screen does
            // not depend on the merged dispatchers (they name most screens of the app).
            mBinding.toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.login_skip) {
                    requireActivity().supportFragmentManager.popBackStack()
                    AnalyticsRegistry.fbLogger.logEvent("mine_login_skip")
                    AnalyticsRegistry.analytics.mineLoginSkip()
                }
                // Returns true for every item, so each menu click counts as handled.
                true
            }
        }
        // Cases 11 (ViewClickDispatcher), 7 (ClickDispatcher), 16 (ActivityCenterClickListener) and
        // 14 (SwitchClickListener) of the merged dispatchers, written out here.
        mBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Each provider button shows the dialog before starting its login. The dialog is only
        // dismissed later, by the failure or cancel callback or by the Idle or Error branch of the
        // login result.
        mBinding.loginFacebook.setOnClickListener { mLoadingDialog.message = getString(R.string.sign_in_signing); mLoadingDialog.show(); authManager.login(AuthType.AUTH_TYPE_FACEBOOK) }
        mBinding.loginLine.setOnClickListener { mLoadingDialog.message = getString(R.string.sign_in_signing); mLoadingDialog.show(); authManager.login(AuthType.AUTH_TYPE_LINE) }
        mBinding.loginGoogle.setOnClickListener { mLoadingDialog.message = getString(R.string.sign_in_signing); mLoadingDialog.show(); authManager.login(AuthType.AUTH_TYPE_GOOGLE) }
        mBinding.loginEmail.setOnClickListener { onEmailLoginClick(this, it) }
        // The handlers below touch views and show toasts, so items are moved to the main thread
        // first.
        val loginResultObservable = viewModel.loginResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
        val resultDisposable = loginResultObservable.doOnNext { resource: Resource<Pair<Boolean, String>> ->
                when (resource.state) {
                    ResourceState.Loading -> {
                        mLoadingDialog.message = getString(R.string.sign_in_signing)
                        mLoadingDialog.show()
                    }
                    // Idle is the branch for a finished login. Its steps run in order: feedback
                    // and identity, analytics, broadcast, activity result, optional routing, and
                    // finally closing the screen.
                    ResourceState.Idle -> {
                        mLoadingDialog.dismiss()
                        Toast.makeText(requireContext(), getString(R.string.sign_in_successful), Toast.LENGTH_SHORT).show()
                        AnalyticsRegistry.onLoginChanged()
                        val storeData = RepositoryProvider.getStoreData()
                        if (storeData != null) {
                            SensorsAnalytics.loginWithUserId(storeData.id)
                        }
                        // data is (isRegister, loginType). For example, (true, "google") sends a
                        // "register" event with login_type "google" and success true, while
                        // (false, "line") calls trackLogin("line", true, source, null).
                        if (resource.data != null) {
                            val (isRegister, loginType) = resource.data
                            if (isRegister) {
                                val properties = JSONObject()
                                properties.put("login_type", loginType)
                                properties.put("success", true)
                                SensorsAnalytics.sensorsDataApi?.track("register", properties)
                            } else {
                                SensorsAnalytics.trackLogin(loginType, true, source, null)
                            }
                        }
                        UserLoginReceiver.send(requireContext())
                        // Set before the screen closes, so the caller receives RESULT_OK.
                        requireActivity().setResult(Activity.RESULT_OK)
                        // For example, a non-blank login_uri is opened with the same source before
                        // this screen goes away.
                        if (loginUri.isNotBlank()) {
                            UrlRouter.openUrl(UrlRouter(), requireContext(), loginUri, source)
                        }
                        // With skip enabled, this screen sits on the fragment back stack and is
                        // popped from it; otherwise the activity handles back.
                        if (showSkip) {
                            requireActivity().supportFragmentManager.popBackStack()
                        } else {
                            requireActivity().onBackPressed()
                        }
                    }
                    is ResourceState.Error -> {
                        mLoadingDialog.dismiss()
                        val message = ErrorMessages.of(requireContext(), resource.state.code, resource.state.message)
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        // Codes -1 and -2 get "n~", and anything else gets "s~": -1 becomes
                        // "n~-1", while 500 becomes "s~500".
                        val statusCode = when (resource.state.code) {
                            -2 -> "n~${resource.state.code}"
                            -1 -> "n~${resource.state.code}"
                            else -> "s~${resource.state.code}"
                        }
                        // A failed login is only tracked when the result carries its login type.
                        if (resource.data != null) {
                            SensorsAnalytics.trackLogin(resource.data.second, false, source, statusCode)
                        }
                    }
                    // These states produce no visible change here.
                    ResourceState.Success, ResourceState.Empty -> {
                    }
                }
            }.subscribe()
        disposables.add(resultDisposable)

        //加载历史登录记录
        val historyObservable = viewModel.historyUsers.hide()
            .observeOn(AndroidSchedulers.mainThread())
        // An empty history shows the login_hi greeting, and any stored user switches to
        // sign_in_title.
        val historyDisposable = historyObservable.doOnNext { items: List<User> ->
                if (items.isEmpty()) {
                    mBinding.loginDesc.setText(R.string.login_hi)
                } else {
                    mBinding.loginDesc.setText(R.string.sign_in_title)
                    var drawable = when (items[defaultIndex].lastLoginType) {
                        2 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_history_line)
                        3 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_history_google)
                        4 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_history_facebook)
                        6 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_history_email)
                        else -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_history_google)
                    }
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
            }.subscribe()
        disposables.add(historyDisposable)

        // A cancel only dismisses the dialog, while a failure also shows a toast. Both report the
        // callback's result code with a "t~" prefix, which keeps it apart from the "n~" and "s~"
        // codes of the login result.
        authManager.failureCallback = { resultCode, authType ->
            mLoadingDialog.dismiss()
            Toast.makeText(requireContext(), getString(R.string.sign_in_failed), Toast.LENGTH_SHORT).show()
            SensorsAnalytics.trackLogin(authType.toName(), false, source, "t~${resultCode}")
        }
        authManager.cancelCallback = { resultCode, authType ->
            mLoadingDialog.dismiss()
            SensorsAnalytics.trackLogin(authType.toName(), false, source, "t~${resultCode}")
        }
        // The provider's token is read from the "token" key, and a missing key sends an empty
        // string. A Twitter success makes no view-model call.
        authManager.successCallback = { resultMap, authType ->
            when (authType) {
                AuthType.AUTH_TYPE_GOOGLE -> {
                    viewModel.doGoogleLogin(resultMap["token"].orEmpty())
                }
                AuthType.AUTH_TYPE_FACEBOOK -> {
                    viewModel.doFacebookLogin(resultMap["token"].orEmpty())
                }
                AuthType.AUTH_TYPE_LINE -> {
                    viewModel.doLineLogin(resultMap["token"].orEmpty())
                }
                AuthType.AUTH_TYPE_TWITTER -> {
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun onEmailLoginClick(loginFragment: LoginFragment, view: View){
            // Adds the email screen over android.R.id.content with a fade and puts it on the back
            // stack under its class name, so back returns to this login screen. showSkip is
            // forwarded so the email screen gets the same option.
            loginFragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                add(android.R.id.content, LoginEmailFragment().apply {
                    arguments = bundleOf("show_skip" to loginFragment.showSkip)
                    // Runs on the email fragment, so requireActivity refers to its host; popping
                    // removes the email screen after a verified code.
                    verifyCodeCallback = {
                        requireActivity().supportFragmentManager.popBackStack()
                        AnalyticsRegistry.onLoginChanged()
                    }
                }, LoginEmailFragment::class.java.simpleName)
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                addToBackStack(LoginEmailFragment::class.java.simpleName)
                commit()
            }
        }

        /**
         * Supplies the login_type strings that the failure and cancel callbacks send to
         * trackLogin.
         */
        private fun AuthType.toName(): String {
            return when(this){
                AuthType.AUTH_TYPE_GOOGLE -> "google"
                AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
                AuthType.AUTH_TYPE_LINE -> "line"
                AuthType.AUTH_TYPE_TWITTER -> "twitter"
            }
        }
        /**
         * Index of the history entry whose lastLoginType picks the history icon, which here is
         * always the first user in the list.
         */
        const val defaultIndex: Int = 0

    }

}
