package app.framework.common.service

import app.model.FinishNotice

/**
 * Takes the report's answer: the reported session is no longer pending.
 */
object ReadingAnalysisServiceActionReportDisposable3: (FinishNotice?) -> Unit{
    override fun invoke(it: FinishNotice?){
        // The session is reported: nothing is pending any more.
        ReadingAnalysisService.count = null
    }
}
