/*
 * Looks up a distinct id and a channel under fixed keys in the system repository's session cache,
 * adds the device's advertising id when one can be read, and passes all three to bindAppId,
 * blocking until that call ends. If either id is blank, the work fails without a retry. An error
 * from the bind asks WorkManager to run the work again.
 */
package group.deny.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.elritix.data.SystemDataRepository
import io.reactivex.internal.operators.completable.CompletableFromSingle
import kotlinx.coroutines.coroutineScope

class BindAppIdWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Stays empty when the id can't be read, is null, or is all zeros and dashes. The empty value
     * is still sent to bindAppId.
     */
    var advertisingId = ""

    override suspend fun doWork(): Result {
        return coroutineScope {
            val repository = RepositoryProvider.createSystemRepository() as SystemDataRepository
            val distinctId = repository.sessionStore.cache.j("distinct_id", "")
            val channel = repository.sessionStore.cache.j("sensors_channel", "")
            if (distinctId.isBlank() || channel.isBlank()) {
                Result.failure()
            } else {
                try {
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                    advertisingId = advertisingIdInfo.id ?: ""
                    // an id made only of zeros and dashes is treated as missing
                    if (advertisingId.isNotEmpty() && advertisingId.matches("^[0\\-]+$".toRegex())) {
                        advertisingId = ""
                    }
                } catch (ignore: Exception) {
                }
                val result = repository.bindAppId(advertisingId, distinctId, channel)
                // blockingGet returns null when the completable finishes and returns the error
                // otherwise, so only an error leads to a retry.
                if (CompletableFromSingle(result).blockingGet() == null) Result.success() else Result.retry()
            }
        }
    }
}
