package group.deny.snsauth

import androidx.lifecycle.n0_2
import androidx.lifecycle.y_2

/**
 * Holds login outcomes for the auth fragment; both postResult and direct result.j calls store the
 * value here.
 */
class AuthViewModel: n0_2() {
    val result = y_2<AuthResult>()

    fun postResult(result: AuthResult) {
        this.result.j(result)
    }
}
