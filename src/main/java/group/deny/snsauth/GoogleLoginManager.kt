package group.deny.snsauth

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

/**
 * Builds the Google sign-in client when the observed owner is created; mGoogleSignInClient stays
 * null until then.
 */
class GoogleLoginManager(
    val context: Context,
    private val serverClientId: String?
): DefaultLifecycleObserver {

    var resultLauncher: ActivityResultLauncher<Intent>? = null
    var mGoogleSignInClient: GoogleSignInClient? = null
    /** Where the outcome of a sign-in goes (set by AuthFragment). */
    var onResult: ((AuthResult) -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        // Sign-in options: the default options plus the email scope and the server client id
        // A null server client id becomes an empty string before it is checked and passed into the
        // options.
        val clientId = serverClientId ?: ""
        // Without a client id there is no Google sign-in: the client stays null (AuthManager then
        // reports a cancel).
        if (clientId.isEmpty()) return
        // The server auth code is requested (not forced for a refresh token); the builder fails if
        // the defaults already carry a different server client id.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("email"))
            .requestEmail()
            .requestServerAuthCode(clientId, false)
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(context, options)
    }

    /**
     * Dropping the launcher here means a later Google login on this manager skips interactive
     * sign-in.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        resultLauncher = null
    }
}
