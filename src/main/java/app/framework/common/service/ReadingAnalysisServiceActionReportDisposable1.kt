package app.framework.common.service

import io.reactivex.SingleSource
import app.model.FinishNotice

/**
 * The reading-time report of the session that started at the given time.
 */
object ReadingAnalysisServiceActionReportDisposable1: (Int) -> SingleSource<out FinishNotice?>{
    override fun invoke(it: Int): SingleSource<out FinishNotice?> {
        // it is the start (epoch seconds) of the session to report, as ReadingAnalysisService.count.
        return ReadingAnalysisService.reportFor(it, false)
    }
}
