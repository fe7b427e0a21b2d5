package app.framework.common.service

import app.model.FinishNotice

/**
 * Every call reads ReadingAnalysisService.count and then throws NullPointerException.
 */
object ReadingAnalysisServiceActionReportDisposable3: (FinishNotice?) -> Unit{
    override fun invoke(it: FinishNotice?){
        val c = ReadingAnalysisService.count
        throw NullPointerException()
    }
}
