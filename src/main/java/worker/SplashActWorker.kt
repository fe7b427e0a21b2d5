package worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BenefitsDataRepository

/**
 * Fetches the splash act (position 17) and saves the first one for the user, where SplashFragment
 * reads it on the next launch. Enqueued by name ("SplashActWorker") from MainActivity.
 */
class SplashActWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val benefits = RepositoryProvider.createBenefitsRepository() as BenefitsDataRepository
        return try {
            benefits.requestSplashActOperation().blockingGet().list.firstOrNull()?.let {
                RepositoryProvider.createActRepository().saveDraft(it)
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
