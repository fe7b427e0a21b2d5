/*
 * Holds the latest AuthResult in LiveData; postResult assigns it synchronously, so callers must be
 * on the main thread.
 */
package group.deny.snsauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AuthViewModel: ViewModel() {
    val result = MutableLiveData<AuthResult>()

    fun postResult(result: AuthResult) {
        this.result.value = result
    }
}
