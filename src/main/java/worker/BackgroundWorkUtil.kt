package worker

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest

/**
 * Enqueues the app's background work by name. Callers pass a work name (the worker's simple class
 * name) and get back the request for it, so the name doubles as the unique-work name.
 */
object BackgroundWorkUtil {

    private var manager: WorkManager? = null

    /** Set by the Application once WorkManager is initialized; until then the default instance. */
    @Suppress("DEPRECATION")
    var workManager: WorkManager
        get() = manager ?: WorkManager.getInstance().also { manager = it }
        set(value) {
            manager = value
        }

    val requestFactory = WorkRequestFactory()

    /**
     * The "ndl_" parameters of the last deferred deep link, kept for the rest of the process and reported
     * to the backend's ad-convert endpoint (AdCovertWorker, which reads them as its input data).
     */
    val deferredDeepLinkParams: MutableMap<String, String> = LinkedHashMap()

    fun buildRequest(name: String, data: Data?): WorkRequest = requestFactory.create(name, data)

    fun workInfos(name: String): LiveData<List<WorkInfo>> = workManager.getWorkInfosForUniqueWorkLiveData(name)

    fun saveDeferredDeepLinkParams(params: Map<String, String>) {
        deferredDeepLinkParams.clear()
        deferredDeepLinkParams.putAll(params)
        enqueue("AdCovertWorker", ExistingWorkPolicy.REPLACE, Data.Builder().putAll(params).build())
    }

    /** Launch work: first-run shelf and recommendations once, then the shelf and history sync. */
    fun onAppStarted() {
        enqueue("InitBookshelfWorker", ExistingWorkPolicy.KEEP)
        enqueue("NewUserRecommendWorker", ExistingWorkPolicy.KEEP)
        enqueue("BookshelfPullWorker", ExistingWorkPolicy.REPLACE)
        enqueue("BookHistoryPullWorker", ExistingWorkPolicy.REPLACE)
    }

    /**
     * Sends the user's push token and reading preferences to the backend, and binds the advertising id
     * to the stored distinct id and channel (BindAppIdWorker, which gives up while either is missing).
     */
    fun syncUserProfile() {
        enqueue("PushRegisterWorker", ExistingWorkPolicy.REPLACE)
        enqueue("AsyncUserPreferenceWorker", ExistingWorkPolicy.REPLACE)
        enqueue("BindAppIdWorker", ExistingWorkPolicy.REPLACE)
    }

    private fun enqueue(name: String, policy: ExistingWorkPolicy, data: Data? = null) {
        workManager.beginUniqueWork(name, policy, requestFactory.create(name, data) as OneTimeWorkRequest).enqueue()
    }

    class WorkRequestFactory {
        // Worker classes are named, not linked, as WorkManager itself keeps them (WorkSpec's
        // workerClassName), so each worker is loaded only when its work is asked for.
        private val workers: Map<String, String> = mapOf(
            "AdCovertWorker" to "group.deny.app.data.worker.AdCovertWorker",
            "AddToBookshelfWorker" to "group.deny.app.data.worker.AddToBookshelfWorker",
            "AsyncUserPreferenceWorker" to "group.deny.app.data.worker.AsyncUserPreferenceWorker",
            "BookHistoryPullWorker" to "group.deny.app.data.worker.BookHistoryPullWorker",
            "BookHistoryPushWorker" to "group.deny.app.data.worker.BookHistoryPushWorker",
            "BookshelfPullWorker" to "group.deny.app.data.worker.BookshelfPullWorker",
            "BookshelfPushWorker" to "group.deny.app.data.worker.BookshelfPushWorker",
            "BindAppIdWorker" to "group.deny.common.BindAppIdWorker",
            "DownloadBookWorker" to "group.deny.app.data.worker.DownloadBookWorker",
            "DownloadChaptersWorker" to "group.deny.app.data.worker.DownloadChaptersWorker",
            "DownloadChaptersWorkerNovelCat" to "group.deny.app.data.worker.DownloadChaptersWorkerNovelCat",
            "FinishBenefitsWorker" to "group.deny.app.data.worker.FinishBenefitsWorker",
            "GetVipDailyRewardsWorker" to "group.deny.app.data.worker.GetVipDailyRewardsWorker",
            "GetVipDailyRewardsWorkerFox" to "group.deny.app.data.worker.GetVipDailyRewardsWorkerFox",
            "H5OfflineCheckWorker" to "group.deny.app.data.worker.H5OfflineCheckWorker",
            "InitBookshelfWorker" to "group.deny.app.data.worker.InitBookshelfWorker",
            "NewUserRecommendWorker" to "group.deny.app.data.worker.NewUserRecommendWorker",
            "PushRegisterWorker" to "group.deny.app.data.worker.PushRegisterWorker",
            "ReportADIDWorker" to "worker.ReportADIDWorker",
            "SplashActWorker" to "worker.SplashActWorker"
        )

        /** A one-time request for the worker of that name, carrying the data when given. */
        fun create(name: String, data: Data?): WorkRequest {
            val className = workers[name] ?: throw IllegalArgumentException("No worker named $name")
            val worker = Class.forName(className).asSubclass(ListenableWorker::class.java)
            val builder = OneTimeWorkRequest.Builder(worker).addTag(name)
            data?.let { builder.setInputData(it) }
            return builder.build()
        }

        fun createRequest(name: String, data: Data?): WorkRequest = create(name, data)
    }
}
