package app.framework.common.service

import io.reactivex.SingleSource
import app.model.FinishNotice

/**
 * Every call reads ReadingAnalysisService.count and then throws NullPointerException, so no
 * SingleSource is ever returned.
 */
object ReadingAnalysisServiceActionReportDisposable1: (Int) -> SingleSource<out FinishNotice?>{
    override fun invoke(it: Int): SingleSource<out FinishNotice?> {
        val c = ReadingAnalysisService.count
        throw NullPointerException()
    }
}
