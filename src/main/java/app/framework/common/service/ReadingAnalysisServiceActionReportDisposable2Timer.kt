/*
 * Emits a single value after waiting the given number of seconds, so attempt 2 waits 2 seconds.
 */
package app.framework.common.service

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.ObservableSource

object ReadingAnalysisServiceActionReportDisposable2Timer: (Int) -> ObservableSource<out Long?>{
    override fun invoke(it: Int): ObservableSource<out Long?> {
        val timer = Observable.timer(it.toLong(), TimeUnit.SECONDS)
        return timer
    }
}
