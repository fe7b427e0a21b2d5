/*
 * Converts a bookshelf pull response into AudioBookShelf items, one for each entry in its data
 * list and in the same order. Every field passes through unchanged except the cover, whose vert
 * value is wrapped in a new ImageInfo. Nothing is filtered, sorted or deduplicated, so duplicate
 * entries in the response stay duplicates in the result.
 */
package com.elritix.data

import com.elritix.data.network.model.BookShelfPullDataModel
import app.model.AudioBookShelf

internal object PullCloudAudioBookMapper :
    (BookShelfPullDataModel) -> List<AudioBookShelf> {
    /**
     * Copies each pulled item field by field, and empty data gives an empty list. A null cover
     * stays null.
     */
    override fun invoke(it: BookShelfPullDataModel): List<AudioBookShelf> = it.data.map { model ->
        AudioBookShelf(
            badgeColor = model.badgeColor,
            badgeText = model.badgeText,
            bookChapters = model.bookChapters,
            cover = model.cover?.let { it1 -> app.model.ImageInfo(it1.vert) },
            bookScore = model.bookScore,
            bookStatus = model.bookStatus,
            bookUpdate = model.bookUpdate,
            isGive = model.isGive,
            lastChapterId = model.lastChapterId,
            lastChapterTitle = model.lastChapterTitle,
            bookName = model.bookName,
            order = model.order,
            orderFile = model.orderFile,
            sectionId = model.sectionId,
            tId = model.tId,
            top = model.top,
            totalPv = model.totalPv,
            lastChapterCode = model.lastChapterCode,
            readChapterCode = model.readChapterCode
        )
    }
}
