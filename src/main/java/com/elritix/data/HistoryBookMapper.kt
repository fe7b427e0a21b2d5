/*
 * Splits a BookShelfBook row into a BookAndExtension. The book half comes from f_2.D applied to
 * the row's book. The extension copies the row's reading position, read time, favorite,
 * auto-subscribe, badge and user fields.
 */
package com.elritix.data

import app.entity.BookShelfBook
import app.model.BookAndExtension
import app.model.BookExtension
import com.facebook.internal.f_2

object HistoryBookMapper : (BookShelfBook) -> BookAndExtension {
    /**
     * bookId is taken from the nested book, not from the row. isGive is true only when giveStatus
     * equals 1.
     */
    override fun invoke(it: BookShelfBook): BookAndExtension =
        BookAndExtension(
            book = f_2.D(it.book),
            extension = BookExtension(
                bookId = it.book.bookId,
                chapterId = it.chapterId,
                chapterPosition = it.chapterPosition,
                indexPosition = it.indexPosition,
                chapterTitle = it.chapterTitle,
                readTime = it.readTime,
                favorite = it.favorite,
                autoSubscribe = it.autoSubscribe,
                userId = it.userId,
                isGive = (it.giveStatus == 1),
                badgeText = it.badgeText,
                badgeColor = it.badgeColor,
                firstChapterId = it.firstChapterId
            )
        )
}
