/*
 * Builds reading history from shelf records. Each record becomes a BookAndExtension that pairs the
 * book, converted by f_2.D, with a BookExtension holding its reading progress and flags. Entries
 * whose chapterId is 0 are then dropped, so the output can be shorter than the input and keeps the
 * input's order.
 */
package com.elritix.data

import com.facebook.internal.f_2
import app.entity.BookShelfBook
import app.model.BookAndExtension
import app.model.BookExtension

internal object BookHistorysMapper :
    Function1<List<BookShelfBook>, List<BookAndExtension>> {
    override fun invoke(entity: List<BookShelfBook>): List<BookAndExtension> {
        // Every record is mapped before filtering; for example, a record with chapterId 0 is built
        // and then removed. giveStatus becomes true only when it equals 1.
        return entity.map { historyEntity ->
            BookAndExtension(
                f_2.D(historyEntity.book),
                BookExtension(
                    historyEntity.book.bookId,
                    historyEntity.chapterId,
                    historyEntity.chapterPosition,
                    historyEntity.indexPosition,
                    historyEntity.chapterTitle,
                    historyEntity.readTime,
                    historyEntity.favorite,
                    historyEntity.autoSubscribe,
                    historyEntity.userId,
                    historyEntity.giveStatus == 1,
                    historyEntity.badgeText,
                    historyEntity.badgeColor
                )
            )
        }
            // Only books with a read chapter belong to the history
            .filter { it.extension.chapterId != 0 }
    }
}
