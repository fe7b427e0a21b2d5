package group.deny.snsauth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Result of a Google sign-in (silent or from the sign-in screen): the server auth code is handed on
 * under "token", as the other providers do; a failed task is reported as a Google failure.
 */
class SilentSignInListener(private val manager: GoogleLoginManager) : OnCompleteListener<GoogleSignInAccount> {
    override fun onComplete(task: Task<GoogleSignInAccount>) {
        val account = if (task.isSuccessful) task.result else null
        val code = account?.serverAuthCode ?: account?.idToken
        manager.onResult?.invoke(
            if (code != null) AuthResult.Succeed(mapOf("token" to code), AuthType.AUTH_TYPE_GOOGLE)
            else AuthResult.Failure(2001, AuthType.AUTH_TYPE_GOOGLE)
        )
    }
}
