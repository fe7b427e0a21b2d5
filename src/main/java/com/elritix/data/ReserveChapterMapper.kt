/*
 * Maps a page of ReserveChapterModel into a Pagination of ReserveChapter.
 */
package com.elritix.data

import app.model.Pagination
import app.model.ReserveChapter
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ReserveChapterModel

object ReserveChapterMapper :
    (PaginationModel<ReserveChapterModel>) -> Pagination<ReserveChapter> {
    override fun invoke(it: PaginationModel<ReserveChapterModel>): Pagination<ReserveChapter> {
        val data = it.data.map {
            // The arguments are positional, so they must follow ReserveChapter's constructor
            // order. They cover the apply time, the start and end times with their countdowns, and
            // the user-free fields.
            ReserveChapter(
                it.appyTime, it.chapterId, it.endCountdown,
                it.endTime, it.isUserFree, it.startCountdown, it.startTime, it.userFreeStatus
            )
        }
        // The paging fields total, next and nextToken pass through unchanged.
        return Pagination(
            data, it.total,
            it.next,
            it.nextToken
        )
    }
}
