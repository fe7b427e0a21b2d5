/*
 * Receives sign-in results for several providers on behalf of its host and turns them into
 * AuthResult values posted to one fragment-scoped AuthViewModel. Google results arrive through an
 * Activity Result launcher and SilentSignInListener. LINE results arrive through onActivityResult,
 * identified by request code 2022. Every other activity result goes to the Facebook
 * CallbackManager, whose callback was registered in onCreate.
 */
package group.deny.snsauth

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi

/**
 * Headless fragment that AuthManager adds under "Auth-Fragment": it receives the providers'
 * results (activity results, SDK callbacks) and posts them to its AuthViewModel, which AuthManager
 * observes. Ids come from the arguments "google_client_id" and "line_channel_id".
 */
class AuthFragment : Fragment() {
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Lazy because requireContext() needs the fragment attached; onCreate is its first use.
     */
    private val googleManager by lazy {
        GoogleLoginManager(requireContext().applicationContext, arguments?.getString("google_client_id"))
    }

    /**
     * Scoped to this fragment, so every call returns the same instance while the fragment lives.
     */
    fun getViewModel(): AuthViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

    fun getGoogleLoginManager(): GoogleLoginManager = googleManager

    fun getAuthCallback(): LiveData<AuthResult> = getViewModel().result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
        val manager = getGoogleLoginManager()
        manager.onResult = { getViewModel().postResult(it) }
        // Activity Result launchers must be registered before the fragment is started, which is
        // why this happens in onCreate.
        manager.resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            GoogleSignIn.getSignedInAccountFromIntent(result.data).addOnCompleteListener(SilentSignInListener(manager))
        }
        lifecycle.addObserver(manager)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // LINE's result is handled here and returns early, so it never reaches the Facebook
        // callback manager.
        if (requestCode == 2022) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {
                // A success without a token is still posted, with an empty string as the token.
                LineApiResponseCode.SUCCESS -> getViewModel().postResult(
                    AuthResult.Succeed(
                        mapOf("token" to result.lineCredential?.accessToken?.tokenString.orEmpty()),
                        AuthType.AUTH_TYPE_LINE
                    )
                )
                LineApiResponseCode.CANCEL -> getViewModel().postResult(AuthResult.Canceled(1002, AuthType.AUTH_TYPE_LINE))
                else -> getViewModel().postResult(AuthResult.Failure(1003, AuthType.AUTH_TYPE_LINE))
            }
            return
        }
        // Every other request code goes to Facebook's CallbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /** Twitter sign-in is not offered by this app: it is reported as cancelled. */
    fun startTwitterLogin() {
        getViewModel().postResult(AuthResult.Canceled(4001, AuthType.AUTH_TYPE_TWITTER))
    }
}
