/*
 * Outcome of one login, carrying the provider plus either a token map or an integer error code;
 * AuthManager routes each subclass to its own callback.
 */
package group.deny.snsauth

sealed class AuthResult {

    data class Succeed(
        val token: Map<String, String>,
        val authType: AuthType
    ): AuthResult()

    data class Failure(
        val errorCode: Int,
        val authType: AuthType
    ): AuthResult()

    data class Canceled(
        val errorCode: Int,
        val authType: AuthType
    ): AuthResult()
}
