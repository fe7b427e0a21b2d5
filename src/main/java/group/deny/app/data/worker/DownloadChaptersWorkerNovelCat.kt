/*
 * Downloads a chosen range of one book's chapters as a background WorkManager job and shows
 * progress in a custom notification. doWork reads the book and chapter range from input data,
 * loads the chapter list, drops chapters already stored locally, and fetches the rest one at a
 * time while updating the notification and the book's download state. Cancellation reaches the
 * loop through the static cancelState, which CancelReceiver sets when a cancel button broadcasts
 * ACTION_CANCEL_BOOK. showProgressNotification must run before the loop, because the loop and
 * showCompletionNotification edit the views and Notification it stores. Each exit past the
 * local-book check saves the downloaded ids and writes a final download state.
 */
package group.deny.app.data.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import com.ficcaopop.com.R
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.CoreStore
import com.elritix.data.database.LocalProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Per-run data (counts, views, receiver) lives in instance fields, while cancelState and bookId
 * live in the companion and are shared by every instance of this worker in the process.
 */
class DownloadChaptersWorkerNovelCat(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext,params) {

    /**
     * Counts only chapters fetched successfully in this run, and is written as a count into the
     * book's download state on every exit.
     */
    private var completedCount: Int = 0
    /**
     * Holds both the ids that were already stored before the run and the ids fetched in it, so
     * saveDownloadChapters always writes the full set; being a set, an id is never stored twice.
     */
    private val downloadedIds = mutableSetOf<Int>()

    override suspend fun doWork(): Result = coroutineScope {
        // A missing BOOK_ID reads as -1, and missing start or end ids read as 0, which the range
        // lookup below treats like any id that is not found.
        val bookId = inputData.getInt(BOOK_ID, -1)
        val bookName = inputData.getString(BOOK_NAME) ?: ""
        inputData.getInt(CHAPTER_COUNT_ALL, 0)
        val endId = inputData.getInt(END_ID, 0)
        val startId = inputData.getInt(START_ID, 0)
        // Stored in the companion so showCompletionNotification can read it without a parameter.
        Companion.bookId = bookId

        val db = RepositoryProvider.createBookRepository() as BookDataRepository
        val bookShelfRepo = RepositoryProvider.createBookShelfRepository() as BookShelfDataRepository

        try {
            // 本地没有该书的记录时直接结束
            val store: CoreStore = db.providers
            val localProvider: LocalProvider = store.localProvider
            val userId = store.userId
            val bookEntity = localProvider.dbHolder.database.bookDao().getBook(bookId)
            val inShelf = bookEntity
            // Returns before the download state is touched, so a book with no local record gets no
            // notification and no saved state.
            if (inShelf == null) {
                return@coroutineScope Result.success()
            }

            // 获取目录，确定需要下载的章节范围
            val chaperList = db.getBookChanges(bookId, false).blockingGet()
            // A start or end id that is not in the list gives -1 and falls back to the list's
            // first or last chapter. For ids [10,11,12,13,14] with start 11 and end 13, si is 1,
            // ei is 3 and subList(1, 4) yields 11, 12, 13. If si is greater than ei, subList
            // throws, and the catch block records a failed state and asks for a retry.
            val si = chaperList.indexOfFirst { it.id == startId }
            val ei = chaperList.indexOfFirst { it.id == endId }
            val subList = chaperList.subList(if (si < 0) 0 else si, (if (ei < 0) chaperList.size - 1 else ei) + 1)

            db.getBookList(bookId, false).blockingGet()
            
            // 获取本地已下载的章节ID列表
            val localIds = db.getDownloadChapters(bookId)
            // Seeded before filtering so the list saved on any exit keeps chapters stored by
            // earlier runs.
            downloadedIds.addAll(localIds)
            
            // 过滤要下载的章节：排除已下载的章节
            val newList = subList.filter { !localIds.contains(it.id) }
            val downloadIds = newList.map { it.id }
            val total = downloadIds.size

            // Marks the book as downloading before any fetch. Every later exit overwrites this
            // with DOWNLOAD_STATE_NO or DOWNLOAD_STATE_FAIL.
            db.updateBookDownloadState(bookId, DOWNLOAD_STATE_ING, 0, 0)


            // With nothing left to fetch (the whole range is already stored, or the list is
            // empty), no receiver or notification is set up and the code goes straight to the
            // final save with completedCount 0.
            if (total > 0) {
                // cancelState is static, so a cancel left over from an earlier run is cleared here
                // before the receiver can set a new one.
                cancelState = CANCEL_STATE_NULL
                completedCount = 0
                cancelReceiver = CancelReceiver()
                val intentFilter = IntentFilter()
                intentFilter.addAction(ACTION_CANCEL_BOOK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    applicationContext.registerReceiver(cancelReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    applicationContext.registerReceiver(cancelReceiver, intentFilter)
                }
                val processTitle = String.format(applicationContext.getString(R.string.download_page_notification_ing), bookName)
                showProgressNotification(processTitle, bookId)
                // 书架中没有该书时加入书架
                run {
                    // blockingFirst waits for the first shelf emission, but addToLibrary is only
                    // subscribed to and is not awaited before the download starts.
                    val favorites = bookShelfRepo.getFavoriteBookShelf(bookId).blockingFirst()
                    if (favorites.isEmpty()) {
                        bookShelfRepo.addToLibrary(bookId).subscribe()
                    }
                }
                // 逐章下载，进度通知按 1/PROGRESS_STEP_NUMBER 的步长刷新
                var progress = 0f
                // Cancellation is checked only between chapters, so a chapter already being
                // fetched finishes before the loop reacts.
                downloadIds.forEachIndexed { index, chapterId ->
                    if (cancelState == CANCEL_STATE_JUMP) {
                        notificationManagerValue.cancel(bookId)
                        db.saveDownloadChapters(bookId, downloadedIds.toList())
                        db.updateBookDownloadState(bookId, DOWNLOAD_STATE_NO, completedCount, 0)
                        if (cancelReceiver != null) {
                            applicationContext.unregisterReceiver(cancelReceiver)
                        }
                        return@coroutineScope Result.success()
                    } else if (cancelState == CANCEL_STATE_CANCEL) {
                        notificationManagerValue.cancel(bookId)
                        db.saveDownloadChapters(bookId, downloadedIds.toList())
                        db.updateBookDownloadState(bookId, DOWNLOAD_STATE_NO, completedCount, 0)
                        db.clearDownloadHistory()
                        if (cancelReceiver != null) {
                            applicationContext.unregisterReceiver(cancelReceiver)
                        }
                        return@coroutineScope Result.failure()
                    }

                    // ignoreElement().blockingGet() waits for the fetch and returns null on
                    // success or the error otherwise, so the doOnSuccess block runs on this thread
                    // before the next chapter starts.
                    val throwable = db.getBookFeed(bookId, chapterId, false).doOnSuccess {
                        runBlocking {
                            completedCount++
                            // 记录已下载的章节
                            downloadedIds.add(chapterId)
                            // Progress thresholds advance by 0.1 only when a chapter at or past the
                            // matching index succeeds. For total = 25, updates fire at indices 0,
                            // 2, 5, 7, 10 and so on (25 × 0.1 = 2.5 truncates to 2). Once progress
                            // reaches 1, updates stop, and the completion notification replaces
                            // the bar.
                            if (index >= (total * progress).toInt() && progress < MAX_PROGRESS_STEP_NUMBER) {
                                val processTitle = String.format(applicationContext.getString(R.string.download_page_notification_ing), bookName)
                                // The bar shows a one-based position, so index 4 of 25 shows as 5
                                // out of 25.
                                val current = index + 1
                                val maxProgress = total

                                expandedView?.apply {
                                    setTextViewText(R.id.book_download_status, processTitle)
                                    setTextViewText(R.id.book_download_click, applicationContext.getString(R.string.click_to_check_details))
                                    setTextViewText(R.id.cancel, applicationContext.getString(R.string.cancel))
                                    setViewVisibility(R.id.cancel, View.VISIBLE)
                                    setViewVisibility(R.id.book_download_progress, View.VISIBLE)
                                    setViewVisibility(R.id.book_download_click, View.GONE)
                                    setProgressBar(R.id.book_download_progress, maxProgress, current, false)
                                }
                                collapsedView?.apply {
                                    setTextViewText(R.id.book_download_status, processTitle)
                                    setTextViewText(R.id.book_download_click, applicationContext.getString(R.string.click_to_check_details))
                                    setTextViewText(R.id.cancel, applicationContext.getString(R.string.cancel))
                                    setViewVisibility(R.id.cancel, View.VISIBLE)
                                    setViewVisibility(R.id.book_download_progress, View.VISIBLE)
                                    setViewVisibility(R.id.book_download_click, View.GONE)
                                    setProgressBar(R.id.book_download_progress, maxProgress, current, false)
                                }
                                // Reposting under the same id, bookId, replaces the earlier
                                // notification instead of adding a new one.
                                notificationManagerValue.notify(bookId, notification)
                                progress += MAX_PROGRESS_STEP_NUMBER.toFloat() / PROGRESS_STEP_NUMBER.toFloat()
                            }
                        }
                    }.ignoreElement().blockingGet()

                    // Only an error that resolves to code -1 stops the run and asks WorkManager to
                    // retry. Any other failed chapter is skipped, left out of downloadedIds, and
                    // the loop goes on.
                    if (throwable != null && ExceptionTransform.resolve(throwable).code == -1) {
                        notificationManagerValue.cancel(bookId)
                        db.saveDownloadChapters(bookId, downloadedIds.toList())
                        db.updateBookDownloadState(bookId, DOWNLOAD_STATE_FAIL, completedCount, 0)
                        if (cancelReceiver != null) {
                            applicationContext.unregisterReceiver(cancelReceiver)
                        }
                        return@coroutineScope Result.retry()
                    }
                }
                val successProcessTitle = String.format(applicationContext.getString(R.string.download_page_notification_success), bookName)
                showCompletionNotification(successProcessTitle)
            }
            // Reached both after a full loop and when total was 0, so the saved ids and the idle
            // state are written in both cases.
            db.saveDownloadChapters(bookId, downloadedIds.toList())
            db.updateBookDownloadState(bookId, DOWNLOAD_STATE_NO, completedCount, 0)
            Result.success()
        } catch (e: Exception) {
            notificationManagerValue.cancel(bookId)
            db.saveDownloadChapters(bookId, downloadedIds.toList())
            db.updateBookDownloadState(bookId, DOWNLOAD_STATE_FAIL, completedCount, 0)
            // Null when the run threw before registering, in which case no unregister is
            // attempted.
            if (cancelReceiver != null) {
                applicationContext.unregisterReceiver(cancelReceiver)
            }
            Result.retry()
        }
    }

    /**
     * Creates the channel if needed, builds the custom collapsed and expanded views with a cancel
     * button and a tap target, and stores the built Notification for later updates by doWork and
     * showCompletionNotification.
     */
    private fun showProgressNotification(progressTitle: String, bookId: Int) {
        // 创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = applicationContext.getString(R.string.download_notification_channel_id)
            val channelName = applicationContext.getString(R.string.download_notification_channel_name)
            // The channel is created only when it is missing, so later runs reuse the existing
            // channel and its settings.
            if (notificationManagerValue.getNotificationChannel(channelId) == null) {
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply {
                    enableLights(true)
                    lightColor = Color.RED
                    setShowBadge(true)
                    description = channelName
                    notificationManagerValue.createNotificationChannel(this)
                }
            }
        }

        // Built once per worker instance. setOnlyAlertOnce keeps the frequent progress reposts
        // from alerting again.
        if (notificationBuilder == null) {
            notificationBuilder = NotificationCompat.Builder(
                applicationContext,
                applicationContext.getString(R.string.download_notification_channel_id)
            ).apply { setOnlyAlertOnce(true) }
        }

        notificationBuilder?.apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)

            // 展开布局 - 显示取消按钮
            expandedView = RemoteViews(applicationContext.packageName, R.layout.app_download_custom_notification).apply {
                // A zero maximum leaves the bar empty until the first progress update sets a real
                // maximum.
                setProgressBar(R.id.book_download_progress, 0, 0, false)
                setTextViewText(R.id.book_download_status, progressTitle)
                val cancelIntent = Intent(ACTION_CANCEL_BOOK)
                // Both cancel buttons send the same ACTION_CANCEL_BOOK broadcast, which
                // CancelReceiver turns into CANCEL_STATE_CANCEL.
                val cancelPendingIntent = PendingIntent.getBroadcast(applicationContext, 1, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
                setOnClickPendingIntent(R.id.cancel, cancelPendingIntent)
            }

            // 折叠布局 - 显示取消按钮
            collapsedView = RemoteViews(applicationContext.packageName, R.layout.app_download_custom_notification_small).apply {
                setProgressBar(R.id.book_download_progress, 0, 0, false)
                setTextViewText(R.id.book_download_status, progressTitle)
                val cancelIntentSmall = Intent(ACTION_CANCEL_BOOK)
                val cancelPendingIntentSmall = PendingIntent.getBroadcast(applicationContext, 1, cancelIntentSmall, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
                setOnClickPendingIntent(R.id.cancel, cancelPendingIntentSmall)
            }

            val checkAction = Intent(applicationContext, ChapterDownloadManageActivity::class.java).apply {
                this.putExtra(BOOK_ID, bookId)
                setPackage(applicationContext.packageName)
            }
            // Using bookId as the request code gives each book its own PendingIntent, so the
            // BOOK_ID extra of one book does not replace another's.
            val checkPending = PendingIntent.getActivity(applicationContext, bookId, checkAction, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_CANCEL_CURRENT)
            expandedView?.setOnClickPendingIntent(R.id.book_download_status, checkPending)
            collapsedView?.setOnClickPendingIntent(R.id.book_download_status, checkPending)

            setCustomContentView(collapsedView)
            setCustomBigContentView(expandedView)

            // 构建通知
            this@DownloadChaptersWorkerNovelCat.notification = build()
            notificationManagerValue.notify(bookId, this@DownloadChaptersWorkerNovelCat.notification)
        }
    }

    /**
     * Turns the progress notification into a finished state: it hides the cancel button and the
     * bar, shows the details hint, and makes the whole notification open the download manager for
     * the book. It then unregisters the cancel receiver, since no more cancel clicks can matter.
     */
    private fun showCompletionNotification(processTitle: String) {
        val intent = Intent(applicationContext, ChapterDownloadManageActivity::class.java).apply {
            // This is the companion's bookId, set at the start of doWork.
            this.putExtra(BOOK_ID, bookId)
            setPackage(applicationContext.packageName)
        }
        val pendingIntent = PendingIntent.getActivity(applicationContext, bookId, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_CANCEL_CURRENT)
        // Without this, only the title area set up in showProgressNotification would open the
        // manager; here a tap anywhere on the completed notification does.
        notification?.contentIntent = pendingIntent
        expandedView?.apply {
            setTextViewText(R.id.book_download_status, processTitle)
            setViewVisibility(R.id.cancel, View.GONE)
            setViewVisibility(R.id.book_download_progress, View.GONE)
            setViewVisibility(R.id.book_download_click, View.VISIBLE)
        }

        collapsedView?.apply {
            setTextViewText(R.id.book_download_status, processTitle)
            setViewVisibility(R.id.cancel, View.GONE)
            setViewVisibility(R.id.book_download_progress, View.GONE)
            setViewVisibility(R.id.book_download_click, View.VISIBLE)
        }
        notificationManagerValue.notify(bookId, notification)
        if (cancelReceiver != null) {
            applicationContext.unregisterReceiver(cancelReceiver)
        }
    }

    /**
     * Registered by doWork only while chapters are being fetched. It only writes the shared
     * cancelState, which the loop reads before each chapter.
     */
    class CancelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == DownloadChaptersWorkerNovelCat.ACTION_CANCEL_BOOK) {
                DownloadChaptersWorkerNovelCat.cancelState = DownloadChaptersWorkerNovelCat.CANCEL_STATE_CANCEL
            }
        }
    }

    companion object {
        private const val BOOK_ID = "book_id"
        private const val BOOK_NAME = "book_name"
        private const val END_ID = "end_chapter_id"
        private const val START_ID = "start_chapter_id"
        private const val CHAPTER_COUNT_ALL = "count"
        /**
         * Together with MAX_PROGRESS_STEP_NUMBER this gives a step of 1/10, so the bar is
         * refreshed about ten times per run.
         */
        private const val PROGRESS_STEP_NUMBER = 10
        private const val ACTION_CANCEL_BOOK = "cancel_notification_click"
        private const val DOWNLOAD_STATE_NO = 0
        private const val DOWNLOAD_STATE_FAIL = 1
        private const val DOWNLOAD_STATE_ING = 2
        private const val MAX_PROGRESS_STEP_NUMBER = 1
        private const val CANCEL_STATE_NULL = 0
        private const val CANCEL_STATE_JUMP = 2
        private const val CANCEL_STATE_CANCEL = 6

        /**
         * Written by CancelReceiver on the main thread and read by the worker's loop on another
         * thread, so it is marked volatile.
         */
        @Volatile
        var cancelState: Int = CANCEL_STATE_NULL // 取消状态（默认未取消）
        @Volatile
        var bookId: Int = 0 // 当前下载的书籍ID
    }

    /**
     * Created on first use, so the system service is looked up only when a notification is first
     * shown or cancelled.
     */
    private val notificationManagerValue: NotificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }



    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notification: Notification? = null
    private var expandedView: RemoteViews? = null
    private var collapsedView: RemoteViews? = null
    /**
     * Non-null only after doWork registers it, and each exit path checks it before unregistering.
     */
    private var cancelReceiver: CancelReceiver? = null
}
