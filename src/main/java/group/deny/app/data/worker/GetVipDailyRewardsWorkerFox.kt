/*
 * Fetches the VIP daily reward, clears the stored token through the system repository, and returns
 * the reward as output data. Unlike GetVipDailyRewardsWorker, it does not check VIP status before
 * calling.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider

class GetVipDailyRewardsWorkerFox(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        if (RepositoryProvider.getStoreStatus() <= 0) {
            return Result.failure()
        } else {
            var outputData: Data? = null
            RepositoryProvider.createVipRepository().getVIPDailyRewards()
                .doOnSuccess {
                    // Fields are joined with commas: reward 5, desc "bonus" and hasReceived false
                    // give "5,bonus,false".
                    outputData = Data.Builder()
                        .putString(
                            "OUTPUT_STR",
                            it.reward + "," + it.desc + "," + it.hasReceived
                        )
                        .build()
                }
                .ignoreElement()
                .blockingGet()
            // Runs whether or not the reward call succeeded, because blockingGet returns an error
            // instead of throwing it.
            RepositoryProvider.createSystemRepository().clearToken()
            outputData?.let {
                return Result.success(it)
            }
            return Result.failure()
        }
    }
}
