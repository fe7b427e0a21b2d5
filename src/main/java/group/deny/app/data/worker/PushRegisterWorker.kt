/*
 * Uploads the stored push token for the signed-in user through the user repository's remote API.
 * The repository is cast to UserDataRepository so its sources can be reached. Only an upload error
 * produces failure.
 */
package group.deny.app.data.worker

import app.framework.common.GlobalPrefs
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import kotlinx.coroutines.coroutineScope

class PushRegisterWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            val userRepository = RepositoryProvider.createUserRepository() as UserDataRepository
            val currentUser = userRepository.sources.userInfo
            // With no user info there is nothing to register, so the worker reports success
            // without uploading.
            if (currentUser != null) {
                // A missing token falls back to an empty string, which is still uploaded.
                val deviceToken = GlobalPrefs.global
                    .getString("fcm_token", "") ?: ""
                userRepository.sources
                    .remoteProvider
                    .api
                    .uploadFirebaseId(deviceToken)
                    .ignoreElement()
                    .blockingGet()
                    ?.let {
                        return@coroutineScope Result.failure()
                    }
            }
            Result.success()
        }
    }
}
