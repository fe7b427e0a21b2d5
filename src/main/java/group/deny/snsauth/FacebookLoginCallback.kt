/*
 * Turns the Facebook SDK's login callbacks into AuthResults on the fragment's view model: a cancel
 * gives code 3001, an error gives 3002 and prints the stack trace, and a success sends the access
 * token under the key "token".
 */
package group.deny.snsauth

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class FacebookLoginCallback(
    private val fragment: AuthFragment
): FacebookCallback<LoginResult> {
    override fun onCancel() {
        fragment.getViewModel().postResult(
            AuthResult.Canceled(3001, AuthType.AUTH_TYPE_FACEBOOK)
        )
    }

    override fun onError(error: FacebookException) {
        // Both setValue here and postResult in the other branches assign the value directly, so
        // every branch needs the main thread.
        fragment.getViewModel().result.setValue(
            AuthResult.Failure(3002, AuthType.AUTH_TYPE_FACEBOOK)
        )
        error.printStackTrace()
    }

    override fun onSuccess(result: LoginResult) {
        result.run {
            fragment.getViewModel().postResult(
                AuthResult.Succeed(
                    mapOf("token" to accessToken.token),
                    AuthType.AUTH_TYPE_FACEBOOK
                )
            )
        }
    }
}
