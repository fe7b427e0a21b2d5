/*
 * Copies nextTime, message, newRemind and finishIds from a ReadingReportModel into a FinishNotice,
 * in that order and with no change to any value.
 */
package com.elritix.data

import app.model.FinishNotice
import com.elritix.data.network.model.ReadingReportModel

internal object ReadingReportMapper : Function1<ReadingReportModel, FinishNotice> {
    override fun invoke(it: ReadingReportModel): FinishNotice {
        return FinishNotice(
            it.nextTime,
            it.message,
            it.newRemind,
            it.finishIds
        )
    }
}
