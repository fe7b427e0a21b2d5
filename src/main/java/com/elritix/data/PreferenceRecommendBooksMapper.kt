/*
 * Maps a recommendation response into BookRecommend. Each list entry becomes a BookRecommendItem,
 * in the same order. The dedicated, free-limit, ads free-limit and ordinary section titles are
 * copied unchanged.
 */
package com.elritix.data

import app.model.BookRecommend
import app.model.BookRecommendItem
import com.bumptech.glide.g_2
import com.elritix.data.network.model.BookRecommendModel

object PreferenceRecommendBooksMapper : (BookRecommendModel) -> BookRecommend {
    override fun invoke(it: BookRecommendModel): BookRecommend {
        val result = BookRecommend(
            list = it.list.map {
                // The model's score and status become bookScore and bookStatus. A present cover
                // goes through g_2.Y, and a null cover stays null. Event, prize, free-time and
                // receive fields are copied as they are.
                BookRecommendItem(
                    type = it.type,
                    bookId = it.bookId,
                    eventId = it.eventId,
                    prizeId = it.prizeId,
                    prizeValue = it.prizeValue,
                    freeEndTime = it.freeEndTime,
                    freeTimeLimit = it.freeTimeLimit,
                    bookName = it.bookName,
                    cover = it.cover?.let { cover -> g_2.Y(cover) },
                    bookScore = it.score,
                    bookStatus = it.status,
                    bookStatusName = it.bookStatusName,
                    receiveMethod = it.receiveMethod,
                    className = it.className,
                    receiveStatus = it.receiveStatus
                )
            },
            dedicatedBookTitle = it.dedicatedBookTitle,
            freelimitBookTitle = it.freelimitBookTitle,
            adsFreelimitBookTitle = it.adsFreelimitBookTitle,
            ordinaryBookTitle = it.ordinaryBookTitle,
        )
        return result
    }
}
