/*
 * Converts a paged read-log reply into a Pagination of ReadLogItem, with exactly one item for each
 * model, kept in the same order.
 */
package com.elritix.data

import app.model.Pagination
import app.model.ReadLogItem
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ReadLogItemModel

/**
 * Converts a page of read-log models; the paging fields total, next and nextToken pass through
 * unchanged.
 */
internal object ReadLogPageMapper : Function1<PaginationModel<ReadLogItemModel>, Pagination<ReadLogItem>> {
    /**
     * When bookCover is missing, or its vert value is null, the cover becomes an empty string, so
     * the result never holds a null cover; every other field is copied as it is.
     */
    override fun invoke(it: PaginationModel<ReadLogItemModel>): Pagination<ReadLogItem> {
        // ReadLogItem takes positional arguments, so their order here must follow its constructor;
        // an empty data list yields an empty page that keeps the same paging fields.
        return Pagination(
            data = it.data.map { rlModel ->
                ReadLogItem(
                    rlModel.bookId,
                    rlModel.bookName,
                    rlModel.chapterId,
                    rlModel.chapterTitle,
                    rlModel.chapterCode,
                    rlModel.position,
                    rlModel.readTime,
                    rlModel.bookCover?.vert ?: "",
                    rlModel.sectionId,
                    rlModel.bookUpdate,
                    rlModel.lastChapterCode
                )
            },
            total = it.total,
            next = it.next,
            nextToken = it.nextToken
        )
    }
}
