/*
 * Handles a stream of failures: each of the first three is paired with its attempt number and
 * released after waiting that many seconds, 1, 2 then 3. When the range runs out, zip completes.
 */
package app.framework.common.service

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

object ReadingAnalysisServiceActionReportDisposable2: (Observable<kotlin.Throwable?>) -> ObservableSource<*> {
    override fun invoke(attempts: Observable<Throwable?>): ObservableSource<*> {
        val range = Observable.range(1, 3)
        val biFunction = BiFunction { _: Throwable?, i: Int -> i }
        val zipped = Observable.zip(attempts, range, biFunction)
        val delayed = zipped.flatMap(ReadingAnalysisServiceActionReportDisposable2Timer)
        return delayed
    }
}
