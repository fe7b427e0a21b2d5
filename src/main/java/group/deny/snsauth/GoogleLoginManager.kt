package group.deny.snsauth

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

import java.util.Objects

import x5.k_2

/**
 * Builds the Google sign-in client when the observed owner is created; mGoogleSignInClient stays
 * null until then.
 */
class GoogleLoginManager(
    val context: Context,
    private val serverClientId: String?
): DefaultLifecycleObserver {

    var resultLauncher: IntentLauncher? = null
    var mGoogleSignInClient: q5.a_2? = null

    override fun onCreate(owner: LifecycleOwner) {
        // Sign-in options: the default options plus the email scope and the server client id
        val defaultOptions = GoogleSignInOptions.p0
        Objects.requireNonNull(defaultOptions, "null reference")
        val scopes = HashSet(defaultOptions.d)
        val idTokenRequested = defaultOptions.t
        val defaultServerClientId = defaultOptions.y
        val account = defaultOptions.q
        val hostedDomain = defaultOptions.l0
        val extensions = GoogleSignInOptions.J(defaultOptions.m0)
        val logSessionId = defaultOptions.n0
        scopes.add(Scope("email"))

        // A null server client id becomes an empty string before it is checked and passed into the
        // options.
        val clientId = serverClientId ?: ""
        k_2.e(clientId)
        // Fails if the default options already carry a different server client id.
        k_2.b(
            defaultServerClientId == null || defaultServerClientId == clientId,
            "two different server client ids provided"
        )
        scopes.add(GoogleSignInOptions.q0)
        // When both scopes are present, s0 is removed.
        if (scopes.contains(GoogleSignInOptions.t0)) {
            val scope = GoogleSignInOptions.s0
            if (scopes.contains(scope)) {
                scopes.remove(scope)
            }
        }
        // The r0 scope is added only when the defaults request an id token.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.r0)
        }
        val options = GoogleSignInOptions(
            3,
            ArrayList(scopes),
            account,
            idTokenRequested,
            true,
            false,
            clientId,
            hostedDomain,
            extensions,
            logSessionId
        )
        mGoogleSignInClient = q5.a_2(context, options)
    }

    /**
     * Dropping the launcher here means a later Google login on this manager skips interactive
     * sign-in.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        resultLauncher = null
    }
}
