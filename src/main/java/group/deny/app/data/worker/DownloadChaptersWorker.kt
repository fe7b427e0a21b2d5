/*
 * Runs as a WorkManager job that caches a book's chapters in the background and reports through
 * notifications. doWork reads the book id, name and optional count from its input, loads the
 * chapter list and the cached chapter ids from the book repository, then fetches each uncached
 * chapter in turn and publishes progress after each one. When there is something to fetch,
 * showNotification posts a downloading notice before the fetches and a success notice with a
 * tap-through intent after them. If any step throws, it posts a failure notice instead.
 */
package group.deny.app.data.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.framework.common.injection.RepositoryProvider
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.elritix.data.BookDataRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import compat.NotificationBuilder

/**
 * 后台缓存章节
 */
class DownloadChaptersWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    /**
     * Lazy, so a worker that never posts a notification never looks up the system service.
     */
    private val lazyNotificationManager = lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    private val notificationManager by lazyNotificationManager
    /**
     * Created on the first showNotification call and then reused, so later notices from this
     * worker share its defaults.
     */
    private var notificationBuilder: NotificationBuilder? = null

    override suspend fun doWork(): Result = coroutineScope {
        // A missing id falls back to -1, a missing name to an empty string and a missing count to
        // 0.
        val bookId = inputData.getInt(KEY_BOOK_ID, UNKNOWN)
        val bookName = inputData.getString(KEY_BOOK_NAME) ?: EMPTY
        val count = inputData.getInt(KEY_COUNT, 0)

        try {
            val repo = RepositoryProvider.bookRepository()
            // Each blocking call waits for its Rx source; any error it raises is rethrown and
            // handled by the catch block below.
            val local = (repo as BookDataRepository).getBookChanges(bookId, false).blockingGet()
            // A positive count keeps only the first count chapters, e.g. count 20 on a 100-chapter
            // list keeps indices 0 to 19; 0 keeps the whole list.
            val downloadList = if (count > 0) local.subList(0, count) else local
            val bookInfo = repo.getBookInfo(bookId).blockingGet()
            val cachedIds = repo.getCachedChapterIds(bookId).blockingFirst()

            // Cached ids are strings, so each chapter id is converted to its string form before
            // the lookup.
            val notCachedChapters = downloadList.filterNot { cachedIds.contains("${it.id}") }
            val notCachedChapterIds = notCachedChapters.map { it.id }
            val notCachedChapterCount = notCachedChapterIds.size

            if (notCachedChapterCount > 0) {
                showNotification(
                    this@DownloadChaptersWorker,
                    String.format(applicationContext.getString(R.string.download_downloading_now), bookName),
                    null
                )
            }

            // Fetches run one after another, because each blockingGet waits for its feed before
            // the next request starts.
            notCachedChapterIds.forEachIndexed { index, chapterId ->
                repo.getBookFeed(bookId, chapterId, false).doOnSuccess {
                    runBlocking {
                        // The value is the share of chapters finished before this one, so 4
                        // chapters report 0, 0.25, 0.5 and 0.75. runBlocking is needed because
                        // setProgress suspends and the success callback is not a coroutine.
                        setProgress(workDataOf(KEY_PROGRESS to index * 1f / notCachedChapterCount))
                    }
                }.blockingGet()
            }

            if (notCachedChapterCount > 0) {
                // Navigation intent with a URI built from string resources and the book id,
                // limited to this app's package.
                val launcher = Intent("elritix.intent.action.NAVIGATION").apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri
                        .Builder()
                        .authority(applicationContext.getString(R.string.navigation_uri_host))
                        .scheme(applicationContext.getString(R.string.navigation_uri_scheme))
                        .path(String.format(applicationContext.getString(R.string.download_notification_to_path), bookId))
                        .build()
                    `package` = applicationContext.packageName
                }

                showNotification(
                    this@DownloadChaptersWorker,
                    String.format(applicationContext.getString(R.string.download_has_been_successfully), bookName),
                    launcher
                )
            }

            Result.success()
        } catch (ex: Exception) {
            showNotification(
                this@DownloadChaptersWorker,
                String.format(applicationContext.getString(R.string.download_occurs_failure), bookName),
                null
            )
            Result.failure()
        }
    }

    private fun showNotification(worker: DownloadChaptersWorker, text: String, intent: Intent?) {
        // From Android 8.0 a notification needs a channel, so the channel is created only when the
        // manager does not have it yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channleId = worker.applicationContext.getString(R.string.download_notification_channel_id)
            val channelName = worker.applicationContext.getString(R.string.download_notification_channel_name)
            if (worker.notificationManager.getNotificationChannel(channleId) == null) {
                NotificationChannel(channleId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                    enableLights(true)
                    lightColor = Color.RED
                    setShowBadge(true)
                    description = channelName
                    worker.notificationManager.createNotificationChannel(this)
                }
            }
        }

        if (worker.notificationBuilder == null) {
            worker.notificationBuilder =
                NotificationBuilder(worker.applicationContext, worker.applicationContext.getString(R.string.download_notification_channel_id))
                    .apply { applyDefaults() }
        }
        worker.notificationBuilder?.let { builder ->
            with(builder) {
                notification.apply {
                    icon = R.mipmap.ic_launcher
                }
                intent?.let {
                    val context = worker.applicationContext
                    // From API 31 a PendingIntent needs a mutability flag, so it is immutable
                    // there; older versions cancel any matching PendingIntent and create a new
                    // one.
                    val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
                    PushAutoTrackHelper.hookIntentGetActivity(context, REQUEST_ACTIVITY, intent, flags)
                    val activity = PendingIntent.getActivity(context, REQUEST_ACTIVITY, intent, flags)
                    PushAutoTrackHelper.hookPendingIntentGetActivity(activity, context, REQUEST_ACTIVITY, intent, flags)
                    contentIntent = activity
                }
                setContentText(text)
                setAutoCancel(true)
                // high priority
                priority = 1
            }
            // The id is the current time in milliseconds truncated to Int, so each call normally
            // posts a new notice rather than replacing the last one.
            val iD = System.currentTimeMillis().toInt()
            val builtNotification = builder.build()
            worker.notificationManager.notify(iD, builtNotification)
            PushAutoTrackHelper.onNotify(worker.notificationManager, iD, builtNotification)
        }
    }

    companion object {
        private const val UNKNOWN = -1
        private const val EMPTY = ""
        private const val REQUEST_ACTIVITY = 102

        private const val KEY_BOOK_ID = "book_id"
        const val KEY_BOOK_NAME = "book_name"
        private const val KEY_COUNT = "count"
        /**
         * Observers read progress under this key as a Float that starts at 0 and stays below 1.
         */
        const val KEY_PROGRESS = "download_progress"
    }
}
