package worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import analytics.AnalyticsTracker

/**
 * Reports the device's advertising id to the backend (v1/report.app_id). Enqueued by name
 * ("ReportADIDWorker") from SplashFragment for a signed-in user.
 */
class ReportADIDWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            // Without Google Play services there is no advertising id; an empty one is still sent.
            val gaid = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id }.getOrNull() ?: ""
            RepositoryProvider.store.remoteProvider.api
                .reportAppId(gaid, "", AnalyticsTracker.getInstallId(applicationContext), "")
                .blockingGet()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
