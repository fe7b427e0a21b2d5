/*
 * Sends an ad-conversion report made from the worker's string inputs plus the app's first-install
 * time. "isEmptyReport" picks the path: when true the report is always sent; otherwise it is sent
 * only if the cache's k check passes, and OwnedActionRunnable runs after it completes.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import kotlinx.coroutines.coroutineScope
import com.elritix.data.ActDataRepository
import com.elritix.data.OwnedActionRunnable
import io.reactivex.Completable

class AdCovertWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val map = mutableMapOf<String, String>()
        var isEmptyReport = false
        inputData.keyValueMap.forEach {
            if ("isEmptyReport" == it.key) {
                // Every key other than "isEmptyReport" must hold a String, or the cast throws.
                isEmptyReport = it.value as Boolean
            } else {
                map[it.key] = it.value as String
            }
        }

        // Milliseconds become whole seconds, e.g. 1700000000123 gives "1700000000".
        map["ndl_install_time"] = applicationContext.packageManager.getPackageInfo(
            applicationContext.packageName,
            0
        ).let { it.firstInstallTime / 1000 }.toString()
        val repository = RepositoryProvider.createActRepository() as ActDataRepository
        val observable = if (isEmptyReport) {
            repository.sources.remoteProvider.api.reportAdConvert(map)
        } else {
            if (repository.sources.cache.k(
                    "report_ad_convert",
                    true
                )
            ) repository.sources.remoteProvider.api.reportAdConvert(map)
                .doOnComplete(OwnedActionRunnable(repository, 0)) else Completable.complete()
        }
        // blockingGet returns the error or null, so a skipped report (Completable.complete())
        // counts as Success.
        if (observable.blockingGet() != null) {
            Result.Failure()
        } else Result.Success()
    }

}
