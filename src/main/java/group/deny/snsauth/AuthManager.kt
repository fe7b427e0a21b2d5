/*
 * Drives social logins (Facebook, Google, LINE, Twitter) through a headless AuthFragment. It finds
 * that fragment under the tag "Auth-Fragment" or adds it, passing the Google client id and LINE
 * channel id in its arguments. login starts the chosen provider's flow from that fragment. It then
 * attaches one observer to the fragment's result LiveData, which routes each AuthResult to the
 * cancel, failure or success callback. The three callbacks must be assigned before a result is
 * delivered. login must run on the main thread, since it uses setValue, commitNow and
 * LiveData.observe.
 */
package group.deny.snsauth

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.facebook.AccessToken
import com.facebook.internal.Utility
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

import kotlinx.coroutines.runBlocking

/**
 * Sns Login
 * Accept login result
 *
 * @see [AuthType]
 * @see [AuthResult]
 *
 * @property fragmentManager fragment manager is used to show and accept login
 * @property googleClientId No google auth sdk, if not input google client id
 * @property lineChannelId Need add line channel id to initial line auth sdk
 */
class AuthManager(
    private val fragmentManager: FragmentManager,
    args: AuthManager.Builder
) {

    /**
     * Receives the error code and provider of an AuthResult.Failure; being lateinit, it throws
     * UninitializedPropertyAccessException if a result arrives before it is assigned.
     */
    lateinit var failureCallback: (Int?, AuthType) -> Unit

    /**
     * Receives the token map of AuthResult.Succeed; the Facebook flow, for example, sends a map
     * with the single key "token".
     */
    lateinit var successCallback: (Map<String, String>, AuthType) -> Unit

    /**
     * Also receives the local cancels that login issues when the Google client id or LINE channel
     * id is null or empty.
     */
    lateinit var cancelCallback: (Int?, AuthType) -> Unit

    private val googleClientId: String? = args.googleClientId
    private val lineChannelId: String? = args.lineChannelId

    /**
     * Created on first access: it reuses a fragment already registered under "Auth-Fragment" or
     * adds a new one with commitNow, so the fragment is attached before login calls
     * requireContext; null ids are left out of the bundle.
     */
    val mAuthFragment: AuthFragment by lazy {
        val authFragment = fragmentManager.findFragmentByTag("Auth-Fragment") ?: runBlocking {
            val fragment = AuthFragment()
            val bundle = Bundle()
            if (googleClientId != null) {
                bundle.putString("google_client_id", googleClientId)
            }
            if (lineChannelId != null) {
                bundle.putString("line_channel_id", lineChannelId)
            }
            fragment.arguments = bundle
            fragmentManager.beginTransaction().add(fragment, "Auth-Fragment").commitNow()
            fragment
        }
        // Throws ClassCastException if a fragment of another type holds that tag.
        authFragment as AuthFragment
    }
    /**
     * Login with special authType
     */
    fun login(authType: AuthType) {
        // The last login's result, which the observer added below would otherwise be handed again.
        val earlier = mAuthFragment.getAuthCallback().value
        with(mAuthFragment) {
            when (authType) {
                AuthType.AUTH_TYPE_FACEBOOK -> {
                    AccessToken.getCurrentAccessToken()?.let {
                        // When it.isExpired is false, the current session is logged out before the new
                        // login starts.
                        if (!it.isExpired) {
                            LoginManager.getInstance().logOut()
                        }
                    }
                    val context = requireContext()
                    // The cookies are cleared after the logout, so no earlier web session is
                    // carried into the new login.
                    Utility.clearFacebookCookies(context)
                    LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
                }
                AuthType.AUTH_TYPE_GOOGLE -> {
                    if (googleClientId.isNullOrEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            "Empty google client Id or No google auth sdk!",
                            Toast.LENGTH_SHORT
                        ).show()
                        // A missing client id is reported as a cancel rather than a failure, with
                        // Google's SIGN_IN_CANCELLED as the code.
                        getViewModel().result.setValue(
                            AuthResult.Canceled(
                                GoogleSignInStatusCodes.SIGN_IN_CANCELLED,
                                AuthType.AUTH_TYPE_GOOGLE
                            )
                        )
                    } else {
                        val manager = getGoogleLoginManager()
                        // If the client is null, nothing is launched and no result is posted, so
                        // none of the callbacks fire.
                        manager.mGoogleSignInClient?.also { googleSignInClient ->

                            // Last signed-in account, read under the storage lock
                            val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(manager.context)
                            if (account != null) {
                                // user already signed in before, immediate get token
                                googleSignInClient.silentSignIn()
                                    .addOnCompleteListener(SilentSignInListener(manager))
                            } else {
                                val intent = googleSignInClient.signInIntent
                                // A null launcher, as left by the manager's onDestroy, skips the
                                // launch without any result.
                                manager.resultLauncher?.launch(intent)
                            }
                        }
                    }
                }
                AuthType.AUTH_TYPE_LINE -> {
                    if (lineChannelId.isNullOrEmpty()) {
                        Toast.makeText(requireContext(), "Empty Line Channel Id", Toast.LENGTH_SHORT)
                            .show()
                        getViewModel().result.setValue(
                            AuthResult.Canceled(
                                1001,
                                AuthType.AUTH_TYPE_LINE
                            )
                        )
                    } else {
                        val context = requireContext()
                        // The !! cannot throw here, because the branch above already handled null
                        // and empty.
                        val channelId = lineChannelId!!
                        val config = LineAuthenticationConfig.Builder(
                            channelId,
                            context
                        )
                            .build()

                        // Only the PROFILE and OPENID_CONNECT scopes are requested.
                        val authenticationParams = LineAuthenticationParams.Builder()
                            .scopes(
                                listOf(
                                    Scope.PROFILE,
                                    Scope.OPENID_CONNECT
                                )
                            )
                            .build()

                        val intent = LineLoginApi.getLoginIntent(
                            context,
                            config,
                            authenticationParams
                        )

                        // The LINE result returns through the fragment's onActivityResult under
                        // request code 2022.
                        startActivityForResult(intent, 2022)
                    }
                }
                // The Twitter flow is run wholly by the fragment.
                AuthType.AUTH_TYPE_TWITTER -> startTwitterLogin()
            }
        }
        // Dropping earlier observers keeps repeated login calls from stacking observers, which
        // would fire each callback several times per result.
        mAuthFragment.getAuthCallback().removeObservers(mAuthFragment)
        // LiveData hands a new observer its current value at once. The identity check against
        // earlier skips a result left from a previous login. A value set in this LiveData during
        // the when block above, such as a cancel for a missing id, is still delivered.
        mAuthFragment.getAuthCallback().observe(mAuthFragment) { bundle ->
            if (bundle === earlier) return@observe
            // The cast throws if the LiveData carries anything but an AuthResult; the when covers
            // all three sealed subclasses.
            when(val result = bundle as AuthResult) {
                is AuthResult.Canceled -> cancelCallback.invoke(result.errorCode, result.authType)
                is AuthResult.Failure -> failureCallback.invoke(result.errorCode, result.authType)
                is AuthResult.Succeed -> successCallback.invoke(result.token, result.authType)
            }
        }
    }

    /**
     * AuthManager builder
     * @param fragmentManager
     * @property googleClientId No google auth sdk, if not input google client id
     * @property lineChannelId LINE auth sdk initial need
     */
    data class Builder(val fragmentManager: FragmentManager) {

        /**
         * If left null, the Google id is not put in the fragment's bundle and a Google login
         * reports a cancel; lineChannelId behaves the same way for LINE.
         */
        var googleClientId: String? = null

        var lineChannelId: String? = null
    }
}
