/*
 * A Callback that resumes a suspended continuation. A failure resumes it by throwing the
 * Throwable. Any response, whatever its HTTP status, resumes it with the Response.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class l_2(
    private val continuation: CancellableContinuation<Response<Any>>
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }
}
