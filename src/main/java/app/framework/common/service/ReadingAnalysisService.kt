package app.framework.common.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Stores the reading time of a session and reports it (v1 reading-time report), retrying a
 * failed report after 1, 2 and 3 seconds. Started by the reader with the session's start
 * (epoch seconds) and length; stops itself when the reports are done.
 */
class ReadingAnalysisService : Service() {

    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val start = intent?.getIntExtra(EXTRA_START, 0) ?: 0
        val seconds = intent?.getIntExtra(EXTRA_SECONDS, 0) ?: 0
        if (start <= 0) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        count = start
        disposables.add(
            Single.fromCallable { repository.saveReadingTime(start, seconds) }
                .subscribeOn(Schedulers.io())
                .flatMap { ReadingAnalysisServiceActionReportDisposable1(start) }
                .retryWhen { errors: Flowable<Throwable> ->
                    Observable.wrap(ReadingAnalysisServiceActionReportDisposable2(errors.toObservable()))
                        .toFlowable(BackpressureStrategy.LATEST)
                }
                .doFinally { stopSelf(startId) }
                .subscribe(ReadingAnalysisServiceActionReportDisposable3::invoke) { }
        )
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_START = "start"
        const val EXTRA_SECONDS = "seconds"

        /** The start of the session being reported, read by the report steps. */
        @JvmStatic
        var count: Int? = null

        internal val repository: BookDataRepository
            get() = RepositoryProvider.createBookRepository() as BookDataRepository

        /** The report of the session that started at [start] (epoch seconds). */
        internal fun reportFor(start: Int, finished: Boolean) =
            repository.reportReadingTime(RepositoryProvider.currentUserId(), start, finished)

        fun start(context: Context, start: Int, seconds: Int) {
            context.startService(
                Intent(context, ReadingAnalysisService::class.java)
                    .putExtra(EXTRA_START, start)
                    .putExtra(EXTRA_SECONDS, seconds)
            )
        }
    }
}
