/*
 * Claims the daily VIP reward in the background and returns the reward and its premium name to
 * WorkManager as output data. Both the store status check and the VIP check must pass before the
 * reward call is made. Every other path, including a failed reward call, ends in failure.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider

class GetVipDailyRewardsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        if (RepositoryProvider.getStoreStatus() <= 0) {
            return Result.failure()
        }
        // Stays null unless the reward call succeeds, so it also acts as the success flag checked
        // below.
        var outputData: Data? = null
        val vipRepository = RepositoryProvider.createVipRepository()
        // Daily rewards are only claimed for VIP users
        if (RepositoryProvider.createUserRepository().getUserVipDetailInfo().blockingFirst().opening) {
            vipRepository.getUserDailyRewards()
                .doOnSuccess {
                    outputData = Data.Builder()
                        .putString("OUTPUT_STR", "${it.reward} ${it.premiumName}")
                        .build()
                }
                .ignoreElement()
                .blockingGet()
            outputData?.let {
                return Result.success(it)
            }
        }
        return Result.failure()
    }
}
